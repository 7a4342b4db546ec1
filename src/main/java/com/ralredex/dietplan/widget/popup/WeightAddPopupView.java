/*
 * Shows a centered popup where the user picks a date, hour and minute, plus a weight to one
 * decimal place, then reports the weight in kilograms and the chosen time. onCreate fills the date
 * list with the last 101 days and sets up the seven wheels. It points the time wheels at now and
 * the weight wheels at the passed-in weight, then writes the header through updateTitle. Wheel and
 * header listeners from app.popup.anim are built with this popup, whose wheels are public and also
 * exposed by getters and setters. submit reads the wheels back, checks the time and weight limits,
 * and hands the result to the callback before dismissing.
 */
package com.ralredex.dietplan.widget.popup;

import android.view.Gravity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.PopupInfo;
import app.guide.step.adapter.StringWheelAdapter;
import app.dietplan.util.DietPlanHelper;
import app.util.CommonUtils;
import app.util.BodyUtils;
import app.popup.anim.WeightAddUnitSelectListener;
import app.popup.anim.WeightAddWeightSelectListener;
import app.popup.anim.WeightAddDecimalSelectListener;
import app.popup.anim.WeightAddFirstMoveListener;
import app.popup.anim.WeightAddMoveTrackListener;
import app.popup.anim.WeightAddToggleListener;
import app.popup.anim.WeightAddLayoutListener;

import com.contrarywind.view.WheelView;
import com.lxj.xpopup.core.CenterPopupView;
import com.ralredex.dietplan.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * 新增体重
 *
 */
public final class WeightAddPopupView extends CenterPopupView {

    /**
     * Starting weight in kilograms; 0 leaves both weight wheels at their first item. In jin mode
     * it is doubled before being matched to wheel items.
     */
    public final float weight;
    public final String title;
    public final int res1;
    public final int res2;
    public final int textColor1;
    public final int textColor2;
    /**
     * Receives the kilogram weight and the picked Calendar from submit.
     */
    public final WeightAddPopupView.OnCallbackListener callback;
    /**
     * days and monthDays are parallel lists filled in onCreate(): index i in one describes the same
     * date as index i in the other, and submit and updateTitle rely on that.
     */
    public ArrayList<String> days;
    public ArrayList<HashMap<String, Integer>> monthDays;
    /**
     * Its position indexes days and monthDays: 0 is 100 days ago and 100 is today.
     */
    public WheelView mothDayView;
    public WheelView hourView;
    public WheelView minuteView;
    public WheelView weightIntView;
    public WheelView weightPointView;
    public WheelView weightFloatView;
    public WheelView weightUnitView;
    /**
     * Only read and written through its getter and setter here; onCreate never assigns it.
     */
    public int flTimeRootHeight;

    public static final int DEFAULT_VALUE = 0;

    /**
     * Resolves both drawables and both colors once, so updateHeaderStyle only swaps stored values.
     */
    public WeightAddPopupView(Context context, float weight, String title, WeightAddPopupView.OnCallbackListener callback) {
        super(context);
        this.weight = weight;
        this.title = title;
        this.callback = callback;
        res1 = R.drawable.popup_add_weight_bg_pay;
        res2 = R.drawable.popup_add_weight_bg;
        textColor1 = getResources().getColor(R.color.color_2460DD);
        textColor2 = getResources().getColor(R.color.color_5E5E5E);
    }

    /**
     * Created lazily; onCreate appends to it and nothing here clears it.
     */
    private final ArrayList<String> getDays() {
        if (days == null) {
            days = new ArrayList<>();
        }
        return days;
    }

    /**
     * A new list on each call, with item i equal to the string of i, so a wheel position equals
     * the hour it shows.
     */
    private final List<String> getHours() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            list.add(String.valueOf(i));
        }
        return list;
    }

    /**
     * Same shape as getHours: item i is the string of minute i, 0 through 59.
     */
    private final List<String> getMinutes() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            list.add(String.valueOf(i));
        }
        return list;
    }

    private final ArrayList<HashMap<String, Integer>> getMonthDays() {
        if (monthDays == null) {
            monthDays = new ArrayList<>();
        }
        return monthDays;
    }

    /**
     * Tenths digits 0–9; item i is digit i, so the wheel position is the digit.
     */
    private final List<String> getWeightFloat() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list.add(String.valueOf(i));
        }
        return list;
    }

    /**
     * Whole-number part: 60–300 in jin mode (241 items) or 30–150 in kg (121 items), the jin
     * bounds being the kg bounds doubled. Rebuilt from the current unit setting on every call; for
     * example, kg position 40 is "70".
     */
    private final List<String> getWeightInt() {
        List<String> list = new ArrayList<>();

        if (CommonUtils.isJinUnit()) {
            for (int i = 60; i <= 300; i++) {
                list.add(String.valueOf(i));
            }
        } else {
            for (int i = 30; i <= 150; i++) {
                list.add(String.valueOf(i));
            }
        }

        return list;
    }

    /**
     * Uses a fresh PopupInfo so taps outside the popup do not close it and the popup is destroyed
     * when dismissed.
     */
    public static final WeightAddPopupView newInstance(
            Context context,
            float weight,
            String title,
            WeightAddPopupView.OnCallbackListener callback) {
        PopupInfo config = new PopupInfo();
        config.isDismissOnTouchOutside = false;
        config.isDestroyOnDismiss = true;
        WeightAddPopupView view = new WeightAddPopupView(context, weight, title, callback);
        view.popupInfo = config;
        return view;
    }

    public final void setFlTimeRootHeight(int height) {
        this.flTimeRootHeight = height;
    }

    public final int getFlTimeRootHeight() {
        return this.flTimeRootHeight;
    }

    public final int getRes1() {
        return this.res1;
    }

    public final int getRes2() {
        return this.res2;
    }

    public final int getTextColor1() {
        return this.textColor1;
    }

    public final int getTextColor2() {
        return this.textColor2;
    }

    public final void setMothDayView(WheelView view) {
        this.mothDayView = view;
    }

    public final WheelView getMothDayView() {
        return this.mothDayView;
    }

    public final void setHourView(WheelView view) {
        this.hourView = view;
    }

    public final WheelView getHourView() {
        return this.hourView;
    }

    public final void setMinuteView(WheelView view) {
        this.minuteView = view;
    }

    public final WheelView getMinuteView() {
        return this.minuteView;
    }

    public final void setWeightIntView(WheelView view) {
        this.weightIntView = view;
    }

    public final WheelView getWeightIntView() {
        return this.weightIntView;
    }

    public final void setWeightPointView(WheelView view) {
        this.weightPointView = view;
    }

    public final WheelView getWeightPointView() {
        return this.weightPointView;
    }

    public final void setWeightFloatView(WheelView view) {
        this.weightFloatView = view;
    }

    public final WheelView getWeightFloatView() {
        return this.weightFloatView;
    }

    public final void setWeightUnitView(WheelView view) {
        this.weightUnitView = view;
    }

    public final WheelView getWeightUnitView() {
        return this.weightUnitView;
    }

    @Override
    public void onCreate() {
        // Only a non-empty title is applied, and updateTitle, called after the time wheels are
        // positioned, then replaces head_tv's text with the selected date and time.
        if (!(title == null || title.length() == 0)) {
            ((TextView) findViewById(R.id.head_tv)).setText(title);
        }
        TextView textView = findViewById(R.id.cancel_tv);
        // Cancel logs an event and closes without calling the callback.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DietPlanHelper.trackEvent("tz_add_cancel");
                dismiss();
            }
        });
        TextView okTv = findViewById(R.id.ok_tv);
        // OK logs an event; submit then decides whether the popup closes.
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DietPlanHelper.trackEvent("tz_add_enter");
                submit();
            }
        });

        //时间
        for (int i = -100; i < 1; i++) {
            // Runs for offsets -100 through 0, so 101 entries are added oldest first and the last
            // is today. A fresh Calendar per pass applies each offset to now rather than
            // accumulating.
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DATE, i);

            String data = DietPlanHelper.formatRelativeDay(calendar.getTimeInMillis());
            getDays().add(data);

            HashMap<String, Integer> monthDay = new HashMap<>();
            // Calendar.MONTH is zero-based and stored as is: updateTitle adds 1 for display, and
            // submit passes it straight back to Calendar.set.
            monthDay.put("month", calendar.get(Calendar.MONTH));
            monthDay.put("day", calendar.get(Calendar.DATE));
            getMonthDays().add(monthDay);
        }
        // Every setup call is guarded, so a layout without this id leaves the field null, and
        // submit and updateTitle then read index 0 for it.
        mothDayView = findViewById(R.id.moth_day_view);
        if (mothDayView != null) {
            mothDayView.setAdapter(new StringWheelAdapter(getDays()));
        }
        if (mothDayView != null) {
            mothDayView.setItemsVisibleCount(5);
        }
        if (mothDayView != null) {
            mothDayView.setTextSize(18f);
        }
        if (mothDayView != null) {
            mothDayView.setCyclic(false);
        }
        if (mothDayView != null) {
            mothDayView.setDividerColor(getContext().getResources().getColor(R.color.color_282828));
        }
        if (mothDayView != null) {
            mothDayView.setDividerWidth(0);
        }
        if (mothDayView != null) {
            mothDayView.setOnItemSelectedListener(new WeightAddUnitSelectListener(this));
        }
        hourView = findViewById(R.id.hour_view);
        if (hourView != null) {
            hourView.setAdapter(new StringWheelAdapter(getHours()));
        }
        if (hourView != null) {
            hourView.setTextSize(18f);
        }
        if (hourView != null) {
            hourView.setItemsVisibleCount(5);
        }
        if (hourView != null) {
            hourView.setCyclic(false);
        }
        if (hourView != null) {
            hourView.setDividerColor(getContext().getResources().getColor(R.color.color_282828));
        }
        if (hourView != null) {
            hourView.setOnItemSelectedListener(new WeightAddWeightSelectListener(this));
        }
        minuteView = findViewById(R.id.minute_view);
        if (minuteView != null) {
            minuteView.setAdapter(new StringWheelAdapter(getMinutes()));
        }
        if (minuteView != null) {
            minuteView.setTextSize(18f);
        }
        if (minuteView != null) {
            minuteView.setItemsVisibleCount(5);
        }
        if (minuteView != null) {
            minuteView.setDividerColor(getContext().getResources().getColor(R.color.color_282828));
        }
        if (minuteView != null) {
            minuteView.setCyclic(false);
        }
        if (minuteView != null) {
            minuteView.setOnItemSelectedListener(new WeightAddDecimalSelectListener(this));
        }
        // One Calendar snapshot positions all three time wheels, so they agree on a single
        // instant.
        Calendar calNow = Calendar.getInstance();
        int monthDayPos = 0;
        // Only the last entry, today, matches both month and day, because 101 days cannot span a
        // full year; the wheel therefore lands on index 100.
        for (HashMap hashMap : getMonthDays()) {
            int j = monthDayPos + 1;
            Integer month = (Integer) hashMap.get("month");
            if (month != null && month == calNow.get(Calendar.MONTH)) {
                Integer day = (Integer) hashMap.get("day");
                if (day != null && day == calNow.get(Calendar.DATE)) {
                    if (getMothDayView() != null) {
                        getMothDayView().setCurrentItem(monthDayPos);
                    }
                }
            }
            monthDayPos = j;
        }
        int hourPos = 0;
        for (String hour : getHours()) {
            int nextHourPos = hourPos + 1;
            // Hour item i is the string of i, so the match lands on the position equal to the
            // hour: 14 at 14:07, and the minute loop below lands on 7.
            if (hour.equals(String.valueOf(calNow.get(Calendar.HOUR_OF_DAY)))) {
                if (getHourView() != null) {
                    getHourView().setCurrentItem(hourPos);
                }
            }
            hourPos = nextHourPos;
        }
        int minutePos = 0;
        for (String minute : getMinutes()) {
            int nextMinutePos = minutePos + 1;
            if (minute.equals(String.valueOf(calNow.get(Calendar.MINUTE)))) {
                if (getMinuteView() != null) {
                    getMinuteView().setCurrentItem(minutePos);
                }
            }
            minutePos = nextMinutePos;
        }
        // Runs after all three time wheels are positioned, so the header shows now's date and
        // time.
        updateTitle();

        //体重
        weightIntView = findViewById(R.id.weight_int_view);
        if (weightIntView != null) {
            // A one-element array lets the listener hold a boolean it can change.
            boolean[] moved = {false};
            weightIntView.setAdapter(new StringWheelAdapter(getWeightInt()));
            weightIntView.setOnItemSelectedListener(new WeightAddFirstMoveListener(this, moved));
        }
        if (weightIntView != null) {
            weightIntView.setTextSize(18f);
        }
        if (weightIntView != null) {
            // Right here and left on the unit wheel below: together they pull the number and the
            // unit toward the decimal-point column.
            weightIntView.setGravity(Gravity.RIGHT);
        }
        if (weightIntView != null) {
            weightIntView.setCyclic(false);
        }
        if (weightIntView != null) {
            weightIntView.setDividerColor(getContext().getResources().getColor(R.color.color_282828));
        }
        if (weightIntView != null) {
            weightIntView.setItemsVisibleCount(5);
        }
        // Example: 70.0 kg selects "70", index 40 in the kg list; in jin mode it becomes 140,
        // index 80. The cast drops the fraction, which the tenths wheel takes instead.
        if (weight != 0f) {
            if (weightIntView != null) {
                weightIntView.setCurrentItem(getWeightInt().indexOf(
                        String.valueOf((int) (CommonUtils.isJinUnit() ? (weight * 2) : weight))));
            }
        }
        weightPointView = findViewById(R.id.weight_point_view);
        if (weightPointView != null) {
            // A single "." item with no listener; submit never reads this wheel.
            weightPointView.setAdapter(new StringWheelAdapter(CommonUtils.listOf(".")));
        }
        if (weightPointView != null) {
            weightPointView.setTextSize(18f);
        }
        if (weightPointView != null) {
            weightPointView.setCyclic(false);
        }
        if (weightPointView != null) {
            weightPointView.setDividerColor(getContext().getResources().getColor(R.color.color_282828));
        }
        if (weightPointView != null) {
            weightPointView.setItemsVisibleCount(5);
        }
        weightFloatView = findViewById(R.id.weight_float_view);
        if (weightFloatView != null) {
            weightFloatView.setAdapter(new StringWheelAdapter(getWeightFloat()));
            weightFloatView.setOnItemSelectedListener(new WeightAddMoveTrackListener(this));
        }
        if (weightFloatView != null) {
            weightFloatView.setTextSize(18f);
        }
        if (weightFloatView != null) {
            weightFloatView.setCyclic(false);
        }
        if (weightFloatView != null) {
            weightFloatView.setDividerColor(getContext().getResources().getColor(R.color.color_282828));
        }
        if (weightFloatView != null) {
            weightFloatView.setItemsVisibleCount(5);
        }
        // Tenths digit is weight × 10 (× 2 more in jin) mod 10. Example: 72.25 kg gives 1445 in
        // jin, so 5, paired with 144 on the integer wheel for 144.5 jin; 65.5 kg in kg mode gives
        // 655, so 5.
        if (weight != 0f) {
            if (weightFloatView != null) {
                weightFloatView.setCurrentItem(
                        (int) (((CommonUtils.isJinUnit() ? (weight * 10) * 2 : (weight * 10)) % 10)));
            }
        }
        weightUnitView = findViewById(R.id.weight_unit_view);
        if (weightUnitView != null) {
            // A single label for display only; submit checks isJinUnit itself to convert the
            // value.
            weightUnitView.setAdapter(new StringWheelAdapter(CommonUtils.listOf(CommonUtils.isJinUnit() ? "斤" : "Kg")));
        }
        if (weightUnitView != null) {
            weightUnitView.setTextSize(18f);
        }
        if (weightUnitView != null) {
            weightUnitView.setCyclic(false);
        }
        if (weightUnitView != null) {
            weightUnitView.setDividerColor(getContext().getResources().getColor(R.color.color_282828));
        }
        if (weightUnitView != null) {
            weightUnitView.setItemsVisibleCount(5);
        }
        if (weightUnitView != null) {
            weightUnitView.setGravity(Gravity.LEFT);
        }
        LinearLayout linearLayout = findViewById(R.id.fl_time_moth_title);
        linearLayout.setOnClickListener(new WeightAddToggleListener(this));

        final View timeRootView = findViewById(R.id.fl_time_root);
        timeRootView.getViewTreeObserver().addOnGlobalLayoutListener(new WeightAddLayoutListener(this));
    }

    /**
     * Rebuilds the chosen timestamp and weight from the wheels. A time in the future or a weight
     * above 150 kg shows a toast and leaves the popup open. Otherwise the weight in kilograms and
     * the calendar go to the callback before dismiss(). A null wheel reads as index 0.
     */
    public final void submit() {
        int intValue = Integer.parseInt(getWeightInt().get(weightIntView == null ? 0 : weightIntView.getCurrentItem()));
        int floatValue = Integer.parseInt(getWeightFloat().get(weightFloatView == null ? 0 : weightFloatView.getCurrentItem()));
        Calendar calendar = Calendar.getInstance();
        int currentItem1 = mothDayView == null ? 0 : mothDayView.getCurrentItem();
        int currentItem2 = hourView == null ? 0 : hourView.getCurrentItem();
        int currentItem3 = minuteView == null ? 0 : minuteView.getCurrentItem();
        // Field 1 is Calendar.YEAR; the calendar still holds now, so this is the current year
        // before the roll-back below, e.g. an entry from November chosen on February 10 lands in
        // the previous year.
        int year = calendar.get(1);
        Integer month = getMonthDays().get(currentItem1).get("month");
        // A missing month falls back to 1, which is February in Calendar's zero-based count.
        int intValue1 = month == null ? 1 : month.intValue();
        // the day list only reaches back 100 days, so a month after the current one lies in the previous year
        if (intValue1 > calendar.get(Calendar.MONTH)) {
            year--;
        }
        Integer day = getMonthDays().get(currentItem1).get("day");
        // Seconds and milliseconds stay at the getInstance instant, so picking today's current
        // minute gives a time not after now and passes the check below. A missing day becomes 0,
        // which a lenient Calendar turns into the last day of the previous month.
        calendar.set(year, intValue1, day == null ? 0 : day.intValue(), Integer.parseInt(getHours().get(currentItem2)), Integer.parseInt(getMinutes().get(currentItem3)));
        if (calendar.getTimeInMillis() > System.currentTimeMillis()) {
            CommonUtils.showToast("超过当前时间");
        } else {
            // Example: 300 jin with tenths 5 gives 300.5, halved to 150.25 kg, which fails; 300.0
            // jin gives 150.0 and passes, as does 150.0 kg, while 150.1 kg fails.
            float totalWeight = floatValue / 10f + intValue;
            if (CommonUtils.isJinUnit()) {
                totalWeight /= 2f;
            }
            // Both messages state the same 150 kg limit; the jin text says 300 because the jin
            // wheel value is twice the kilogram value.
            if ((double) totalWeight > 150.0D) {
                if (CommonUtils.isJinUnit()) {
                    CommonUtils.showToast("体重不能不能超过300斤！");
                } else {
                    CommonUtils.showToast("体重不能不能超过150kg！");
                }
                return;
            }
            WeightAddPopupView.OnCallbackListener callback = this.callback;
            // With no callback nothing is reported, but dismiss() still runs.
            if (callback != null) {
                Float f = totalWeight;
                callback.onCall(f, calendar);
            }
            dismiss();
        }
    }

    /**
     * Builds the header from the three time wheels: at 9:07 on March 5 the last entry reads
     * "3月5日,9:07". The month is shifted up from zero-based and the minute is padded to two digits,
     * but the hour is not. A null month prints as "null".
     */
    public final void updateTitle() {
        int currentItem1 = mothDayView == null ? 0 : mothDayView.getCurrentItem();
        int currentItem2 = hourView == null ? 0 : hourView.getCurrentItem();
        int currentItem3 = minuteView == null ? 0 : minuteView.getCurrentItem();

        String minute = getMinutes().get(currentItem3);
        if (minute.length() == 1) {
            minute = "0" + minute;
        }
        Integer month = getMonthDays().get(currentItem1).get("month");
        ((TextView) findViewById(R.id.head_tv)).setText(
                (month == null ? null : month + 1)
                        + "月"
                        + getMonthDays().get(currentItem1).get("day")
                        + "日,"
                        + getHours().get(currentItem2)
                        + ':'
                        + minute
        );
    }

    /**
     * Styles the header row from fl_time_root's visibility. Visible gives res1, a 42 dp height,
     * textColor1 and a hidden iv_moth_day; otherwise it gives res2, 58 dp, textColor2 and the icon
     * shown. The height is written back through setLayoutParams so the row is laid out again.
     */
    public final void updateHeaderStyle() {
        if (findViewById(R.id.fl_time_root).getVisibility() == View.VISIBLE) {
            ((LinearLayout) findViewById(R.id.fl_time_moth_title)).setBackgroundResource(res1);
            ViewGroup.LayoutParams layoutParams = ((LinearLayout) findViewById(R.id.fl_time_moth_title)).getLayoutParams();
            layoutParams.height = BodyUtils.dpToPx(42.0f);
            ((LinearLayout) findViewById(R.id.fl_time_moth_title)).setLayoutParams(layoutParams);
            ((TextView) findViewById(R.id.head_tv)).setTextColor(textColor1);
            ((ImageView) findViewById(R.id.iv_moth_day)).setVisibility(View.GONE);
            return;
        }
        ((LinearLayout) findViewById(R.id.fl_time_moth_title)).setBackgroundResource(res2);
        ViewGroup.LayoutParams layoutParams = ((LinearLayout) findViewById(R.id.fl_time_moth_title)).getLayoutParams();
        layoutParams.height = BodyUtils.dpToPx(58.0f);
        ((LinearLayout) findViewById(R.id.fl_time_moth_title)).setLayoutParams(layoutParams);
        ((TextView) findViewById(R.id.head_tv)).setTextColor(textColor2);
        ((ImageView) findViewById(R.id.iv_moth_day)).setVisibility(View.VISIBLE);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_weight_add_layout;
    }

    @Override
    public int getMaxWidth() {
        // Caps the width at 85% of the display, e.g. 918 px on a 1080 px screen; the cast
        // truncates any fraction.
        return (int) (BodyUtils.getDisplayWidth(getContext()) * 0.85f);
    }


    /**
     * The weight is in kilograms, already halved in jin mode; the Calendar holds the picked date,
     * hour and minute.
     */
    public interface OnCallbackListener {
        void onCall(Float weight, Calendar calendar);
    }
}
