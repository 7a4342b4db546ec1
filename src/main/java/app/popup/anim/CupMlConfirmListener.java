package app.popup.anim;

import android.view.View;
import android.widget.EditText;

import app.util.CommonUtils;

import com.ralredex.dietplan.R;
import com.ralredex.dietplan.widget.popup.DrinkWaterCupMlPopupView;

public final class CupMlConfirmListener implements View.OnClickListener {
    public final DrinkWaterCupMlPopupView popup;

    public CupMlConfirmListener(DrinkWaterCupMlPopupView drinkWaterCupMlPopupView) {
        this.popup = drinkWaterCupMlPopupView;
    }

    public final void onClick(View view) {
        DrinkWaterCupMlPopupView drinkWaterCupMlPopupView = this.popup;
        String text = ((EditText) drinkWaterCupMlPopupView.findViewById(R.id.et_content)).getText().toString();
        // Empty input shows a toast and leaves the popup open.
        if (text.length() == 0) {
            CommonUtils.showToast("请输入喝水单位");
            return;
        }
        // Text whose hash matches one of these codes falls through to the parse below.
        switch (text.hashCode()) {
            case 1691:
            case 48625:
            case 49586:
            case 50547:
            case 52469:
            default:
                // Text that is not an int in range shows the second toast and keeps the popup.
                int parseInt;
                try {
                    parseInt = Integer.parseInt(text);
                } catch (NumberFormatException e) {
                    CommonUtils.showToast("请输入正确的喝水单位");
                    return;
                }
                // Only a positive amount reaches the callback and then dismiss(); zero or less
                // shows the second toast and keeps the popup.
                if (parseInt > 0) {
                    DrinkWaterCupMlPopupView.OnCallbackListener onCallbackListener = drinkWaterCupMlPopupView.callback;
                    if (onCallbackListener != null) {
                        onCallbackListener.onCall(parseInt);
                    }
                    drinkWaterCupMlPopupView.dismiss();
                    return;
                }
                CommonUtils.showToast("请输入正确的喝水单位");
                return;
        }
    }
}
