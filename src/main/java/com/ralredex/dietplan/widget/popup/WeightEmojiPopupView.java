/*
 * Center popup that gives feedback after a weight is recorded. For a non-null weight it shows the
 * absolute amount, plus an image and message for gain or loss; for null it shows a first-record
 * message. It closes itself two seconds after onCreate() runs.
 */
package com.ralredex.dietplan.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.BodyUtils;

import com.lxj.xpopup.core.PopupInfo;

import com.lxj.xpopup.core.CenterPopupView;
import com.ralredex.dietplan.R;

/**
 * 体重表情反馈
 **/

public final class WeightEmojiPopupView extends CenterPopupView {

    public final Float weight;

    /**
     * Only destroy-on-dismiss is set; the other popup options keep the library defaults.
     */
    public static final WeightEmojiPopupView create(Context context, Float weight) {
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.isDestroyOnDismiss = true;
        WeightEmojiPopupView popupView = new WeightEmojiPopupView(context, weight);
        popupView.popupInfo = popupInfo;
        return popupView;
    }

    public WeightEmojiPopupView(Context context, Float weight) {
        super(context);
        this.weight = weight;
    }

    // Shows the weight change since the last record and closes itself after two seconds.
    @Override
    public void onCreate() {
        // Null marks the first record: only the description changes, and the amount view is
        // hidden.
        if (weight != null) {
            ((TextView) findViewById(R.id.kgTv)).setText(BodyUtils.formatWeightWithUnit((float) Math.abs(weight)));

            // Only a positive value counts as a gain; zero takes the lighter branch. The amount
            // always shows the absolute value, so -0.5 displays as 0.5 with the unit.
            if (weight > 0f) {
                ((ImageView) findViewById(R.id.imgIv)).setImageResource(R.drawable.img_eight);
                ((TextView) findViewById(R.id.emojiTitleTv)).setText("哎呀");
                ((TextView) findViewById(R.id.descTv)).setText("一不小心比上次重了");
                ((TextView) findViewById(R.id.kgTv)).setTextColor(getResources().getColor(R.color.colorPrimary));
            } else {
                ((ImageView) findViewById(R.id.imgIv)).setImageResource(R.drawable.img_five);
                ((TextView) findViewById(R.id.emojiTitleTv)).setText("恭喜你!");
                ((TextView) findViewById(R.id.descTv)).setText("比上次轻了");
                ((TextView) findViewById(R.id.kgTv)).setTextColor(getResources().getColor(R.color.colorG));
            }

        } else {
            ((TextView) findViewById(R.id.descTv)).setText("完成了第一次体重记录");

            final TextView kgTv = findViewById(R.id.kgTv);
            kgTv.setVisibility(View.GONE);
        }
        ((TextView) findViewById(R.id.kgTv)).postDelayed(new Runnable() {
            public final void run() {
                WeightEmojiPopupView.this.dismiss();
            }
        }, 2000L);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_weight_diff_emoji;
    }
}
