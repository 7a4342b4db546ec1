/*
 * Redraws the daily record screen of DailyRecordFragment from one loaded DayRecordData. run
 * reaches the fragment through the owning DayDataLoadTask and updates up to three views in turn:
 * the calorie summary and meal buttons in the data view, then the weight view, then the water
 * view. A null record puts each present view into its empty state, and any view that is null is
 * skipped. The calorie panel compares food eaten against the recommended intake plus calories
 * burned by sport.
 */
package app.main.click.record.daily;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import app.textutil.StringHelper;
import app.util.BodyUtils;
import app.util.CommonUtils;
import app.diet.plan.data.bean.record.DayRecordData;

import com.ralredex.dietplan.module.main.record.v2.DailyRecordDataView;
import com.ralredex.dietplan.module.main.record.v2.DailyRecordFragment;
import com.ralredex.dietplan.module.main.record.v2.DailyRecordWaterView;
import com.ralredex.dietplan.module.main.record.v2.DailyRecordWeightView;
import com.ralredex.dietplan.repository.bean.record.DorvoNorBean;
import com.ralredex.dietplan.repository.bean.record.SportBean;
import com.ralredex.dietplan.repository.room.entity.LocalDorvoNorDietPlanTable;
import com.ralredex.dietplan.repository.room.entity.WaterRecordDietPlanTable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class DailyRecordRefreshRunnable implements Runnable {

    /**
     * Task that produced the record; only its fragment field is used, to reach the views.
     */
    public final DayDataLoadTask owner;

    /**
     * Loaded data for one day, or null when there is nothing to show.
     */
    public final DayRecordData recordData;

    public DailyRecordRefreshRunnable(DayDataLoadTask dayDataLoadTask, DayRecordData dayRecordData) {
        this.owner = dayDataLoadTask;
        this.recordData = dayRecordData;
    }

    @Override
    public final void run() {
        // If a sport calorie fails to parse, this keeps the part summed before it.
        float sportCalorie = 0.0F;
        DayDataLoadTask dayDataLoadTask = this.owner;
        DayRecordData dayRecordData = this.recordData;
        DailyRecordFragment dailyRecordFragment = dayDataLoadTask.fragment;
        DailyRecordDataView dailyRecordDataView = dailyRecordFragment.dataView;
        // Each of the three views is checked on its own, so a missing data view does not stop the
        // weight and water views from updating.
        if (dailyRecordDataView != null) {
            if (dayRecordData == null) {
                dailyRecordDataView.reset();
            } else {
                // Kept on the view so later taps, such as the sport listener, work with this day's
                // date instead of the current time.
                dailyRecordDataView.timeSource = dayRecordData;
                LocalDorvoNorDietPlanTable dorvoNor = dayRecordData.dorvoNor;
                // Without a diet record, the calorie panel and meal buttons fall back to reset,
                // but the weight and water views below still update.
                if (dorvoNor == null) {
                    dailyRecordDataView.reset();
                } else {
                    // The current recommendation from BodyUtils is written into the record before
                    // the sums, so every comparison below uses it.
                    dorvoNor.setRecommendKa(BodyUtils.getRecommendedCalories());
                    // Sum of food calories parsed from each entry's heat text.
                    float f = 0.0F;
                    // 热量解析失败时保留已累计的部分
                    try {
                        Iterator<DorvoNorBean> it = dorvoNor.getFoods().iterator();
                        while (it.hasNext()) {
                            // A food entry whose text is not a number is skipped and the loop goes
                            // on; for example, entries 200, abc and 150 give 350.
                            try {
                                f += Float.valueOf(it.next().getHeatText());
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        Iterator<SportBean> it2 = dorvoNor.getMotions().iterator();
                        // A bad sport value leaves this loop through the outer catch, so sport
                        // entries after it are not added.
                        sportCalorie = 0;
                        while (it2.hasNext()) {
                            sportCalorie += Float.valueOf(it2.next().getBurnedCalories());
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    StringHelper.setFloatText(f, dailyRecordDataView.eatenText);
                    StringHelper.setFloatText(sportCalorie, dailyRecordDataView.burnedText);
                    dailyRecordDataView.recommendText.setText(StringHelper.newBuilderString("推荐吃").append(BodyUtils.getRecommendedCalories())
                            .append("千卡")
                            .toString());
                    // With recommendation R, burned S and eaten F, the view shows R + S − F as
                    // still allowed, or F − (R + S) as eaten over, each rounded by CommonUtils.
                    // Example: R 1500, S 300 and F 1600 give 还可以吃 200, while F 2000 gives 多吃了 200.
                    if (dorvoNor.getRecommendKa() + sportCalorie >= f) {
                        dailyRecordDataView.goalText.setText("还可以吃");
                        dailyRecordDataView.calorieText.setText(String.valueOf(
                                CommonUtils.roundValue(sportCalorie + dorvoNor.getRecommendKa() - f)));
                    } else {
                        dailyRecordDataView.goalText.setText("多吃了");
                        dailyRecordDataView.calorieText.setText(String.valueOf(
                                CommonUtils.roundValue(f - (sportCalorie + dorvoNor.getRecommendKa()))));
                    }
                    // Progress is eaten divided by allowance, clamped to the range 0 to 1, and f
                    // is reused to hold it. With the numbers above, 1600 / 1800 gives about 0.89,
                    // and 2000 / 1800 is capped at 1.
                    float ratio = (f / (sportCalorie + dorvoNor.getRecommendKa())) * 1.0f;
                    if (ratio <= 0.0f) {
                        f = 0.0f;
                    } else if (ratio >= 1.0f) {
                        f = 1.0f;
                    } else {
                        f = ratio;
                    }
                    dailyRecordDataView.progressView.setPercent(f);
                    // 按餐次分组：1 早餐，2 午餐，3 晚餐，4 加餐
                    LinkedHashMap foodsByMeal = new LinkedHashMap();
                    // The map keeps the order in which each type first appears. Only keys 1 to 4
                    // are read below, so foods with any other type are grouped but not shown here.
                    for (Object food : dorvoNor.getFoods()) {
                        Integer type = ((DorvoNorBean) food).type;
                        Object group = foodsByMeal.get(type);
                        if (group == null) {
                            group = new ArrayList();
                            foodsByMeal.put(type, group);
                        }
                        ((List) group).add(food);
                    }
                    // Each meal button follows its group. With no food, the label gets a leading +
                    // and its icon is cleared; otherwise it shows the plain label with the same
                    // left drawable from CommonUtils.
                    Collection collection = (Collection) foodsByMeal.get(1);
                    if (collection == null || collection.isEmpty()) {
                        dailyRecordDataView.breakfastText.setText("+早餐");
                        TextView breakfastText = dailyRecordDataView.breakfastText;
                        if (breakfastText != null) {
                            breakfastText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        }
                    } else {
                        dailyRecordDataView.breakfastText.setText("早餐");
                        TextView breakfastText = dailyRecordDataView.breakfastText;
                        Drawable drawable = CommonUtils.getDrawable(2131231913);
                        if (breakfastText != null) {
                            breakfastText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        }
                    }
                    Collection collection2 = (Collection) foodsByMeal.get(2);
                    if (collection2 == null || collection2.isEmpty()) {
                        dailyRecordDataView.lunchText.setText("+午餐");
                        TextView lunchText = dailyRecordDataView.lunchText;
                        if (lunchText != null) {
                            lunchText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        }
                    } else {
                        dailyRecordDataView.lunchText.setText("午餐");
                        TextView lunchText = dailyRecordDataView.lunchText;
                        Drawable drawable = CommonUtils.getDrawable(2131231913);
                        if (lunchText != null) {
                            lunchText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        }
                    }
                    Collection collection3 = (Collection) foodsByMeal.get(3);
                    if (collection3 == null || collection3.isEmpty()) {
                        dailyRecordDataView.dinnerText.setText("+晚餐");
                        TextView dinnerText = dailyRecordDataView.dinnerText;
                        if (dinnerText != null) {
                            dinnerText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        }
                    } else {
                        dailyRecordDataView.dinnerText.setText("晚餐");
                        TextView dinnerText = dailyRecordDataView.dinnerText;
                        Drawable drawable = CommonUtils.getDrawable(2131231913);
                        if (dinnerText != null) {
                            dinnerText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        }
                    }
                    Collection collection4 = (Collection) foodsByMeal.get(4);
                    if (collection4 == null || collection4.isEmpty()) {
                        dailyRecordDataView.snackText.setText("+加餐");
                        TextView snackText = dailyRecordDataView.snackText;
                        if (snackText != null) {
                            snackText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        }
                    } else {
                        dailyRecordDataView.snackText.setText("加餐");
                        TextView snackText = dailyRecordDataView.snackText;
                        Drawable drawable = CommonUtils.getDrawable(2131231913);
                        if (snackText != null) {
                            snackText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        }
                    }
                    // Exercise uses the motion list directly rather than the grouped foods, so an
                    // empty list alone decides the + label.
                    if (dorvoNor.getMotions().isEmpty()) {
                        dailyRecordDataView.exerciseText.setText("+运动");
                        TextView exerciseText = dailyRecordDataView.exerciseText;
                        if (exerciseText != null) {
                            exerciseText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        }
                    } else {
                        dailyRecordDataView.exerciseText.setText("运动");
                        TextView exerciseText = dailyRecordDataView.exerciseText;
                        Drawable drawable = CommonUtils.getDrawable(2131231913);
                        if (exerciseText != null) {
                            exerciseText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        }
                    }
                }
            }
        }
        // The day's weight record is stored as the view's latest record and then shown; a null
        // weight record is passed on as it is.
        DailyRecordWeightView dailyRecordWeightView = dailyRecordFragment.weightView;
        if (dailyRecordWeightView != null) {
            if (dayRecordData == null) {
                dailyRecordWeightView.showEmptyState();
            } else {
                dailyRecordWeightView.showRecord(dailyRecordWeightView.latestRecord = dayRecordData.weightRecord);
            }
        }
        // With no day data, targetText shows 0ml and only the 目标： goal in amountText is rebuilt.
        // The wave level is left as it was.
        DailyRecordWaterView dailyRecordWaterView = dailyRecordFragment.waterView;
        if (dailyRecordWaterView != null) {
            if (dayRecordData == null) {
                dailyRecordWaterView.targetText.setText("0ml");
                StringHelper.setIntUnitText(StringHelper.newBuilderString("目标："), dailyRecordWaterView.waterTarget, "ml", dailyRecordWaterView.amountText);
                return;
            }
            WaterRecordDietPlanTable waterRecordDietPlanTable = dayRecordData.waterRecord;
            // A missing water record counts as 0 ml.
            dailyRecordWaterView.currentAmount = waterRecordDietPlanTable == null ? 0 : waterRecordDietPlanTable.getWaterml();
            TextView textView = dailyRecordWaterView.targetText;
            StringBuilder sb3 = StringHelper.newBuilderString("");
            StringHelper.setIntUnitText(sb3, dailyRecordWaterView.currentAmount, "ml", textView);
            StringHelper.setIntUnitText(StringHelper.newBuilderString("目标："), dailyRecordWaterView.waterTarget, "ml", dailyRecordWaterView.amountText);
            // Integer percentage of the goal, truncated: 750 ml of a 2000 ml target gives 37. It
            // goes above 100 once the goal is passed.
            dailyRecordWaterView.updateWaveLevel(
                    (dailyRecordWaterView.currentAmount * 100) / dailyRecordWaterView.waterTarget);
        }
    }
}
