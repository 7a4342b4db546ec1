/*
 * A compound view for one statistic row. It inflates item_persion_dialog into itself and keeps its
 * label, value and comparison text views. The title comes from a numeric type, the value is set as
 * plain text, and the comparison line shows a signed number of hours.
 */
package com.ralredex.dietplan.module.main.month;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvetro.login.R;

import java.text.DecimalFormat;

public class PersonDialogItemView extends FrameLayout {

    public TextView titleView;
    public TextView timeCompareView;

    public TextView valueView;

    public PersonDialogItemView(
            Context context
    ) {
        this(context, null);
    }

    public PersonDialogItemView(
            Context context,
            AttributeSet attrs
    )  {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.item_persion_dialog, this);
        // The icon view is looked up but not stored in a field.
        ImageView iconView = this.findViewById(R.id.icon);
        timeCompareView = this.findViewById(R.id.compare);
        valueView = this.findViewById(R.id.value);
        titleView = this.findViewById(R.id.label);
    }

    /**
     * 按类型设置标题文本
     * @param type 类型
     */
    public void setTitleByType(int type) {
        // Mapping: 0 total fasting time, 1 average fasting time, 2 average daily water, 3 current
        // fasting plan, 4 average eating time. Any other value shows 减重 (weight loss).
        switch (type) {
            case 0 : {
                titleView.setText("总断食时长");
                break;
            }
            case 1 : {
                titleView.setText("平均断食时间");
                break;
            }
            case 2 : {
                titleView.setText("平均每日饮水");
                break;
            }

            case 3 : {
                titleView.setText("当前断食计划");
                break;
            }
            case 4: {
                titleView.setText("平均进食时间");
                break;
            }
            default: {
                titleView.setText("减重");
            }
        }
    }

    public void setValueText(String text) {
        valueView.setText(text);
    }

    public void settime_compareText(long quit) {
        // The input is a whole number, so no decimal digit ever appears. Example: 5 gives "+5小时",
        // 0 gives "+0小时", and -3 gives "-3小时", with the minus sign added by DecimalFormat.
        DecimalFormat df = new DecimalFormat("##0.#");
        StringBuilder sb = new StringBuilder();
        if (quit >= 0) {
            sb.append("+");
        }
        sb.append(df.format(quit)).append("小时");
        timeCompareView.setText(sb.toString());
        // The comparison line is made visible on every call, whatever visibility the layout gave
        // it.
        timeCompareView.setVisibility(View.VISIBLE);
    }

}
