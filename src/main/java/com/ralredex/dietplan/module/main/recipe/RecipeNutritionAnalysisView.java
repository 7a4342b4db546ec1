/*
 * Shows a recipe's nutrition breakdown: total calories, fat, protein and carbohydrate amounts with
 * their percentages, and a proportion chart. setNutritionData turns the percentage strings into
 * ratios with parsePercent and passes three colored segments to NutritionProportionView. It then
 * fills each text view through formatWithUnit. Every view field is found only in the constructor,
 * and setNutritionData relies on all of them.
 */
package com.ralredex.dietplan.module.main.recipe;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.textutil.StringHelper;

import com.ralredex.dietplan.R;
import com.ralredex.dietplan.module.main.recipe.seven.NutritionProportionView;
import com.ralredex.dietplan.repository.bean.recipe.RecipeSevenDaysInfo;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public class RecipeNutritionAnalysisView extends LinearLayout {

    public NutritionProportionView proportionView;
    public TextView calorieText;
    public TextView fatText;
    public TextView fatPercentText;
    public TextView proteinText;
    public TextView proteinPercentText;
    public TextView carbsText;
    public TextView carbsPercentText;

    public RecipeNutritionAnalysisView(@NonNull Context context) {
        this(context,null);
    }

    public RecipeNutritionAnalysisView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecipeNutritionAnalysisView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.diet_plan_recipe_nutrition_analysis_view, this);
        proportionView = view.findViewById(R.id.proportion_view);
        calorieText = view.findViewById(R.id.calorie_tv);
        fatText = view.findViewById(R.id.fat_tv1);
        fatPercentText = view.findViewById(R.id.fat_tv2);
        proteinText = view.findViewById(R.id.protein_tv1);
        proteinPercentText = view.findViewById(R.id.protein_tv2);
        carbsText = view.findViewById(R.id.carbs_tv1);
        carbsPercentText = view.findViewById(R.id.carbs_tv2);
    }

    /**
     * 将百分比字符串转为比例
     */
    public final float parsePercent(String proportion) {
        // Any unparsable text, null included, leaves p at 0 because the exception is swallowed.
        float p = 0;
        try{
            p = Float.valueOf(proportion);
        }catch (Exception e){

        }
        // Example: "12.5" gives 0.125, which the two-decimal HALF_UP format turns into "0.13" and
        // back into 0.13; "30" gives 0.3.
        float v = p * 1f / 100;
        // Locale.US symbols keep a dot as the decimal separator, so Float.parseFloat can read the
        // formatted string back whatever the device locale.
        DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
        df.setRoundingMode(RoundingMode.HALF_UP);
        return Float.parseFloat(df.format(v));
    }

    /**
     * 格式化字符串
     */
    public final String formatWithUnit(String text, String unit) {
        // Null or empty text yields an empty string instead of a lone unit such as "%".
        if (text == null || "".equals(text)){
            return "";
        }
        return StringHelper.concatStrings(text, unit);
    }


    public void setNutritionData(RecipeSevenDaysInfo.RecipeBean recipeBean) {
        // A null recipeBean throws on the first segment, before any view is changed. The catch
        // only prints the stack trace, so the views keep their old content.
        try{
            ArrayList<NutritionProportionView.NutritionSegment> segments = new ArrayList<>();
            // Protein's share is not read from its own percentage but derived as the remainder:
            // carbs "50" and fat "30" give 1 - 0.5 - 0.3, about 0.2.
            segments.add(new NutritionProportionView.NutritionSegment("蛋白质", 1 - parsePercent(recipeBean.getCarbsPercent()) - parsePercent(recipeBean.getFatPercent()), Color.parseColor("#17AAE9")));
            segments.add(new NutritionProportionView.NutritionSegment("碳水化合物", parsePercent(recipeBean.getCarbsPercent()), Color.parseColor("#8591FF")));
            segments.add(new NutritionProportionView.NutritionSegment("脂肪", parsePercent(recipeBean.getFatPercent()), Color.parseColor("#FF7D00")));

            proportionView.setNutritionData(segments);

            fatText.setText(formatWithUnit(recipeBean.getFat(), ""));
            proteinText.setText(formatWithUnit(recipeBean.getProtein(), ""));
            carbsText.setText(formatWithUnit(recipeBean.getCarbs(), ""));
            fatPercentText.setText(formatWithUnit(recipeBean.getFatPercent(), "%"));
            proteinPercentText.setText(formatWithUnit(recipeBean.getProteinPercent(), "%"));
            carbsPercentText.setText(formatWithUnit(recipeBean.getCarbsPercent(), "%"));

            calorieText.setText("食谱总热量为" + recipeBean.getTotalHeat() + "千卡");
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
