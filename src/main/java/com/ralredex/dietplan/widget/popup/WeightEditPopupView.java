/*
 * Center popup with a text field for entering the current weight, in jin when
 * CommonUtils.isJinUnit() is set and in kg otherwise. The unit is fixed at construction, and
 * onCreate() pre-fills the field and the tip. The confirm handler parses the value, checks its
 * range and reports it in kg to the IUserInfo listener before closing; the close and cancel
 * buttons only dismiss.
 */
package com.ralredex.dietplan.widget.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.BodyUtils;
import app.util.CommonUtils;

import com.lxj.xpopup.core.PopupInfo;

import com.lxj.xpopup.core.CenterPopupView;
import com.ralredex.dietplan.R;
import com.ralredex.dietplan.module.guide.achieve.DietPlanGoalAchieveActivity;

/**
 * 体重修改
 **/

public final class WeightEditPopupView extends CenterPopupView {

    /**
     * Weight in kg, boxed; onCreate() unboxes it, so it must not be null.
     */
    public final Float weightValue;

    public final String weightText;

    public final boolean isPound;

    public final DietPlanGoalAchieveActivity.IUserInfo userInfoListener;

    /**
     * Touching outside does not close the popup, it is destroyed on dismiss, and the soft keyboard
     * opens automatically for the field.
     */
    public static WeightEditPopupView create(Context context, Float weightValue, String weightText, DietPlanGoalAchieveActivity.IUserInfo userInfo) {
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.isDismissOnTouchOutside = Boolean.FALSE;
        popupInfo.isDestroyOnDismiss = true;
        popupInfo.autoOpenSoftInput = Boolean.TRUE;
        WeightEditPopupView popupView = new WeightEditPopupView(context, weightValue, weightText, userInfo);
        popupView.popupInfo = popupInfo;
        return popupView;
    }

    public WeightEditPopupView(Context context, Float weightValue, String weightText, DietPlanGoalAchieveActivity.IUserInfo userInfoListener) {
        super(context);
        this.weightValue = weightValue;
        this.weightText = weightText;
        this.userInfoListener = userInfoListener;
        // Read once here; onCreate() and the confirm check both use this snapshot, so changing the
        // unit while the popup is open does not affect it.
        this.isPound = CommonUtils.isJinUnit();
    }


    // Shows the current weight in the chosen unit and validates the entered value on confirm.
    @Override
    public void onCreate() {
        ((TextView) findViewById(R.id.kgTv)).setText(isPound ? "斤" : "kg");
        // A zero or negative weight leaves the field empty. For jin the kg value is doubled, so
        // 62.5 shows as "125.0"; the cursor is then placed after the last character.
        if (weightValue > 0f) {
            ((EditText) findViewById(R.id.weightEt)).setText(isPound ? String.valueOf(weightValue * 2) : weightValue.toString());
            ((EditText) findViewById(R.id.weightEt))
                    .setSelection(((EditText) findViewById(R.id.weightEt)).getText().toString().length());
        }
        // A null or empty tip keeps the layout's default tip text.
        if (!(weightText == null || weightText.length() == 0)) {
            ((TextView) findViewById(R.id.tipsTv)).setText(weightText);
        }
        ImageView weightCloseIv = findViewById(R.id.weightCloseIv);
        CommonUtils.setClickListener(weightCloseIv, new View.OnClickListener() {
            public final void onClick(View v) {
                WeightEditPopupView.this.dismiss();
            }
        });
        TextView cancelTv = findViewById(R.id.cancelTv);
        CommonUtils.setClickListener(cancelTv, new View.OnClickListener() {
            public final void onClick(View v) {
                WeightEditPopupView.this.dismiss();
            }
        });
        TextView okTv = findViewById(R.id.okTv);
        CommonUtils.setClickListener(okTv, new View.OnClickListener() {
            public final void onClick(View v) {
                EditText weightEt = findViewById(R.id.weightEt);
                // Used only when the field cannot be read; Float.parseFloat accepts the trailing
                // f, so this parses to 0 and fails the minimum check.
                String weight = "0.0f";
                if (weightEt != null && weightEt.getText() != null)
                    weight = weightEt.getText().toString();
                if (!TextUtils.isEmpty(weight)) {
                    float weightValue;
                    try {
                        weightValue = Float.parseFloat(weight);
                    } catch (NumberFormatException e) {
                        // NaN makes both range comparisons false, and because the tests are
                        // written as negations, unparsable text such as "abc" gets the too-low
                        // toast.
                        weightValue = Float.NaN;
                    }
                    // Both bounds are inclusive: 60-300 jin or 30-150 kg, so 30 kg passes and 29.9
                    // kg fails.
                    if (!(weightValue >= (isPound ? 60 : 30))) {
                        CommonUtils.showToast(new StringBuilder("体重不得低于").append(isPound ? "60斤" : "30kg").toString());
                    } else if (!(weightValue <= (isPound ? 300 : 150))) {
                        CommonUtils.showToast(new StringBuilder("体重不得高于").append(isPound ? "300斤" : "150kg").toString());
                    } else {
                        if (userInfoListener != null) {
                            // The listener always receives kg, so 125 jin becomes 62.5. The popup
                            // closes only for a value in range; after a toast it stays open.
                            userInfoListener.onWeight(isPound ? weightValue / 2 : weightValue);
                        }
                        WeightEditPopupView.this.dismiss();
                    }
                } else {
                    CommonUtils.showToast("请输入当前体重");
                }
            }
        });
    }


    @Override
    public int getImplLayoutId() {
        return R.layout.popup_weight_edit;
    }

    @Override
    public int getMaxWidth() {
        // Limits the popup to 85% of the screen width.
        return (int) (BodyUtils.getScreenWidth() * 0.85f);
    }
}
