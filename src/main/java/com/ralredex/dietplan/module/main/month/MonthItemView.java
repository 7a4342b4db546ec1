/*
 * Hosts a calendar that works in two modes. In type 0, tapping a past day or today opens an
 * add-record dialog. In type 1, the user picks a start and end day, then the add button opens a
 * person-data dialog for that range. The constructor inflates the layout, sizes the cells from the
 * screen width, sets the allowed range, forces range-select mode, installs the listeners and
 * subscribes to the record table: work runs on an IO thread and results reach a
 * MonthRecordObserver on the main thread. The cached records, day maps, mode and cell geometry are
 * static, so all instances share them. updateCalendarRange and the confirm button detach the range
 * and intercept listeners, then call setCalendarListener to attach new ones.
 */
package com.ralredex.dietplan.module.main.month;

import static java.util.Calendar.DAY_OF_MONTH;
import static java.util.Calendar.DAY_OF_YEAR;
import static java.util.Calendar.MONTH;
import static java.util.Calendar.YEAR;

import android.content.Context;
import android.content.res.Resources;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.month.view.MonthChangeListener;
import app.month.view.MonthRecordObserver;
import app.month.view.RefreshRunnable;
import app.month.view.TabSelectListener;
import c.l.a.c.b.elapsed.ElapsedHours;
import app.util.CommonUtils;
import app.popup.core.config.PopupConfig;

import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.core.BasePopupView;
import com.ralredex.dietplan.R;
import com.ralredex.dietplan.module.main.month.dialog.AddEatDialog;
import com.ralredex.dietplan.module.main.month.dialog.MonthPersonDataDialog;
import com.ralredex.dietplan.repository.room.DietPlanDB;
import com.ralredex.dietplan.repository.room.entity.DietPlanRecordDietPlanTable;
import com.ralredex.dietplan.widget.calendar.BaseMonthView;
import com.ralredex.dietplan.widget.calendar.BaseWeekView;
import com.ralredex.dietplan.widget.calendar.Calendar;
import com.ralredex.dietplan.widget.calendar.CalendarUtil;
import com.ralredex.dietplan.widget.calendar.CalendarLayout;
import com.ralredex.dietplan.widget.calendar.CalendarView;
import com.ralredex.dietplan.widget.calendar.CalendarViewDelegate;
import com.ralredex.dietplan.widget.calendar.MonthViewPager;
import com.ralredex.dietplan.widget.calendar.WeekViewPager;
import com.ralredex.dietplan.widget.calendar.YearViewPager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class MonthItemView extends FrameLayout {

    /**
     * Static, so every instance sees the same mode. setType writes it, the constructor resets it
     * to 0, and the intercept listener reads it on each check.
     */
    public static int viewType; // 0：点击日期添加记录； 1：选择日期范围

    // Cache
    public static HashMap<String, ElapsedHours> markedDates = new HashMap<>();
    /**
     * Both maps are keyed by the local date formatted as yyyyMMdd, the key that getMarkedDate,
     * getDateStat and prepareDateMaps all build. A lookup therefore hits only when a Calendar's
     * millis fall on the same local day.
     */
    public static HashMap<String, ElapsedHours> dateStats = new HashMap<>();
    /**
     * The range check and the tap handler both null-check this list before reading it. The tap
     * handler treats its last entry as the newest record.
     */
    public static List<DietPlanRecordDietPlanTable> records;
    /**
     * Reset to 0 whenever an instance is constructed.
     */
    public static int loadState;
    /**
     * Cell geometry used to place the hint overlay. playHintAnimation returns early while any of
     * the four is 0.
     */
    public static int itemWidth, itemHeight, itemX, itemY;

    /**
     * The ends of the picked range. onCalendarRangeSelect sets them, the out-of-range callback
     * clears them by object identity, and cancel clears both.
     */
    public Calendar startDate;
    public Calendar endDate;
    /**
     * Start at today's year and 1-based month. The next arrow compares them with the clock to
     * block paging past the current month, and the hint animation plays only while they match
     * today.
     */
    public int currentYear;
    public int currentMonth;

    public View addButton;
    public View confirmButton;

    /**
     * setType shows one of these two tabs and hides the other. Clicking monthTab switches the view
     * to type 1.
     */
    public View monthTab;
    public View weekTab;
    public TabLayout tabLayout;
    public CalendarView calendarView;
    public TextView yearMonthTitle;
    /**
     * A highlight placed over a cell by playHintAnimation and hidden again when its fade ends.
     */
    public View overlayView;

    /**
     * A single listener shared by the two arrows and the confirm, cancel, add and month-tab views,
     * dispatching on the view id.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.addButton: {
                    getContext();
                    PopupConfig config = new PopupConfig();
                    // The popup's max width is the screen width minus 44 dp, with the dp converted
                    // using the system density and rounded. Example: 1080 px at density 3 gives
                    // 44*3+0.5 = 132.5, truncated to 132, so maxWidth is 948.
                    config.maxWidth = getContext().getResources().getDisplayMetrics().widthPixels
                            - (int) (Resources.getSystem().getDisplayMetrics().density * 44.0F + 0.5F);
                    config.popupWidth = getContext().getResources().getDisplayMetrics().widthPixels;
                    config.dismissOnTouchOutside = Boolean.TRUE;
                    config.moveUpToKeyboard = true;
                    // The range ends are handed to the dialog as they are. This button is
                    // clickable only after the range check has passed, so both are non-null here.
                    BasePopupView popup = new MonthPersonDataDialog(getContext(), startDate, endDate);
                    popup.popupInfo = config;
                    popup.show();
                    break;
                }
                case R.id.monthLast: {
                    // Steps back one page on whichever pager is visible: the year pager is checked
                    // first, then the week pager, with the month pager as the fallback.
                    if (calendarView.yearPager.getVisibility() == View.VISIBLE) {
                        YearViewPager yearPager = calendarView.yearPager;
                        yearPager.setCurrentItem(yearPager.getCurrentItem() - 1, true); // 前一年
                    } else if (calendarView.weekPager.getVisibility() == View.VISIBLE) {
                        ViewPager viewPager = calendarView.weekPager;
                        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true); // 前一周
                    } else {
                        MonthViewPager viewPager = calendarView.monthPager;
                        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true); // 前一月
                    }
                    break;
                }
                case R.id.monthNext: {
                    java.util.Calendar calendar = java.util.Calendar.getInstance();
                    // Refuses to move forward while the shown month is the current month or later.
                    // Example: today in month 3 of year Y with currentYear Y: currentMonth 3 gives
                    // 3 <= 3 and returns, while currentMonth 2 passes and the pager advances.
                    if (calendar.get(YEAR) < currentYear) {
                        return;
                    } else if (calendar.get(YEAR) == currentYear) {
                        if (calendar.get(MONTH) + 1 <= currentMonth) {
                            return;
                        }
                    }

                    // Uses the same pager order as the back arrow. When the year or week pager is
                    // shown, the step goes to that pager even though the guard compared months.
                    if (calendarView.yearPager.getVisibility() == View.VISIBLE) { // 当前是年历
                        YearViewPager yearPager = calendarView.yearPager;
                        yearPager.setCurrentItem(yearPager.getCurrentItem() + 1, true); // 后一年
                    } else if (calendarView.weekPager.getVisibility() == View.VISIBLE) {
                        ViewPager viewPager = calendarView.weekPager;
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true); // 后一周
                    } else { // 当前是月历
                        MonthViewPager viewPager = calendarView.monthPager;
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true); // 后一月
                    }
                    break;
                }
                case R.id.confirmButton: {
                    // 回到今天
                    calendarView.setOnCalendarRangeSelectListener(null);
                    calendarView.setOnCalendarInterceptListener(null);
                    CalendarView view = calendarView;
                    // Nothing moves unless today lies inside the calendar's min/max bounds.
                    if (view.isInRange(view.delegate.currentDate)) {
                        Calendar current = view.delegate.createCurrentDate();
                        CalendarView.OnCalendarInterceptListener interceptListener = view.delegate.calendarInterceptListener;
                        // If an intercept listener claims today, it gets a non-click callback
                        // instead of a selection.
                        if (interceptListener != null && interceptListener.onCalendarIntercept(current)) {
                            view.delegate.calendarInterceptListener.onCalendarInterceptClick(current, false);
                        } else {
                            CalendarViewDelegate delegate = view.delegate;
                            // Today becomes both the selected and the index date before any pager
                            // is moved.
                            delegate.selectedCalendar = delegate.createCurrentDate();
                            delegate.indexCalendar = delegate.selectedCalendar;
                            delegate.updateSelectedCalendar();
                            view.weekBar.onDateSelected(delegate.selectedCalendar, delegate.weekStart, false);
                            if (view.monthPager.getVisibility() == View.VISIBLE) {
                                MonthViewPager monthPager = view.monthPager;
                                monthPager.isUsingScrollToCalendar = true;
                                CalendarViewDelegate monthDelegate = monthPager.delegate;
                                // Month pages are counted from the range's first month. Example:
                                // minimum month 11 of year Y and today in month 2 of year Y+1 give
                                // 1*12 + 2 - 11 = 3.
                                int item = (monthDelegate.currentDate.getYear() - monthDelegate.minYear) * 12
                                        + monthDelegate.currentDate.getMonth() - monthDelegate.minYearMonth;
                                // When the pager already shows that page, setCurrentItem will not
                                // move it, so the scroll flag is cleared here.
                                if (monthPager.getCurrentItem() == item) {
                                    monthPager.isUsingScrollToCalendar = false;
                                }
                                monthPager.setCurrentItem(item, true);
                                // Pages are looked up by a tag equal to their page index. The page
                                // may not be built yet, so a null result is skipped.
                                BaseMonthView monthView = (BaseMonthView) monthPager.findViewWithTag(item);
                                if (monthView != null) {
                                    monthView.setSelectedCalendar(monthPager.delegate.currentDate);
                                    monthView.invalidate();
                                    CalendarLayout parentLayout = monthPager.parentLayout;
                                    if (parentLayout != null) {
                                        parentLayout.updateSelectPosition(monthView.getSelectedIndex(monthPager.delegate.currentDate));
                                    }
                                }
                                if (monthPager.delegate.calendarSelectListener != null && monthPager.getVisibility() == View.VISIBLE) {
                                    monthPager.delegate.calendarSelectListener.onCalendarSelect(monthPager.delegate.selectedCalendar, false);
                                }
                                // Keeps the hidden week pager on the same index date.
                                view.weekPager.updateSelected(view.delegate.indexCalendar, false);
                            } else {
                                WeekViewPager weekPager = view.weekPager;
                                weekPager.isUsingScrollToCalendar = true;
                                CalendarViewDelegate weekDelegate = weekPager.delegate;
                                // One is subtracted from the helper's week count to get the week
                                // pager item.
                                int item = CalendarUtil.getWeekFromMinDate(weekDelegate.currentDate, weekDelegate.minYear,
                                        weekDelegate.minYearMonth, weekDelegate.minYearDay, weekDelegate.weekStart) - 1;
                                if (weekPager.getCurrentItem() == item) {
                                    weekPager.isUsingScrollToCalendar = false;
                                }
                                weekPager.setCurrentItem(item, true);
                                BaseWeekView weekView = (BaseWeekView) weekPager.findViewWithTag(item);
                                if (weekView != null) {
                                    weekView.performClickCalendar(weekPager.delegate.currentDate, false);
                                    weekView.setSelectedCalendar(weekPager.delegate.currentDate);
                                    weekView.invalidate();
                                }
                                if (weekPager.delegate.calendarSelectListener != null && weekPager.getVisibility() == View.VISIBLE) {
                                    weekPager.delegate.calendarSelectListener.onCalendarSelect(weekPager.delegate.selectedCalendar, false);
                                }
                                // The inner week-date callback runs only while the week pager is
                                // showing.
                                if (weekPager.getVisibility() == View.VISIBLE) {
                                    weekPager.delegate.innerListener.onWeekDateSelected(weekPager.delegate.currentDate, false);
                                }
                                CalendarLayout parentLayout = weekPager.parentLayout;
                                parentLayout.updateSelectWeek(CalendarUtil.getWeekOfMonth(weekPager.delegate.currentDate, weekPager.delegate.weekStart));
                            }
                            // The year pager is synced in both branches; its page index is the
                            // number of years since minYear.
                            YearViewPager yearPager = view.yearPager;
                            yearPager.setCurrentItem(view.delegate.currentDate.getYear() - yearPager.delegate.minYear, true);
                        }
                    }
                    setCalendarListener(getContext());
                    break;
                }
                // Returns to tap-to-add mode with no range, so the add button stays disabled until
                // a new range is picked.
                case R.id.cancelButton:
                    setType(0);
                    startDate = null;
                    endDate = null;
                    setAddButtonEnabled(false);
                    break;
                // Switches to range selection (type 1).
                case R.id.monthTab:
                    getContext();
                    setType(1);
                    break;
            }
        }
    };

    /**
     * Chains to the two-argument constructor with no attributes.
     */
    public MonthItemView(Context context) {
        this(context, null);
    }

    public MonthItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.view_month_item, this);

        addButton = findViewById(R.id.addButton);
        confirmButton = findViewById(R.id.confirmButton);
        overlayView = findViewById(R.id.overlayView);

        findViewById(R.id.monthLast).setOnClickListener(clickListener);
        findViewById(R.id.monthNext).setOnClickListener(clickListener);
        confirmButton.setOnClickListener(clickListener);
        findViewById(R.id.cancelButton).setOnClickListener(clickListener);
        addButton.setOnClickListener(clickListener);
        // Must come after setOnClickListener, because attaching a click listener makes a view
        // clickable again. The button starts disabled since no range is picked yet.
        setAddButtonEnabled(false);
        findViewById(R.id.monthTab).setOnClickListener(clickListener);

        tabLayout = findViewById(R.id.tabLayout);
        monthTab = findViewById(R.id.monthTab);
        weekTab = findViewById(R.id.weekTab);

        yearMonthTitle = findViewById(R.id.yearMonthTitle);

        calendarView = findViewById(R.id.calendarView);

        // Cell height is one seventh of the screen width scaled by 57/50, in integer steps.
        // Example: 1080 px gives 1080/7 = 154, then 154*57 = 8778, then 8778/50 = 175.
        int calendarItemHeight = getContext().getResources().getDisplayMetrics().widthPixels / 7 * 57 / 50;
        calendarView.setCalendarItemHeight(calendarItemHeight);

        java.util.Calendar calendar = java.util.Calendar.getInstance();
        currentYear = calendar.get(YEAR);
        currentMonth = calendar.get(MONTH) + 1;
        // Needs calendarView, currentYear and currentMonth set above, since it scrolls back to
        // that year and month. With no records, the range runs from the month before today's
        // through the current month.
        updateCalendarRange(null);

        yearMonthTitle.setText(currentYear + "年" + currentMonth + "月");
        calendarView.setOnMonthChangeListener(new MonthChangeListener(this));

        // 使用范围选择模式
        CalendarViewDelegate delegate = calendarView.delegate;
        // Runs only when another mode is active. It clears both range ends and redraws every
        // attached page of both pagers; the casts expect each child to be a BaseMonthView or
        // BaseWeekView.
        if (delegate.selectMode != 2) {
            delegate.selectMode = 2;
            delegate.selectedStartRangeCalendar = null;
            delegate.selectedEndRangeCalendar = null;
            ViewGroup monthPager = calendarView.monthPager;
            for (int i = 0; i < monthPager.getChildCount(); i++) {
                ((BaseMonthView) monthPager.getChildAt(i)).invalidate();
            }
            ViewGroup weekPager = calendarView.weekPager;
            for (int i = 0; i < weekPager.getChildCount(); i++) {
                ((BaseWeekView) weekPager.getChildAt(i)).invalidate();
            }
        }

        setCalendarListener(getContext());

        // setType needs monthTab and weekTab, found above, and also redraws the month pages.
        setType(0);
        tabLayout.addOnTabSelectedListener(new TabSelectListener(this));
        // Posted on the calendar view's queue to run 100 ms after construction.
        calendarView.postDelayed(new RefreshRunnable(this), 100);

        // These are static, so constructing a new instance resets the shared state for all views.
        loadState = 0;
        viewType = 0;
        DietPlanDB.Companion.getInstance().getDietPlanRecordDao().findAllObserver()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MonthRecordObserver(this));
    }

    /**
     * Formats the date's millis as a local yyyyMMdd key and returns the matching entry, or null
     * when the key is absent. Example: day 5 of month 3 in year Y gives the key Y followed by
     * 0305.
     */
    public static ElapsedHours getMarkedDate(Calendar date) {
        long timeInMillis = date.getTimeInMillis();
        String key;
        try {
            Date tempDate = new Date();
            tempDate.setTime(timeInMillis);
            key = DateFormat.format("yyyyMMdd", tempDate.getTime()).toString();
        } catch (Throwable ed) {
            ed.printStackTrace();
            key = "";
        }
        if (markedDates.containsKey(key)) {
            return markedDates.get(key);
        }
        return null;
    }

    /**
     * Uses the same key scheme as getMarkedDate, but reads dateStats.
     */
    public static ElapsedHours getDateStat(Calendar date) {
        long timeInMillis = date.getTimeInMillis();
        String key;
        try {
            Date tempDate = new Date();
            tempDate.setTime(timeInMillis);
            key = DateFormat.format("yyyyMMdd", tempDate.getTime()).toString();
        } catch (Throwable ed) {
            ed.printStackTrace();
            key = "";
        }
        if (dateStats.containsKey(key)) {
            return dateStats.get(key);
        }
        return null;
    }

    /**
     * Walks one day at a time from begin up to, but not including, end's day, adding a paused
     * placeholder for each day missing from either map. Each new dateStats entry gets addElapsed
     * with the elapsedMillis of the latest existing entry met earlier in the walk; days before any
     * existing entry get 0.
     */
    public void prepareDateMaps(long begin, java.util.Calendar end) {
        java.util.Calendar calc = java.util.Calendar.getInstance();
        calc.setTimeInMillis(begin);

        long lastElapsed = 0;
        // Compares year and day of year only, so time of day is ignored. begin must fall on or
        // before end's day; when both fall on the same day nothing is added.
        while (!(calc.get(YEAR) == end.get(YEAR) && calc.get(DAY_OF_YEAR) == end.get(DAY_OF_YEAR))) {
            String key;
            try {
                Date tempDate = new Date();
                tempDate.setTime(calc.getTimeInMillis());
                key = DateFormat.format("yyyyMMdd", tempDate.getTime()).toString();
            } catch (Throwable ed) {
                ed.printStackTrace();
                key = "";
            }
            if (!markedDates.containsKey(key)) {
                ElapsedHours eh = new ElapsedHours();
                eh.paused = true;
                markedDates.put(key, eh);
            }
            if (!dateStats.containsKey(key)) {
                ElapsedHours eh = new ElapsedHours();
                eh.paused = true;
                eh.addElapsed(lastElapsed);
                dateStats.put(key, eh);
            } else {
                lastElapsed = dateStats.get(key).elapsedMillis;
            }
            // add carries DAY_OF_YEAR into the next year, so the walk crosses year ends.
            calc.add(DAY_OF_YEAR, 1);
        }
    }

    /**
     * Returns null for an out-of-range index instead of throwing.
     */
    public DietPlanRecordDietPlanTable getRecordAt(int index) {
        if (index >= 0 && index < records.size()) {
            return records.get(index);
        }
        return null;
    }

    /**
     * Compares year, then month, then day against the clock. The widget Calendar uses 1-based
     * months, hence the +1. Example: today is day 10 of month 4; day 10 of month 4 is true, day 11
     * is false, and any day of month 3 is true.
     */
    public boolean isOnOrBeforeToday(Calendar date) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        int year = calendar.get(YEAR);
        int month = calendar.get(MONTH) + 1;
        int day = calendar.get(DAY_OF_MONTH);

        if (date.getYear() < year) {
            return true;
        } else if (date.getYear() == year) {
            if (date.getMonth() < month) {
                return true;
            } else if (date.getMonth() == month) {
                return date.getDay() <= day;
            }
        }
        return false;
    }

    /**
     * A disabled button is drawn at 39% opacity and stops taking clicks, while its listener stays
     * attached.
     */
    public void setAddButtonEnabled(boolean enabled) {
        if (enabled) {
            this.addButton.setAlpha(1.0f);
            this.addButton.setClickable(true);
        } else {
            this.addButton.setAlpha(0.39f);
            this.addButton.setClickable(false);
        }
    }

    /**
     * The parameter shadows the static records field. Its first element is taken as the earliest
     * record, so the lower bound is one month before the earlier of now and that record's start
     * time. The upper bound is the end of the current month; all three pagers are then rebuilt,
     * and the view scrolls back to currentYear/currentMonth.
     */
    public void updateCalendarRange(List<DietPlanRecordDietPlanTable> records) {
        int year = currentYear;
        int month = currentMonth;

        long minDate = System.currentTimeMillis();
        if (records != null && !records.isEmpty()) {
            long firstRecordDate = records.get(0).getStartEatTime();
            minDate = Math.min(minDate, firstRecordDate);
        }
        java.util.Calendar endMonth = java.util.Calendar.getInstance();
        int endYear = endMonth.get(YEAR);
        int endMM = endMonth.get(MONTH) + 1;
        // The same Calendar first supplies today's year and month for the upper bound, then is
        // reset to minDate and stepped back one month. The two reads above must therefore come
        // before this line. Example: minDate in month 1 of year Y becomes month 12 of year Y-1.
        endMonth.setTimeInMillis(minDate);
        endMonth.add(MONTH, -1); // range额外多一个月
        CalendarView view = calendarView;
        int startYear = endMonth.get(YEAR);
        int startMM = endMonth.get(MONTH) + 1;
        Calendar minCalendar = new Calendar();
        minCalendar.setYear(startYear);
        minCalendar.setMonth(startMM);
        minCalendar.setDay(1);
        Calendar maxCalendar = new Calendar();
        maxCalendar.setYear(endYear);
        maxCalendar.setMonth(endMM);
        // The upper day is fixed at 31, covering the whole last month whatever its length.
        maxCalendar.setDay(31);
        // The new bounds apply only when the minimum is not after the maximum. The listener reset
        // and the scroll at the end run either way.
        if (minCalendar.compareTo(maxCalendar) <= 0) {
            CalendarViewDelegate delegate = view.delegate;
            delegate.minYear = startYear;
            delegate.minYearMonth = startMM;
            delegate.minYearDay = 1;
            delegate.maxYear = endYear;
            delegate.maxYearMonth = endMM;
            delegate.maxYearDay = 31;
            // Same page-index formula as the confirm button, recomputed against the new minimum.
            delegate.currentMonthViewItem = (delegate.currentDate.getYear() - delegate.minYear) * 12
                    + delegate.currentDate.getMonth() - delegate.minYearMonth;
            view.weekPager.notifyDataSetChanged();
            view.yearPager.notifyDataSetChanged();
            view.monthPager.notifyDataSetChanged();
            // A selection left outside the new bounds moves to the range's minimum and also
            // becomes the index date.
            if (!view.isInRange(view.delegate.selectedCalendar)) {
                view.delegate.selectedCalendar = view.delegate.getMinRangeCalendar();
                view.delegate.updateSelectedCalendar();
                view.delegate.indexCalendar = view.delegate.selectedCalendar;
            }

            WeekViewPager weekPager = view.weekPager;
            weekPager.isUpdateWeekView = true;
            weekPager.notifyDataSetChanged();
            weekPager.isUpdateWeekView = false;
            // Only the visible pager replays its selection to the inner and public select
            // listeners and to the parent layout.
            if (weekPager.getVisibility() == View.VISIBLE) {
                weekPager.isUsingScrollToCalendar = true;
                Calendar selected = weekPager.delegate.selectedCalendar;
                weekPager.updateSelected(selected, false);
                CalendarView.OnInnerDateSelectedListener innerListener = weekPager.delegate.innerListener;
                if (innerListener != null) {
                    innerListener.onWeekDateSelected(selected, false);
                }
                CalendarView.OnCalendarSelectListener selectListener = weekPager.delegate.calendarSelectListener;
                if (selectListener != null) {
                    selectListener.onCalendarSelect(selected, false);
                }
                weekPager.parentLayout.updateSelectWeek(CalendarUtil.getWeekOfMonth(selected, weekPager.delegate.weekStart));
            }

            MonthViewPager monthPager = view.monthPager;
            monthPager.isUpdateMonthView = true;
            monthPager.notifyDataSetChanged();
            monthPager.isUpdateMonthView = false;
            if (monthPager.getVisibility() == View.VISIBLE) {
                // Unlike the confirm path, the scroll flag is cleared and the jump is not
                // animated.
                monthPager.isUsingScrollToCalendar = false;
                Calendar selected = monthPager.delegate.selectedCalendar;
                int item = (selected.getYear() - monthPager.delegate.minYear) * 12
                        + selected.getMonth() - monthPager.delegate.minYearMonth;
                monthPager.setCurrentItem(item, false);
                BaseMonthView monthView = (BaseMonthView) monthPager.findViewWithTag(item);
                if (monthView != null) {
                    monthView.setSelectedCalendar(monthPager.delegate.indexCalendar);
                    monthView.invalidate();
                    CalendarLayout parentLayout = monthPager.parentLayout;
                    if (parentLayout != null) {
                        parentLayout.updateSelectPosition(monthView.getSelectedIndex(monthPager.delegate.indexCalendar));
                    }
                }
                CalendarLayout parentLayout = monthPager.parentLayout;
                if (parentLayout != null) {
                    parentLayout.updateSelectWeek(CalendarUtil.getWeekOfMonth(selected, monthPager.delegate.weekStart));
                }
                CalendarView.OnInnerDateSelectedListener innerListener = monthPager.delegate.innerListener;
                if (innerListener != null) {
                    innerListener.onMonthDateSelected(selected, false);
                }
                CalendarView.OnCalendarSelectListener selectListener = monthPager.delegate.calendarSelectListener;
                if (selectListener != null) {
                    selectListener.onCalendarSelect(selected, false);
                }
                // Refreshes the pager height after the page change, since months can span
                // different row counts.
                monthPager.updateMonthViewHeight();
            }

            YearViewPager yearPager = view.yearPager;
            yearPager.isUpdateYearView = true;
            yearPager.notifyDataSetChanged();
            yearPager.isUpdateYearView = false;
        }
        // Listeners are detached around the scroll back to the shown month and attached again
        // afterwards, as in the confirm case.
        calendarView.setOnCalendarRangeSelectListener(null);
        calendarView.setOnCalendarInterceptListener(null);
        calendarView.scrollToCalendar(year, month, 11);

        setCalendarListener(getContext());
    }

    /**
     * Redraws each month page currently attached to the pager. setType calls it after the mode
     * changes.
     */
    public void invalidateMonthViews() {
        MonthViewPager monthViewPager = calendarView.getMonthViewPager();
        int childCount = monthViewPager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = monthViewPager.getChildAt(i);
            view.invalidate();
        }
    }

    /**
     * Fades overlayView from opaque to transparent over 800 ms at the stored cell position. It
     * does nothing when the overlay is missing, when any cell value is 0, or when the shown page
     * is not the current month.
     */
    public void playHintAnimation() {
        if (overlayView == null) {
            return;
        }

        if (itemX == 0 || itemY == 0 || itemWidth == 0 || itemHeight == 0) {
            return;
        }

        java.util.Calendar calendar = java.util.Calendar.getInstance();
        int year = calendar.get(YEAR), month = calendar.get(MONTH) + 1;
        if (currentYear != year || currentMonth != month) {
            return;
        }

        overlayView.setVisibility(View.VISIBLE);
        // The layout params are reassigned only when the width differs, and the height is updated
        // together with it.
        if (overlayView.getWidth() != itemWidth) {
            ViewGroup.LayoutParams layoutParams = overlayView.getLayoutParams();
            layoutParams.width = itemWidth;
            layoutParams.height = itemHeight;
            overlayView.setLayoutParams(layoutParams);
        }
        overlayView.setX(itemX);
        // The vertical position adds 33 dp, converted with the system density and rounded.
        // Example: density 2.75 gives 91 px.
        int offsetY = (int) (33 * Resources.getSystem().getDisplayMetrics().density + 0.5f);
        overlayView.setY(itemY + offsetY);

        int duration = 800;
        AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.0f);
        alpha.setDuration(duration);
        alpha.setInterpolator(new LinearInterpolator());
        alpha.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                overlayView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        overlayView.startAnimation(alpha);
        // Both this task and the end callback hide the overlay after the same 800 ms.
        overlayView.postDelayed(new Runnable() {
            @Override
            public void run() {
                overlayView.setVisibility(View.INVISIBLE);
            }
        }, duration);
    }

    /**
     * Installs new range and intercept listeners on the calendar. Callers that change the
     * selection themselves detach both first.
     */
    public void setCalendarListener(Context context) {
        calendarView.setOnCalendarRangeSelectListener(new CalendarView.OnCalendarRangeSelectListener() {
            @Override
            public void onCalendarSelectOutOfRange(Calendar calendar) {
                // Ends are matched by object identity, so only the exact Calendar instance that
                // was stored is cleared.
                if (startDate == calendar) {
                    startDate = null;
                }
                if (endDate == calendar) {
                    endDate = null;
                }
                if (startDate == null || endDate == null || !selectedRangeContainAllRecordDays()) {
                    setAddButtonEnabled(false);
                } else {
                    setAddButtonEnabled(true);
                }
            }

            @Override
            public void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange) {

            }

            @Override
            public void onCalendarRangeSelect(Calendar calendar, boolean isEnd) {
                if (isEnd) {
                    endDate = calendar;
                } else {
                    startDate = calendar;
                }
                if (startDate == null || endDate == null || startDate == endDate || !selectedRangeContainAllRecordDays()) {
                    setAddButtonEnabled(false);
                } else {
                    setAddButtonEnabled(true);
                }
            }

            // Checks only that some record starts on startDate's day and some record starts on
            // endDate's day; days in between are not examined. Each record is tested against the
            // start first, so a record on the start day never counts for the end. A null or empty
            // list gives false. Example: records starting on days 3, 7 and 10 pass for range 3..10
            // but fail for 3..9.
            private boolean selectedRangeContainAllRecordDays() {
                boolean contain = false;
                boolean startOK = false;
                boolean endOK = false;
                if (records != null && !records.isEmpty()) {
                    for (DietPlanRecordDietPlanTable dietPlanRecordDietPlanTable : records) {
                        java.util.Calendar calendar = java.util.Calendar.getInstance();
                        calendar.setTimeInMillis(dietPlanRecordDietPlanTable.getStartEatTime());
                        if (calendar.get(YEAR) == startDate.getYear() && calendar.get(MONTH) + 1 == startDate.getMonth() && calendar.get(DAY_OF_MONTH) == startDate.getDay()) {
                            startOK = true;
                        } else if (calendar.get(YEAR) == endDate.getYear() && calendar.get(MONTH) + 1 == endDate.getMonth() && calendar.get(DAY_OF_MONTH) == endDate.getDay()) {
                            endOK = true;
                        }
                    }
                    contain = startOK && endOK;
                }
                return contain;
            }
        });
        calendarView.setOnCalendarInterceptListener(new CalendarView.OnCalendarInterceptListener() {
            @Override
            public boolean onCalendarIntercept(Calendar calendar) {
                // In type 0 every day is intercepted, so taps go to onCalendarInterceptClick
                // instead of range selection. In type 1 only days after today are intercepted, so
                // a range can cover only past days and today.
                return viewType == 0 || !isOnOrBeforeToday(calendar);
            }

            @Override
            public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {
                // Non-click calls, such as the confirm button's, do nothing. A tapped future day
                // shows a toast.
                if (isClick && isOnOrBeforeToday(calendar)) {
                    if (viewType == 0) {
                        // 查找开始时间在所点日期的记录
                        DietPlanRecordDietPlanTable currentRecord = null;
                        if (records != null && !records.isEmpty()) {
                            // Finds the first record that starts on the tapped day. Records with
                            // start time -1 are skipped.
                            for (DietPlanRecordDietPlanTable record : records) {
                                java.util.Calendar calc = java.util.Calendar.getInstance();
                                if (record.getStartEatTime() == -1) {
                                    calc.setTimeInMillis(record.getEndEatTime());
                                    continue;
                                }
                                calc.setTimeInMillis(record.getStartEatTime());
                                if (calc.get(YEAR) == calendar.getYear() && calc.get(MONTH) + 1 == calendar.getMonth() && calc.get(DAY_OF_MONTH) == calendar.getDay()) {
                                    currentRecord = record;
                                    break;
                                }
                            }
                        }
                        if (currentRecord == null || currentRecord.getStartEatTime() != -1) {
                            if (records != null && !records.isEmpty()) {
                                // While the last record has start time -1, no dialog opens for any
                                // day.
                                if (records.get(records.size() - 1).getStartEatTime() == -1) {
                                    return;
                                }
                            }
                            // A day with no record opens the add dialog. A record ending at -1
                            // shows a toast. Any other end value gets no reaction.
                            if (currentRecord == null || currentRecord.getEndEatTime() <= 0) {
                                if (currentRecord == null) { // 当日没有记录，打开添加窗口
                                    // Builds a java.util.Calendar for the tapped day, turning the
                                    // widget's 1-based month back into 0-based; the time of day
                                    // stays the current time. Example: widget month 3 sets MONTH
                                    // to 2.
                                    java.util.Calendar calc = java.util.Calendar.getInstance();
                                    calc.set(YEAR, calendar.getYear());
                                    calc.set(MONTH, calendar.getMonth() - 1);
                                    calc.set(DAY_OF_MONTH, calendar.getDay());
                                    PopupConfig config = new PopupConfig();
                                    config.dismissOnTouchOutside = Boolean.TRUE;
                                    config.moveUpToKeyboard = true;
                                    BasePopupView popup = new AddEatDialog(getContext(), calc, null);
                                    popup.popupInfo = config;
                                    popup.show();
                                } else if (currentRecord.getEndEatTime() == -1) {
                                    CommonUtils.showToast("当天有正在执行的计划");
                                }
                            }
                        }
                    }
                } else if (isClick) {
                    CommonUtils.showToast("时间不能超过当前时间");
                }
            }
        });
    }

    /**
     * Any non-zero type shows the range tabs, but the value is stored in viewType as given. Type 1
     * hides monthTab with INVISIBLE so it keeps its space, while type 0 removes weekTab with GONE.
     * The month pages are redrawn afterwards.
     */
    public void setType(int type) {
        if (type == 0) {
            monthTab.setVisibility(View.VISIBLE);
            weekTab.setVisibility(View.GONE);
        } else {
            monthTab.setVisibility(View.INVISIBLE);
            weekTab.setVisibility(View.VISIBLE);
        }
        viewType = type;
        invalidateMonthViews();
    }

}
