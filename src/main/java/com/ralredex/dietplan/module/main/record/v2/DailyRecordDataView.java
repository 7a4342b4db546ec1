/*
 * Daily calorie card: the constructor inflates the layout, caches every label and row, attaches
 * one click listener to each meal row and to the exercise row, each handed this view, and creates
 * the recipe client with a callback that also receives this view. reset() puts the card back into
 * its empty-day display. recordMeal() turns a meal number and the day held in timeSource into a
 * call to the client's addMealsCalorie. The client made here lives as long as the view, and the
 * owning fragment releases it in its onDestroy.
 */
package com.ralredex.dietplan.module.main.record.v2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.main.click.record.daily.DailyRecordBreakfastClickListener;
import app.main.click.record.daily.DailyRecordDinnerClickListener;
import app.main.click.record.daily.DailyRecordLunchClickListener;
import app.main.click.record.daily.DailyRecordSnackClickListener;
import app.main.click.record.daily.DailyRecordSportClickListener;
import app.main.click.record.daily.FoodMenuCallback;
import app.diet.plan.data.bean.record.DayRecordData;
import app.dietplan.util.DietPlanHelper;
import app.util.BodyUtils;
import app.textutil.StringHelper;

import com.ralredex.dietplan.R;
import com.ralredex.dietplan.widget.CircleProgressView;
import com.jalnevia.func.RecipeSDK;
import com.jalnevia.func.api.IRecipeClient;

import java.util.Objects;

public class DailyRecordDataView extends LinearLayout {
    public static final int DEFAULT_MEAL_TYPE = 0;

    public CircleProgressView progressView;
    public TextView calorieText;
    public TextView recommendText;
    public TextView goalText;
    public TextView burnedText;
    public TextView eatenText;

    public LinearLayout
            breakfastLayout,
            lunchLayout,
            dinnerLayout,
            snackLayout,
            exerciseLayout;

    public TextView
            breakfastText,
            lunchText,
            dinnerText,
            snackText,
            exerciseText;

    // 当天的数据
    public DayRecordData timeSource;
    /**
     * Created in the constructor and released by DailyRecordFragment.onDestroy through
     * onHandleRelease; recordMeal records nothing while it is null.
     */
    public IRecipeClient dietClient;

    // 当前选择的餐次 1早餐 2午餐 3晚餐 4加餐
    public int mealType = 1;

    public DailyRecordDataView(@NonNull Context context) {
        this(context, null);
    }

    public DailyRecordDataView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DailyRecordDataView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as the root attaches the layout as children of this LinearLayout, so
        // the findViewById lookups below search inside the card.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_daily_record_data, this);

        progressView = rootView.findViewById(R.id.daily_record_progressview);
        calorieText = rootView.findViewById(R.id.daily_record_caloriestext);
        recommendText = rootView.findViewById(R.id.daily_record_needtext);
        goalText = rootView.findViewById(R.id.daily_record_calorietext);
        burnedText = rootView.findViewById(R.id.daily_record_exercisetext);
        eatenText = rootView.findViewById(R.id.daily_record_foodtext);

        breakfastLayout = rootView.findViewById(R.id.daily_record_breakfast_layout);
        lunchLayout = rootView.findViewById(R.id.daily_record_lunch_layout);
        dinnerLayout = rootView.findViewById(R.id.daily_record_dinner_layout);
        snackLayout = rootView.findViewById(R.id.daily_record_snack_layout);
        exerciseLayout = rootView.findViewById(R.id.daily_record_sport_layout);

        breakfastText = rootView.findViewById(R.id.daily_record_breakfast_text);
        lunchText = rootView.findViewById(R.id.daily_record_lunch_text);
        dinnerText = rootView.findViewById(R.id.daily_record_dinner_text);
        snackText = rootView.findViewById(R.id.daily_record_snack_text);
        exerciseText = rootView.findViewById(R.id.daily_record_sport_text);

        // Each row gets its own listener class, and every one is constructed with this view.
        breakfastLayout.setOnClickListener(new DailyRecordBreakfastClickListener(this));
        lunchLayout.setOnClickListener(new DailyRecordLunchClickListener(this));
        dinnerLayout.setOnClickListener(new DailyRecordDinnerClickListener(this));
        snackLayout.setOnClickListener(new DailyRecordSnackClickListener(this));
        exerciseLayout.setOnClickListener(new DailyRecordSportClickListener(this));

        // Each constructed card gets its own client, and its callback is handed this view in the
        // same way as the row listeners.
        dietClient = RecipeSDK.createDietClient();
        dietClient.setCallback(new FoodMenuCallback(this));
    }

    /**
     * Puts the card back into its empty-day state. Both calorie lines show
     * BodyUtils.getRecommendedCalories(), eaten and burned read 0, every row returns to its "+" label
     * with no drawables, and progress goes to 0.
     */
    public final void reset() {
        // 上半部分初始化
        calorieText.setText(StringHelper.newBuilderString("").append(BodyUtils.getRecommendedCalories()).toString());
        // With a recommended value of 1800, the upper line reads 1800 and this one reads
        // 推荐吃1800千卡; each line calls BodyUtils separately.
        recommendText.setText(StringHelper.newBuilderString("推荐吃").append(BodyUtils.getRecommendedCalories()).append("千卡").toString());
        // 运动、饮食为0
        eatenText.setText("0");
        burnedText.setText("0");

        // 下面内容初始化
        breakfastText.setText("+早餐");
        if (breakfastText != null) {
            breakfastText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        lunchText.setText("+午餐");
        if (lunchText != null) {
            lunchText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        dinnerText.setText("+晚餐");
        if (dinnerText != null) {
            dinnerText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        snackText.setText("+加餐");
        if (snackText != null) {
            snackText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        exerciseText.setText("+运动");
        if (exerciseText != null) {
            exerciseText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        progressView.setPercent(0.0F);
    }

    /**
     * Stores the type in mealType before anything else, so it changes even when nothing is
     * recorded, then picks a timestamp, maps the type to a meal name and passes both to the diet
     * client.
     */
    public final void recordMeal(int type) {
        mealType = type;
        String meal = "早餐";
        // 时间戳
        long timestamp;
        // Without loaded day data the meal is stamped with the current time; otherwise
        // timeSource.date, a yyyy-MM-dd string, is parsed by DietPlanHelper.parseTimeOrNow, so the
        // timestamp comes from the day the card shows rather than from now.
        if (timeSource == null) {
            timestamp = System.currentTimeMillis();
        } else {
            Objects.requireNonNull(timeSource);
            timestamp = DietPlanHelper.parseTimeOrNow(timeSource.date, "yyyy-MM-dd");
        }
        // When the client is null, only mealType has been updated and no meal is recorded.
        if (dietClient != null) {
            // Types 1 to 4 map to 早餐, 午餐, 晚餐 and 加餐; any other value matches no case and keeps the
            // initial 早餐, so type 7 is recorded as breakfast.
            switch (type) {
                case 1:
                    meal = "早餐";
                    break;
                case 2:
                    meal = "午餐";
                    break;
                case 3:
                    meal = "晚餐";
                    break;
                case 4:
                    meal = "加餐";
                    break;
            }
            // 记录餐食
            dietClient.addMealsCalorie(meal, timestamp);
        }
    }
}
