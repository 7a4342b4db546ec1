/*
 * Lets the user pick the start and end of an eating window, using hour and minute wheels plus
 * day-step buttons for each, then validates the window and stores it as a
 * DietPlanRecordDietPlanTable. The constructor settles both calendars, and onCreate binds the
 * wheels and labels to them. One shared click listener moves days and refreshes the labels. On
 * confirm it copies the wheel positions into the calendars before checking them against each
 * other, the current time and the last entry of MonthItemView.records. A passing record goes
 * through deleteContainTimeAll and insert on an IO thread via RxTask, and the dialog closes
 * afterwards on the UI thread.
 */
package com.ralredex.dietplan.module.main.month.dialog;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.guide.step.adapter.StringWheelAdapter;
import app.util.CommonUtils;
import app.util.ElapsedTimeId;
import app.rx.task.RxTask;

import com.contrarywind.view.WheelView;
import com.lxj.xpopup.core.CenterPopupView;
import com.ralredex.dietplan.module.main.month.MonthItemView;
import com.ralredex.dietplan.repository.room.DietPlanDB;
import com.ralredex.dietplan.repository.room.entity.DietPlanRecordDietPlanTable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AddEatTimeDialog extends CenterPopupView {

    public Calendar startCalendar;
    public Calendar endCalendar;

    /**
     * Starts null, so the first confirm creates a new record with an id from ElapsedTimeId; later
     * confirms reuse and overwrite that same record.
     */
    public DietPlanRecordDietPlanTable record = null;

    public AddEatTimeDialog(Context context, Calendar calendarStart, Calendar calendarEnd,
                            DietPlanRecordDietPlanTable record) {
        super(context);
        this.startCalendar = calendarStart;
        // With no end given, the start becomes 10:00:00.000 of its own day and the end a copy set
        // to 20:00, giving a ten-hour default window on that day.
        if (calendarEnd != null){
            this.endCalendar = calendarEnd;
        } else {
            startCalendar.set(Calendar.HOUR_OF_DAY, 10);
            startCalendar.set(Calendar.MINUTE, 0);
            startCalendar.set(Calendar.SECOND, 0);
            startCalendar.set(Calendar.MILLISECOND, 0);

            endCalendar = Calendar.getInstance();
            endCalendar.setTimeInMillis(startCalendar.getTimeInMillis());
            endCalendar.set(Calendar.HOUR_OF_DAY, 20);
        }
    }

    public WheelView startHourWheel;
    public WheelView startMinuteWheel;

    public WheelView endHourWheel;
    public WheelView endMinuteWheel;

    public TextView dateLabel;
    public TextView endDateLabel;

    @Override
    public void onCreate() {
        startHourWheel = findViewById(2131296377);
        startMinuteWheel = findViewById(2131296378);
        endHourWheel = findViewById(2131296736);
        endMinuteWheel = findViewById(2131296737);

        dateLabel = findViewById(2131296381);
        endDateLabel = findViewById(2131296740);

        styleWheel(startHourWheel);
        styleWheel(startMinuteWheel);
        styleWheel(endHourWheel);
        styleWheel(endMinuteWheel);

        // Each wheel item's index equals the number it shows (item 7 reads 07), so setCurrentItem
        // with a calendar field selects that value, and getCurrentItem later returns the hour 0–23
        // or the minute 0–59 directly.
        startHourWheel.setAdapter(new StringWheelAdapter(createNumberList(24)));
        startMinuteWheel.setAdapter(new StringWheelAdapter(createNumberList(60)));
        startHourWheel.setCurrentItem(startCalendar.get(Calendar.HOUR_OF_DAY));
        startMinuteWheel.setCurrentItem(startCalendar.get(Calendar.MINUTE));

        endHourWheel.setAdapter(new StringWheelAdapter(createNumberList(24)));
        endMinuteWheel.setAdapter(new StringWheelAdapter(createNumberList(60)));
        endHourWheel.setCurrentItem(endCalendar.get(Calendar.HOUR_OF_DAY));
        endMinuteWheel.setCurrentItem(endCalendar.get(Calendar.MINUTE));

        // Day-step buttons, the dismiss button and the confirm button all go to clickListener,
        // which picks the action by view id.
        findViewById(2131296380).setOnClickListener(clickListener);
        findViewById(2131296379).setOnClickListener(clickListener);

        findViewById(2131296739).setOnClickListener(clickListener);
        findViewById(2131296738).setOnClickListener(clickListener);

        findViewById(2131296432).setOnClickListener(clickListener);
        findViewById(2131297245).setOnClickListener(clickListener);

        // Must run after the labels are found above, since refreshDateLabels writes straight into
        // dateLabel and endDateLabel.
        refreshDateLabels();

    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case 2131296380:
                    // Day steps change only the date. Hours and minutes are taken from the wheels
                    // at confirm, so the wheel positions survive day changes.
                    startCalendar.add(Calendar.DAY_OF_YEAR, -1);
                    refreshDateLabels();
                    break;
                case 2131296379:
                    startCalendar.add(Calendar.DAY_OF_YEAR, 1);
                    refreshDateLabels();
                    break;
                case 2131296739:
                    endCalendar.add(Calendar.DAY_OF_YEAR, -1);
                    refreshDateLabels();
                    break;
                case 2131296738:
                    endCalendar.add(Calendar.DAY_OF_YEAR, 1);
                    refreshDateLabels();
                    break;
                case 2131296432:
                    dismiss();
                    break;
                case 2131297245:
                    // Seconds and milliseconds stay as the constructor left them, which is zero on
                    // the default path.
                    startCalendar.set(Calendar.HOUR_OF_DAY, startHourWheel.getCurrentItem());
                    startCalendar.set(Calendar.MINUTE, startMinuteWheel.getCurrentItem());

                    endCalendar.set(Calendar.HOUR_OF_DAY, endHourWheel.getCurrentItem());
                    endCalendar.set(Calendar.MINUTE, endMinuteWheel.getCurrentItem());


                    // Equal times are rejected too, so the window must be at least one minute
                    // long; for example, 10:00 to 10:00 on the same day fails, and so does an end
                    // date stepped before the start.
                    if (endCalendar.getTimeInMillis() <= startCalendar.getTimeInMillis()){
                        CommonUtils.showToast("结束时间不能小于开始时间");
                        return;
                    }

                    // The end must already be in the past, so a window ending later today is
                    // refused until that time has passed.
                    if (endCalendar.getTimeInMillis() >= System.currentTimeMillis()){
                        CommonUtils.showToast("结束时间不能大于当前时间");
                        return;
                    }

                    if (record == null){
                        record = new DietPlanRecordDietPlanTable();
                        record.setRecordId(ElapsedTimeId.elapsedRealtimeString());
                    }

                    record.setStartEatTime(startCalendar.getTimeInMillis());
                    record.setEndEatTime(endCalendar.getTimeInMillis());

                    // Only the newest entry of the shared MonthItemView.records list is checked. A
                    // start of -1 there refuses any window. An end of -1 refuses windows ending
                    // after that entry's start; for example, a last start of 08:00 today with end
                    // -1 and a new end of 09:00 today fails.
                    if (MonthItemView.records != null && !MonthItemView.records.isEmpty()){
                        final DietPlanRecordDietPlanTable lastRecord = MonthItemView.records.get(
                                MonthItemView.records.size() - 1);

                        if (lastRecord.getStartEatTime() == -1){
                            CommonUtils.showToast("设置的时间和当前计划时间冲突");
                            return;
                        }

                        if (lastRecord.getEndEatTime() == -1 &&
                                record.getEndEatTime() > lastRecord.getStartEatTime()){
                            CommonUtils.showToast("设置的时间和当前计划时间冲突");
                            return;
                        }
                    }

                    // deleteContainTimeAll runs before insert in the same background task, so
                    // whatever it removes for this span cannot include the record being inserted;
                    // the dialog closes only after both have run.
                    CommonUtils.executeTask(new RxTask<Object, Object>("") {
                        @Override
                        public Object doInIOThread(Object o) {
                            DietPlanDB.Companion companion = DietPlanDB.Companion;
                            companion.getInstance().dietPlanRecordDao().deleteContainTimeAll(
                                    startCalendar.getTimeInMillis(), endCalendar.getTimeInMillis());
                            companion.getInstance().dietPlanRecordDao().insert(record);
                            Log.d("DietPlanRecordInsert","AddEatTimeDialog，case R.id.ok>>>"+record.toString());
                            return null;
                        }

                        @Override
                        public void doInUIThread(Object o) {
                            AddEatTimeDialog.this.dismiss();
                        }
                    });
                    break;
            }
        }
    };

    /**
     * Builds n two-digit labels from 0 to n-1, zero-padded below 10; createNumberList(24) gives 00
     * to 23, and 60 gives 00 to 59.
     */
    public final List<String> createNumberList(int n){
        List<String> list = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            if (i < 10){
                list.add("0" + i);
            } else {
                list.add("" + i);
            }
        }
        return list;
    }

    /**
     * Cyclic wheels let 23 roll over to 00 and 59 to 00, so the user can scroll past either end.
     */
    public final void styleWheel(WheelView wheelView){
        wheelView.setCyclic(true);
        wheelView.setDividerColor(getContext().getResources().getColor(2131099882));
        wheelView.setTextColorCenter(getContext().getResources().getColor(2131099752));
        wheelView.setTextColorOut(getContext().getResources().getColor(2131099752));
        wheelView.setItemsVisibleCount(3);
        wheelView.setAlphaGradient(true);
        wheelView.setLineSpacingMultiplier(2.5f);
        wheelView.setTextSize(16);
    }

    /**
     * Each label is formatted separately, with a comma before the weekday in the start pattern
     * only. A failed format leaves that one label empty rather than stopping the refresh.
     */
    public void refreshDateLabels(){
        String endText = "";
        String startText;
        try {
            Date date = new Date();
            date.setTime(startCalendar.getTimeInMillis());
            startText = DateFormat.format("M月d日, EE", date.getTime()).toString();
        } catch (Throwable e) {
            e.printStackTrace();
            startText = "";
        }
        dateLabel.setText(startText);
        try {
            Date date = new Date();
            date.setTime(endCalendar.getTimeInMillis());
            endText = DateFormat.format("M月d日 EE", date.getTime()).toString();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        endDateLabel.setText(endText);
    }

    @Override
    public int getImplLayoutId() {
        return 2131492991;
    }
}
