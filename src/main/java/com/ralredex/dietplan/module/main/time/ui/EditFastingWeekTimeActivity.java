/*
 * Edits the daily fasting windows of one diet plan record passed in the "data" extra.
 * performDataRequest checks the record, stores the "type" extra and builds one FastingTimeWeekData
 * per week entry, and refreshWeekList rebuilds that list and hands it to the adapter. Day labels
 * start at the record's start-eat time and advance one day per entry, using "今天" or a weekday
 * name. onViewInitialized sets the adapter on the RecyclerView and wires the back, reset and
 * confirm listeners, which receive this activity.
 */
package com.ralredex.dietplan.module.main.time.ui;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.fasting.click.WeekTimeBackClickListener;
import app.fasting.click.WeekTimeResetClickListener;
import app.fasting.click.WeekTimeSaveClickListener;
import app.dietplan.util.DietPlanHelper;
import app.util.CommonUtils;

import com.ralredex.dietplan.R;
import com.ralredex.dietplan.base.BaseActivity;
import com.ralredex.dietplan.module.main.time.adapter.WeekTimeFastingEditAdapter;
import com.ralredex.dietplan.repository.data.FastingTimeWeekData;
import com.ralredex.dietplan.repository.room.entity.DietPlanRecordDietPlanTable;
import com.ralredex.dietplan.repository.room.entity.DietPlanWeekRecordBean;

import java.util.ArrayList;
import java.util.Calendar;

public final class EditFastingWeekTimeActivity extends BaseActivity {
    public static final int defaultValue = 0;
    /**
     * Created lazily by getWeekDataList, so callers never see null.
     */
    public ArrayList<FastingTimeWeekData> weekDataList;
    public int fastingType;
    public DietPlanRecordDietPlanTable recordEntity;
    public WeekTimeFastingEditAdapter weekAdapter;

    public final ArrayList<FastingTimeWeekData> getWeekDataList() {
        if (weekDataList == null) {
            weekDataList = new ArrayList<>();
        }
        return weekDataList;
    }

    /**
     * Clears the list before rebuilding it from recordEntity, so repeated calls do not duplicate
     * entries; with no record the list is left empty.
     */
    public void refreshWeekList() {
        getWeekDataList().clear();
        final Calendar calendar = Calendar.getInstance();
        if (recordEntity == null) return;
        calendar.setTimeInMillis(recordEntity.getStartEatTime());
        if (recordEntity == null) return;
        final ArrayList<DietPlanWeekRecordBean> weekRecordList = recordEntity.getWeekList();
        if (weekRecordList != null) {
            for (DietPlanWeekRecordBean record : weekRecordList) {
                FastingTimeWeekData weekData = new FastingTimeWeekData(
                        record.getType(),
                        record.getStart(),
                        record.getEnd(),
                        DietPlanHelper.isSameDay(calendar.getTimeInMillis()) ? "今天" : DietPlanHelper.weekdayName(calendar.getTimeInMillis()));
                getWeekDataList().add(weekData);
                // One calendar day per entry. Example: a start-eat time on a Monday with seven
                // entries labels Monday through Sunday in order.
                calendar.add(Calendar.DATE, 1);
            }
        }
        // Whichever of this method and onViewInitialized runs first creates the adapter, and both
        // then share that single instance.
        if (weekAdapter == null) {
            weekAdapter = new WeekTimeFastingEditAdapter(new ArrayList<>());
        }
        weekAdapter.setList(getWeekDataList());
    }

    @Override
    public int provideContentView() {
        return R.layout.diet_plan_week_time_fasting_edit_activity;
    }

    @Override
    public void performDataRequest() {
        // A missing extra or one of another type becomes null.
        DietPlanRecordDietPlanTable field = getIntent().getSerializableExtra("data") instanceof DietPlanRecordDietPlanTable ? (DietPlanRecordDietPlanTable) getIntent().getSerializableExtra("data") : null;
        // A null record, or one without a non-empty week list, shows an error toast and closes the
        // activity.
        if (field == null || field.getWeekList() == null || field.getWeekList().isEmpty()) {
            CommonUtils.showToast("数据有误");
            finish();
        } else {
            // The fasting type defaults to 0 when the intent carries no "type" extra.
            this.fastingType = getIntent().getIntExtra("type", 0);
            recordEntity = field;
            final Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(recordEntity.getStartEatTime());
            final ArrayList<DietPlanWeekRecordBean> list = recordEntity == null ? null : recordEntity.getWeekList();
            if (list != null) {
                for (DietPlanWeekRecordBean record : list) {
                    FastingTimeWeekData weekData = new FastingTimeWeekData(
                            record.getType(),
                            record.getStart(),
                            record.getEnd(),
                            DietPlanHelper.isSameDay(calendar.getTimeInMillis()) ? "今天" : DietPlanHelper.weekdayName(calendar.getTimeInMillis()));
                    getWeekDataList().add(weekData);
                    calendar.add(Calendar.DATE, 1);
                }
            }
            refreshWeekList();
        }
    }

    @Override
    public void onViewInitialized() {
        ((ImageView) findViewById(R.id.iv_settings_back)).setOnClickListener(new WeekTimeBackClickListener(this));
        ((TextView) findViewById(R.id.tv_reset)).setOnClickListener(new WeekTimeResetClickListener(this));
        RecyclerView weekLayout = findViewById(R.id.recycler_fasting_week_time);
        if (weekAdapter == null) {
            weekAdapter = new WeekTimeFastingEditAdapter(new ArrayList<>());
        }
        weekLayout.setAdapter(weekAdapter);
        ((TextView) findViewById(R.id.tv_confirm)).setOnClickListener(new WeekTimeSaveClickListener(this));
    }


}
