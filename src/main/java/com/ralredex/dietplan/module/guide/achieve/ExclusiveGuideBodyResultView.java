/*
 * A compound view that inflates the body-result layout into itself and exposes its child views and
 * the two weights as public fields for ExclusiveGuideActivity to fill. Its only logic is
 * unit-aware number formatting and HTML rendering of the advice strings.
 */
package com.ralredex.dietplan.module.guide.achieve;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.CommonUtils;

import com.ralredex.dietplan.R;
import com.ralredex.dietplan.widget.view.BodyTiZhiTableView1;

public class ExclusiveGuideBodyResultView extends FrameLayout {
    public ImageView genderIcon;
    public TextView weeksText;
    public TextView initWeightValue;
    public TextView initUnitText;
    public TextView goalWeightValue;
    public TextView goalUnitText;
    public TextView bmiValueText;
    public TextView bmiLabelText;
    public BodyTiZhiTableView1 bodyTable;
    public ImageView bmiIndicator;
    public TextView bmiDescriptionText;
    public TextView weightAdviceText;
    public TextView dietAdviceText;
    
    /**
     * Kilogram values that the activity sets before calling formatWeight on them.
     */
    public float initWeight;
    public float goalWeight;
    
    public ExclusiveGuideBodyResultView(@NonNull Context context) {
        // Each constructor chains down to the three-argument one, with a null attribute set and
        // style 0, so inflation happens once whichever constructor is used.
        this(context, null);
    }
    
    public ExclusiveGuideBodyResultView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public ExclusiveGuideBodyResultView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as the root attaches the inflated layout to the frame, so the lookups below
        // search the new children.
        View view = LayoutInflater.from(context).inflate(R.layout.exclusive_guide_bady_result_layout, this);
        
        genderIcon = view.findViewById(R.id.iv_gender_icon);
        weeksText = view.findViewById(R.id.tv_weeks);
        initWeightValue = view.findViewById(R.id.tv_init_weight_value);
        initUnitText = view.findViewById(R.id.tv_init_unit);
        goalWeightValue = view.findViewById(R.id.tv_goal_weight_value);
        goalUnitText = view.findViewById(R.id.tv_goal_unit);
        
        bmiValueText = view.findViewById(R.id.tv_bmi_value);
        bmiLabelText = view.findViewById(R.id.tv_bmi_label);
        bodyTable = view.findViewById(R.id.bodyTable);
        bmiIndicator = view.findViewById(R.id.iv_bmi_indicator);
        
        bmiDescriptionText = view.findViewById(R.id.tv_bmi_description);
        weightAdviceText = view.findViewById(R.id.tv_weight_advice);
        dietAdviceText = view.findViewById(R.id.tv_diet_advice);
    }
    
    /**
     * Returns only the number, because the unit is set in a separate view. Jin mode doubles the
     * value, so 60.0 becomes 120.0.
     */
    public final String formatWeight(float weightKg) {
        if (CommonUtils.isJinUnit()) {
            return new StringBuilder()
                    .append(weightKg * 2)
                    .toString();
        } else {
            return new StringBuilder()
                    .append(weightKg)
                    .toString();
        }
    }

    public final void setHtmlText(TextView textView, String htmlText) {
        try {
            // API 24 and later use the overload that takes a flag; older releases have only the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                textView.setText(Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY));
            } else {
                textView.setText(Html.fromHtml(htmlText));
            }
        } catch (Exception ex) {
            // A parse failure is logged and the view keeps its previous text.
            ex.printStackTrace();
        }
    }
}
