/*
 * Clickable tip row that inflates an icon and a text view and lets callers change the text. Clicks
 * go to CustomTipClickListener, which receives this view.
 */
package com.ralredex.dietplan.module.plan.v2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.view.plan.click.CustomTipClickListener;

import com.ralredex.dietplan.R;

public class DietPlanCustomTipView extends RelativeLayout {

    public TextView tipText;

    public DietPlanCustomTipView(@NonNull Context context) {
        this(context, null);
    }

    public DietPlanCustomTipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DietPlanCustomTipView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View view = LayoutInflater.from(context).inflate(R.layout.dp_custom_tips, this);
        ImageView iconImage = view.findViewById(R.id.iconImage);
        tipText = view.findViewById(R.id.tipText);

        setOnClickListener(new CustomTipClickListener(this));
    }

    public void setTipContent(String content) {
        // Null or empty content is ignored, so the previous text stays; tipText is also checked
        // for null before use.
        if (content != null && !"".equals(content)) {
            if (tipText != null) {
                tipText.setText(content);
            }
        }
    }
}
