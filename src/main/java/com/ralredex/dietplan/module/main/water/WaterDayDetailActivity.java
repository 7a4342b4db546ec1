/*
 * Shows one day's water intake: the day's total, the goal progress as text, two waves and an
 * animated bar, and the list of that day's drink records. performDataRequest reads the day from
 * the intent and the goal and cup size from the cache, then loadDay runs two database queries, one
 * for the day's sum and one for the record list. refreshProgress redraws everything from the
 * shared fields drankAmount, targetAmount and cupSize. addWaterRecord sets pendingGoalCheck so
 * that the next refresh can show one completion dialog when the goal or its halfway mark is
 * crossed.
 */
package com.ralredex.dietplan.module.main.water;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.main.water.WaterAddClick;
import app.main.water.WaterBackClick;
import app.main.water.WaterDateClick;
import app.main.water.WaterDeleteItemListener;
import app.main.water.WaterGoalClick;
import app.main.water.WaterLayoutListener;
import app.main.water.WaterLoadConsumer;
import app.main.water.WaterLoadErrorConsumer;
import app.main.water.WaterNextDayClick;
import app.main.water.WaterNoopClick;
import app.main.water.WaterPrevDayClick;
import app.main.water.WaterUnitClick;

import app.dietplan.util.DietPlanHelper;
import app.store.cache.CacheManager;
import app.util.CommonUtils;
import app.rx.task.RxTask;
import app.textutil.StringHelper;
import app.ui.anim.progress.WaterDrinkingListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.ralredex.dietplan.R;
import com.ralredex.dietplan.base.BaseActivity;
import com.ralredex.dietplan.module.main.water.adapter.WaterDrinkRecordAdapter;
import com.ralredex.dietplan.repository.room.DietPlanDB;
import com.ralredex.dietplan.repository.room.entity.WaterRecordDietPlanTable;
import com.ralredex.dietplan.widget.dialog.DietPlanWaterDrinkCompleteDialog;
import com.ralredex.dietplan.widget.view.WaterDrinkingProgressBar;
import com.ralredex.dietplan.widget.wave.WaterWaveView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public final class WaterDayDetailActivity extends BaseActivity {
    /**
     * Opens this screen through Navigator.start, which fills the intent extra that
     * performDataRequest reads.
     */
    public static final Navigator Companion = new Navigator();
    public final WaterDrinkRecordAdapter recordAdapter;
    public View recyclerTopView;
    public int drankAmount;
    public int cupSize;
    public TextView cupSizeText;
    public boolean needsSync;
    public TextView tipView;
    public WaterWaveView waveView;
    /**
     * Set by addWaterRecord and cleared after a dialog is shown, so each added cup can raise at
     * most one dialog.
     */
    public boolean pendingGoalCheck;
    public int targetAmount;
    public TextView headerTitleView;
    public TextView targetText;
    public TextView percentText;
    public TextView remainingText;
    public View noDataView;
    public TextView drankText;
    /**
     * Held so that a new day's sum query can dispose of the previous one, and so onDestroy can
     * dispose of it.
     */
    public Disposable dayQueryDisposable;
    public TextView dateText;
    public Calendar selectedDate;
    public Disposable recordsDisposable;
    /**
     * Captured when the activity is built; isToday and isBeforeToday compare against this value,
     * not the live clock.
     */
    public Calendar today;
    public Handler hideHandler;
    public WaterWaveView waveViewSecond;
    public RecyclerView recyclerView;
    public WaterDrinkingProgressBar progressBar;

    public WaterDayDetailActivity() {
        new SimpleDateFormat("HH:mm");
        this.needsSync = true;
        this.selectedDate = Calendar.getInstance();
        this.today = Calendar.getInstance();
        // Any message, whatever its content, hides the tip view if it has been bound.
        this.hideHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                Intrinsics.checkNotNullParameter(msg, "msg");
                super.handleMessage(msg);
                TextView textView = WaterDayDetailActivity.this.tipView;
                if (textView == null) {
                    return;
                }
                textView.setVisibility(View.GONE);
            }
        };
        this.recordAdapter = new WaterDrinkRecordAdapter(this, new ArrayList<>());
    }

    @Override
    public int provideContentView() {
        return R.layout.dt_drink_water_dialog;
    }

    @Override
    public void onDestroy() {
        // Both subscriptions are disposed here so that their callbacks cannot update views after
        // the activity is gone.
        Disposable disposable = this.dayQueryDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        Disposable disposable2 = this.recordsDisposable;
        if (disposable2 != null) {
            disposable2.dispose();
        }
        super.onDestroy();
    }

    public final void loadDay(Calendar calendar) {
        this.selectedDate = calendar;
        if (isToday(calendar)) {
            TextView textView = this.dateText;
            if (textView != null) {
                textView.setText("今天");
            }
        } else {
            // When the day is not today, isBeforeToday is true only for an earlier day, because
            // the equal-day case was already caught by isToday above.
            if (isBeforeToday(calendar)) {
                this.needsSync = true;
            }
            TextView textView2 = this.dateText;
            if (textView2 != null) {
                textView2.setText(formatDate(calendar));
            }
        }
        // This yyyy-MM-dd key matches the yearDay that addWaterRecord stores, so both queries find
        // the records saved for this day.
        String dayKey = formatDate(this.selectedDate);
        // Disposing of the previous query first keeps a slow answer for an older day from
        // overwriting the current one.
        Disposable disposable = this.dayQueryDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        this.dayQueryDisposable = DietPlanDB.Companion.getInstance().getWaterRecordDao().queryCurrentDaySumWater(dayKey).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new WaterLoadConsumer(this), new WaterLoadErrorConsumer(this), Functions.EMPTY_ACTION, Functions.emptyConsumer());
        loadRecords(this.selectedDate);
    }

    public final void setTargetAmount(int n) {
        TextView textView = this.targetText;
        if (textView != null) {
            textView.setText(n + "ml");
        }
        this.targetAmount = n;
        // Updating the goal redraws the progress, so targetAmount must be nonzero because
        // refreshProgress divides by it.
        refreshProgress();
    }

    public final void setCupSize(int n) {
        TextView textView = this.cupSizeText;
        if (textView != null) {
            textView.setText(n + "ml");
        }
        this.cupSize = n;
        refreshRemainingText();
    }

    public final void setUnit(int n) {
        // The cache key is the same one that performDataRequest reads, so the chosen cup size is
        // kept across visits; the bus event is sent after 100 ms.
        CacheManager.getNetworkCache().saveInt("Water_UNIT", n);
        setCupSize(n);
        LiveEventBus.get("Water_UNIT").postDelay(Integer.valueOf(n), 100L);
    }

    public final void refreshProgress() {
        int drank = this.drankAmount;
        int target = this.targetAmount;
        // Show the completion dialog once when the goal is crossed by the latest cup
        if (drank >= target && drank - this.cupSize < target && this.pendingGoalCheck) {
            new DietPlanWaterDrinkCompleteDialog(this, 2131820777, false, false).show();
            this.pendingGoalCheck = false;
        }
        int drank2 = this.drankAmount;
        // With a target of 2000 the halfway mark is 1000, so a 250 cup that takes the total from
        // 850 to 1100 shows the half dialog.
        int half = this.targetAmount / 2;
        // Same for the halfway mark
        if (drank2 >= half && drank2 - this.cupSize < half && this.pendingGoalCheck) {
            new DietPlanWaterDrinkCompleteDialog(this, 2131820777, false, true).show();
            this.pendingGoalCheck = false;
        }
        refreshRemainingText();
        // Integer division gives a whole percent: 1500 of 2000 gives 75, 1999 of 2000 gives 99,
        // and a total above the target gives more than 100.
        int n = (this.drankAmount * 100) / this.targetAmount;
        updateWaves(n);
        TextView textView = this.percentText;
        if (textView != null) {
            textView.setText(String.valueOf(n));
        }
        TextView textView2 = this.drankText;
        if (textView2 != null) {
            StringHelper.appendAndShow(new StringBuilder(), this.drankAmount, "ml", textView2);
        }
        WaterDrinkingProgressBar bar = this.progressBar;
        if (bar == null) {
            return;
        }
        // A running animation is cancelled first so that two animators do not drive the bar at
        // once.
        ValueAnimator runningAnimator = bar.animator;
        if (runningAnimator != null) {
            runningAnimator.cancel();
        }
        // Animates from the bar's current value to the new percent over the bar's own duration,
        // and the animator is stored on the bar so the next refresh can cancel it.
        ValueAnimator animator = ValueAnimator.ofInt(bar.getCurrentProgress(), n).setDuration(bar.getMoveDuration());
        animator.addUpdateListener(new WaterDrinkingListener(bar));
        animator.start();
        bar.animator = animator;
    }

    public final void updateWaves(int n) {
        WaterWaveView waterWaveView = this.waveView;
        if (waterWaveView != null) {
            // The offset shrinks as the percent grows: on a 400 px wide view, 75 gives 400 - 300 =
            // 100, 0 gives the full width and 100 gives 0.
            waterWaveView.waveOffset = (int) (waterWaveView.getWidth() - ((n / 100.0f) * this.waveView.getWidth()));
            this.waveView.startAnimation();
        }
        WaterWaveView waterWaveView2 = this.waveViewSecond;
        if (waterWaveView2 != null) {
            waterWaveView2.waveOffset = (int) (waterWaveView2.getWidth() - ((n / 100.0f) * this.waveViewSecond.getWidth()));
            this.waveViewSecond.startAnimation();
        }
    }

    public final void loadRecords(Calendar calendar) {
        String formatDate = formatDate(calendar);
        Disposable disposable = this.recordsDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        // Any earlier list query is disposed of above, so only the latest day's list reaches the
        // adapter, on the main thread.
        this.recordsDisposable = DietPlanDB.Companion.getInstance().getWaterRecordDao().queryDataByDay(formatDate).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public final void accept(Object result) {
                List list = (List) result;
                Intrinsics.checkNotNullParameter(WaterDayDetailActivity.this, "this$0");
                try {
                    // A non-empty list shows the record title and removes the no-data header; an
                    // empty list clears the title and adds the no-data view as a header instead.
                    if (list.size() > 0) {
                        TextView textView = WaterDayDetailActivity.this.headerTitleView;
                        if (textView != null) {
                            textView.setText("今日喝水记录");
                        }
                        View view = WaterDayDetailActivity.this.noDataView;
                        if (view != null) {
                            WaterDayDetailActivity.this.recordAdapter.removeHeaderView(view);
                        }
                    } else {
                        TextView textView2 = WaterDayDetailActivity.this.headerTitleView;
                        if (textView2 != null) {
                            textView2.setText("");
                        }
                        View view2 = WaterDayDetailActivity.this.noDataView;
                        if (view2 != null) {
                            WaterDayDetailActivity.this.recordAdapter.addHeaderView(view2);
                        }
                    }
                    // The adapter gets a mutable copy of the list, and any exception in this
                    // callback is logged rather than thrown.
                    WaterDayDetailActivity.this.recordAdapter.setNewInstance(kotlin.collections.CollectionsKt.toMutableList(list));
                } catch (Exception e) {
                    Log.e("Exception", Intrinsics.stringPlus("Exception: ", e.getMessage()));
                }
            }
        }, new Consumer() {
            @Override
            public void accept(Object error) throws Exception {
                // Query errors are received here and nothing else is done with them.
                Throwable th = (Throwable) error;
            }
        }, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    public final void addWaterRecord(Calendar calendar, int n) {
        // Set before the insert so that the next refreshProgress is allowed to show a goal dialog.
        this.pendingGoalCheck = true;
        // The record keeps the chosen day with the current time of day
        Long parseDateToMillis = DietPlanHelper.parseDateToMillis(DietPlanHelper.formatTimeWithPattern(calendar.getTimeInMillis(), "yyyy-MM-dd") + ' ' + DietPlanHelper.formatTimeWithPattern(System.currentTimeMillis(), "HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");
        CommonUtils.runTask(new RxTask<Object, Object>("") {
            @Override
            public void doInUIThread(Object t) {
            }

            @Override
            public Object doInIOThread(Object t) {
                WaterRecordDietPlanTable waterRecordDietPlanTable = new WaterRecordDietPlanTable();
                waterRecordDietPlanTable.setWaterml(n);
                Long l = parseDateToMillis;
                // If parsing the date and time gives null, the record is stored with a time of 0.
                waterRecordDietPlanTable.setDataTime(l == null ? 0L : l.longValue());
                // yearDay uses the same key format that loadDay and loadRecords query by, so the
                // new row is found under the chosen day.
                waterRecordDietPlanTable.setYearDay(formatDate(calendar));
                // The insert runs on the io scheduler and its completion callback does nothing.
                DietPlanDB.Companion.getInstance().getWaterRecordDao().addWeight(waterRecordDietPlanTable).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                });
                return null;
            }
        });
    }

    public final void refreshRemainingText() {
        int i = this.targetAmount - this.drankAmount;
        if (i > 0) {
            // Rounds the cups up: 100 ml still to drink with a 250 ml cup gives ceil(0.4) = 1 cup.
            int ceil = (int) Math.ceil(i / (this.cupSize * 1.0d));
            TextView textView = this.remainingText;
            if (textView == null) {
                return;
            }
            textView.setText("还需再喝" + ceil + "杯");
            return;
        }
        TextView textView2 = this.remainingText;
        if (textView2 == null) {
            return;
        }
        textView2.setText("还需再喝0杯");
    }

    public final String formatDate(Calendar calendar) {
        // MONTH starts at 0, hence the +1.
        // Month and day are zero-padded and the year is not, so month index 0 and day 7 end in
        // -01-07.
        int year = calendar.get(Calendar.YEAR);
        String month = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(calendar.get(Calendar.MONTH) + 1)}, 1));
        Intrinsics.checkNotNullExpressionValue(month, "java.lang.String.format(format, *args)");
        String day = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(calendar.get(Calendar.DAY_OF_MONTH))}, 1));
        Intrinsics.checkNotNullExpressionValue(day, "java.lang.String.format(format, *args)");
        return year + "-" + month + "-" + day;
    }

    public final boolean isToday(Calendar calendar) {
        // Compares year, month and day only, so any time of day on today's date matches; a null
        // argument gives false.
        return calendar != null && this.today != null && calendar.get(Calendar.YEAR) == this.today.get(Calendar.YEAR) && calendar.get(Calendar.MONTH) == this.today.get(Calendar.MONTH) && calendar.get(Calendar.DAY_OF_MONTH) == this.today.get(Calendar.DAY_OF_MONTH);
    }

    // True when the day is not after today
    public final boolean isBeforeToday(Calendar calendar) {
        // A later year gives false here, and an earlier year returns true just below.
        if (calendar != null && this.today != null && calendar.get(Calendar.YEAR) <= this.today.get(Calendar.YEAR)) {
            if (calendar.get(Calendar.YEAR) < this.today.get(Calendar.YEAR)) {
                return true;
            }
            // Within the same year: an earlier month gives true, a later month gives false, and
            // the same month gives true only when the day is not after today's day, so today
            // itself also counts.
            if ((calendar.get(Calendar.YEAR) < this.today.get(Calendar.YEAR) || calendar.get(Calendar.MONTH) <= this.today.get(Calendar.MONTH))
                    && (calendar.get(Calendar.YEAR) >= this.today.get(Calendar.YEAR) && calendar.get(Calendar.MONTH) < this.today.get(Calendar.MONTH) || calendar.get(Calendar.DAY_OF_MONTH) <= this.today.get(Calendar.DAY_OF_MONTH))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onViewInitialized() {
        DietPlanHelper.trackEvent("ys_show");
        // Views are looked up by id, and the setters and refresh methods test these fields for
        // null before use.
        this.progressBar = findViewById(R.id.s_circle_progress);
        this.recyclerView = findViewById(R.id.recyclerView);
        this.targetText = findViewById(R.id.up_target);
        this.cupSizeText = findViewById(R.id.down_target);
        findViewById(R.id.add).setOnClickListener(new WaterAddClick(this));
        this.remainingText = findViewById(R.id.down_tv);
        TextView textView = findViewById(R.id.movetime);
        this.dateText = textView;
        if (textView != null) {
            textView.setOnClickListener(new WaterDateClick(this));
        }
        this.percentText = findViewById(R.id.percent);
        this.tipView = findViewById(R.id.up_tv);
        this.drankText = findViewById(R.id.drank_tv);
        this.waveView = findViewById(R.id.waveview);
        this.waveViewSecond = findViewById(R.id.waveview_1);
        WaterWaveView waterWaveView = this.waveView;
        if (waterWaveView != null) {
            ViewTreeObserver viewTreeObserver = waterWaveView.getViewTreeObserver();
            if (viewTreeObserver != null) {
                // The layout listener is added so that work depending on the wave view's size can
                // run once it is laid out; updateWaves reads getWidth.
                viewTreeObserver.addOnGlobalLayoutListener(new WaterLayoutListener(this));
            }
        }
        View findViewById = findViewById(R.id.dialog_ly);
        if (findViewById != null) {
            findViewById.setOnClickListener(WaterNoopClick.instance);
        }
        findViewById(R.id.top_back).setOnClickListener(new WaterBackClick(this));
        View findViewById2 = findViewById(R.id.left);
        if (findViewById2 != null) {
            findViewById2.setOnClickListener(new WaterPrevDayClick(this));
        }
        View findViewById3 = findViewById(R.id.right);
        if (findViewById3 != null) {
            findViewById3.setOnClickListener(new WaterNextDayClick(this));
        }
        findViewById(R.id.set_target_ll).setOnClickListener(new WaterGoalClick(this));
        findViewById(R.id.set_ml_per_cup_ll).setOnClickListener(new WaterUnitClick(this));
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 != null) {
            recyclerView2.setAdapter(this.recordAdapter);
        }
        // The title row is added as a header at once, while the no-data view is only inflated here
        // and is later added or removed by loadRecords.
        View view = LayoutInflater.from(this).inflate(R.layout.set_appointment_water_row, null);
        this.recyclerTopView = view;
        this.headerTitleView = view == null ? null : (TextView) view.findViewById(R.id.record_tv);
        this.noDataView = LayoutInflater.from(this).inflate(R.layout.dt_drink_water_plan_record_top_layout, null);
        View tv2 = this.recyclerTopView;
        if (tv2 != null) {
            this.recordAdapter.addHeaderView(tv2);
        }
        loadRecords(this.selectedDate);
        // Child clicks on record rows go to WaterDeleteItemListener.
        this.recordAdapter.setOnItemChildClickListener(new WaterDeleteItemListener(this));
    }

    @Override
    public void performDataRequest() {
        // Reads the day put in by Navigator.start under the same key.
        this.selectedDate = (Calendar) getIntent().getSerializableExtra("INIT_CALENDER");
        // The goal defaults to 2000 ml and the cup to 100 ml when nothing has been cached, so the
        // first refresh has a nonzero target.
        setTargetAmount(CacheManager.getNetworkCache().getInt("Water_target", 2000));
        setCupSize(CacheManager.getNetworkCache().getInt("Water_UNIT", 100));
        loadDay(this.selectedDate);
    }

    public final void setRecyclerNoDataView(View noDataView) {
        this.noDataView = noDataView;
    }

    public final void setRecyclerTopView(View recyclerTopView) {
        this.recyclerTopView = recyclerTopView;
    }

    public static final class Navigator {
        /**
         * The navigator argument is not read, and a calendar passed without bit 2 is put into the
         * intent as given.
         */
        public static void start(Navigator navigator, Context context, Calendar calendar, int mask) {
            Calendar instance;
            // Bit 2 of the mask means no day was given: open today
            if ((mask & 2) != 0) {
                instance = Calendar.getInstance();
                Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
            } else {
                instance = calendar;
            }
            Intent intent = new Intent(context, WaterDayDetailActivity.class);
            intent.putExtra("INIT_CALENDER", instance);
            context.startActivity(intent);
        }
    }
}
