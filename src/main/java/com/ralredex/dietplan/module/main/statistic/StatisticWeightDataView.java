/*
 * Shows a weight summary card: initial, goal and change figures, a MotionLayout progress bar, and
 * the three newest weight records. Initial and goal weights come from the CacheManager network
 * cache; when no initial weight is cached, getFirstWeight reads the first record from the Room DAO
 * and caches it. The per-day record stream is subscribed while the view is attached, with results
 * going to WeightDataConsumer. Database work runs on the RxJava io scheduler and results arrive on
 * the main thread; displayed weights are doubled whenever CommonUtils.isJinUnit() is true.
 */
package com.ralredex.dietplan.module.main.statistic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.textutil.StringHelper;
import app.statistic.listener.WeightDataConsumer;
import app.statistic.listener.WeightGoalEditListener;
import app.statistic.listener.WeightLoadErrorConsumer;
import app.statistic.listener.WeightRecordEditListener;
import app.statistic.listener.WeightRecordOpenListener;
import app.statistic.listener.WeightTipDismissListener;
import app.statistic.listener.WeightTipHideListener;
import app.store.cache.CacheManager;
import app.util.CommonUtils;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.ralredex.dietplan.R;
import com.ralredex.dietplan.module.main.weight.DietPlanWeightRecordAdapter;
import com.ralredex.dietplan.repository.room.DietPlanDB;
import com.ralredex.dietplan.repository.room.entity.WeightRecordDietPlanTable;
import com.ralredex.dietplan.widget.popup.WeightAddPopupView;
import com.ralredex.dietplan.widget.popup.WeightEmojiPopupView;
import com.ralredex.dietplan.widget.swipe.custome.SwipeMenuRecyclerView;

import kotlin.collections.CollectionsKt;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class StatisticWeightDataView extends RelativeLayout {

    public DietPlanWeightRecordAdapter weightAdapter = new DietPlanWeightRecordAdapter();

    public SwipeMenuRecyclerView recyclerView;
    public TextView diffWeightText;
    public TextView weightTitleText;
    public TextView initWeightText;
    public TextView goalWeightText;
    public LinearLayout recordLayout;
    public TextView unitText;
    public TextView unitLabelText;
    public TextView actionText;
    public TextView emojiAnchorText;
    public RelativeLayout addLayout;

    public MotionLayout progressLayout;

    public ImageView tipImage;
    /**
     * Pending first-weight query; null when none is pending, which also tells a late result to be
     * ignored.
     */
    public Disposable weightDisposable;

    /**
     * Subscription to the per-day records stream; held while the view is attached.
     */
    private Disposable recordsDisposable;

    /**
     * Only read in this class; the progress bar, the dialog's default value and the emoji delta
     * all depend on it being set.
     */
    public WeightRecordDietPlanTable latestWeight;

    /**
     * The progress bar is only updated when both are above 0.
     */
    public float initWeight;
    public float goalWeight;

    public static final int zeroValue = 0;

    public StatisticWeightDataView(@NonNull Context context) {
        this(context, null);
    }

    public StatisticWeightDataView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatisticWeightDataView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.fasting_data_view_statistic_weight, this);

        recyclerView = view.findViewById(R.id.rv);
        diffWeightText = view.findViewById(R.id.diff_weight_text);
        weightTitleText = view.findViewById(R.id.weight_title_text);
        recordLayout = view.findViewById(R.id.record_layout);
        unitText = view.findViewById(R.id.unit_text);
        actionText = view.findViewById(R.id.edit_text);
        ImageView addImage = view.findViewById(R.id.add_image);
        view.findViewById(R.id.diff_weight_title_text);
        view.findViewById(R.id.init_weight_title_text);
        view.findViewById(R.id.goal_weight_title_text);
        initWeightText = view.findViewById(R.id.init_weight_text);
        unitLabelText = view.findViewById(R.id.unit_label_text);
        emojiAnchorText = view.findViewById(R.id.weight_emoji_anchor_text);
        goalWeightText = view.findViewById(R.id.goal_weight_text);
        addLayout = view.findViewById(R.id.add_layout);
        progressLayout = view.findViewById(R.id.progress_layout);
        tipImage = view.findViewById(R.id.tip_image);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(weightAdapter);
        weightAdapter.hideFooter = true;
        weightAdapter.listener = new WeightRecordEditListener(this);

        recordLayout.setOnClickListener(new WeightRecordOpenListener(this));

        actionText.setOnClickListener(new WeightGoalEditListener(this));
        addLayout.setOnClickListener(new WeightTipHideListener(this));
        tipImage.setOnClickListener(new WeightTipDismissListener(this));

        // All views must be found before this call, since updateWeightSummary needs unitLabelText
        // already set.
        updateWeightSummary();
        getFirstWeight();
        // The tip stays visible until the cache holds true for this key; a missing key reads as
        // false.
        if (!CacheManager.getNetworkCache().getBoolean("add_weight_tip_fasting_tab", false)) {
            if (tipImage != null) {
                tipImage.setVisibility(VISIBLE);
            }
        }
        // Subscribed here and again on attach; the guard in subscribeRecords keeps it to one
        // active subscription.
        subscribeRecords();

    }

    /**
     * Returns early while a subscription is live, so repeated calls from the constructor and
     * onAttachedToWindow do not stack streams. Rows go to WeightDataConsumer and errors to
     * WeightLoadErrorConsumer; completion and the subscription callback are no-ops.
     */
    private void subscribeRecords() {
        if (recordsDisposable != null && !recordsDisposable.isDisposed()) {
            return;
        }
        recordsDisposable = DietPlanDB.Companion.getInstance().getWeightRecordDao().getAllDataByDayNotAvg()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new WeightDataConsumer(this), WeightLoadErrorConsumer.INSTANCE, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        subscribeRecords();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (recordsDisposable != null) {
            recordsDisposable.dispose();
        }
        // Cleared as well; subscribeRecords would resubscribe either way, since a disposed handle
        // fails its guard.
        recordsDisposable = null;
        super.onDetachedFromWindow();
    }

    /**
     * Static entry point that forwards the list to the private setWeightListData.
     */
    public static void updateWeightList(StatisticWeightDataView view, List list) {
        view.setWeightListData(list);
    }

    /**
     * Queries the first weight record only when init_weight is not cached yet; any earlier pending
     * query is disposed first so only one is outstanding.
     */
    private void getFirstWeight() {
        if (CacheManager.getNetworkCache().contains("init_weight")) {
            return;
        }
        if (weightDisposable != null) {
            weightDisposable.dispose();
        }
        weightDisposable = DietPlanDB.Companion.getInstance().getWeightRecordDao().getFirstWeight()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<WeightRecordDietPlanTable>() {
                    @Override
                    public void accept(WeightRecordDietPlanTable weightRecordDietPlanTable) throws Exception {
                        // If updateWeightSummary found a cached initial weight meanwhile, it has
                        // nulled weightDisposable and this late result is dropped.
                        if (weightDisposable != null) {
                            initWeight = weightRecordDietPlanTable.getWeight();
                            initWeight = weightRecordDietPlanTable.getWeight();
                            // Caching the value makes later getFirstWeight calls return early.
                            CacheManager.getNetworkCache().saveFloat("init_weight", initWeight);
                            if (initWeightText != null) {
                                String value = String.format("%.1f", CommonUtils.isJinUnit() ? initWeight * 2 : initWeight);
                                initWeightText.setText(value);
                            }
                            updateProgressAnimation();

                            if (weightDisposable != null) {
                                weightDisposable.dispose();
                            }
                            // Nulled after disposing so the null check above marks the query as
                            // finished.
                            weightDisposable = null;
                        }
                    }
                });
    }

    /**
     * Posts weight_no_data when the list is null or empty, then walks the records in the order
     * received, storing on each a running mean and the difference from the previous record.
     * Example: 70, 69, 68.5 gives means 70, 69.5, about 69.17 and differences 0, -1, -0.5.
     */
    private void setWeightListData(List<WeightRecordDietPlanTable> list) {
        if (list == null || list.size() == 0 || list.isEmpty()) {
            LiveEventBus.get("weight_no_data").post(null);
        }
        if (list == null) {
            list = new ArrayList<>();
        }
        int count = 0;
        float weightSum = 0.0F;
        float previousWeight = 0.0F;
        for (WeightRecordDietPlanTable record : list) {
            count++;
            weightSum += record.getWeight();
            record.setMoveAgv(weightSum / count);
            // A previous weight of 0 marks the first record, which gets a difference of 0.
            if (previousWeight == 0.0F) {
                record.setDiffWeight(0.0F);
            } else {
                record.setDiffWeight(record.getWeight() - previousWeight);
            }
            previousWeight = record.getWeight();
        }
        // newest records first
        List<WeightRecordDietPlanTable> sortedList = CollectionsKt.toMutableList(CollectionsKt.sortedWith(list, new Comparator<WeightRecordDietPlanTable>() {
            @Override
            public int compare(WeightRecordDietPlanTable first, WeightRecordDietPlanTable second) {
                return CommonUtils.compareValues(second.getDataTime(), first.getDataTime());
            }
        }));
        // Only the three newest records are shown; subList is a view of sortedList, not a copy.
        List<WeightRecordDietPlanTable> shownList = sortedList.size() > 3 ? sortedList.subList(0, 3) : sortedList;
        weightAdapter.setList(shownList);
    }

    public void reload() {
        updateWeightSummary();
        getFirstWeight();
    }

    /**
     * Reads goal and initial weight from the cache, where -1 means unset and shows "--". A cached
     * initial weight cancels any pending first-weight query, since the cache already answers it.
     * Both values are doubled for display in jin unit, then the progress bar and the unit label
     * are refreshed.
     */
    public void updateWeightSummary() {
        goalWeight = CacheManager.getNetworkCache().getFloat("goal_weight", -1);
        if (goalWeightText != null) {
            if (goalWeight != -1) {
                if (CommonUtils.isJinUnit()) {
                    String goalValue = "" + String.format("%.1f", goalWeight * 2);
                    goalWeightText.setText(goalValue);
                } else {
                    String goalValue = "" + String.format("%.1f", goalWeight);
                    goalWeightText.setText(goalValue);
                }
            } else {
                goalWeightText.setText("--");
            }
        }
        float localWeight = CacheManager.getNetworkCache().getFloat("init_weight", -1);
        if (initWeightText != null) {
            if (localWeight != -1) {
                if (weightDisposable != null) {
                    weightDisposable.dispose();
                }
                weightDisposable = null;
                initWeight = localWeight;
                String value = String.format("%.1f", CommonUtils.isJinUnit() ? initWeight * 2 : initWeight);
                initWeightText.setText(value);
            } else {
                initWeightText.setText("--");
            }
        }
        updateProgressAnimation();
        String unitString = CommonUtils.isJinUnit() ? "单位(斤)" : "单位(kg)";
        unitLabelText.setText(unitString);
    }

    /**
     * Opens the add-weight popup prefilled with the latest weight, or 70 when there is none.
     */
    public void showAddWeightDialog() {
        // Captured when the dialog opens, so the emoji compares against the weight that was latest
        // at that moment.
        Float lastWeight = latestWeight == null ? null : latestWeight.getWeight();
        WeightAddPopupView.newInstance(getContext(), latestWeight == null ? 70f : latestWeight.getWeight(), "nihao", new WeightAddPopupView.OnCallbackListener() {
            @Override
            public void onCall(Float res, Calendar selectDate) {
                // True when the chosen date is earlier than the latest record; such back-dated
                // entries get no emoji popup.
                boolean needHideTips = selectDate.getTimeInMillis() < (getWeight() == null ? 0 : getWeight().getDataTime());
                long selectedTime = selectDate.getTimeInMillis();
                Date date = new Date(selectedTime);
                SimpleDateFormat formatDay = new SimpleDateFormat("yyyy-MM-dd");
                String day = formatDay.format(date);
                SimpleDateFormat formatTime = new SimpleDateFormat("HH:mm:ss");
                String clock = formatTime.format(date);
                // Inserted on the io scheduler without waiting for the result; the emoji logic
                // below runs right away.
                DietPlanDB.Companion.getInstance().getWeightRecordDao().addWeight(new WeightRecordDietPlanTable(0, res, day, clock, selectedTime, Boolean.TRUE, null, null, 225))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe();
                if (needHideTips) return;
                // An unchanged weight shows no emoji; with no previous weight the popup receives
                // null instead of a delta.
                if (lastWeight != null && (res - lastWeight) == 0) return;
                // Delayed 300 ms on the anchor view's handler before the emoji popup is created.
                emojiAnchorText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        WeightEmojiPopupView.create(getContext(), lastWeight == null ? null : (res - lastWeight)).show();
                    }
                }, 300);
            }
        }).show();
    }

    /**
     * Maps progress from initial to goal weight onto 0..1 as diff over the absolute initial-goal
     * gap, clamped. Example: initial 80, goal 70, latest 75 gives 5 / 10 = 0.5; latest 82 gives
     * -0.2, clamped to 0. When initial equals goal the division yields infinity or NaN; NaN fails
     * the <= 1 test and becomes 1.
     */
    public void updateProgressAnimation() {
        if (initWeight > 0 && !(goalWeight <= 0) && latestWeight != null) {
            float total = Math.abs(initWeight - goalWeight);
            float diff = initWeight - latestWeight.getWeight();
            float diffBack = diff / total;
            if (diffBack < 0) {
                diffBack = 0;
            } else if (!(diffBack <= 1)) {
                diffBack = 1;
            }
            float weightDiff = Math.max(latestWeight.getWeight() - goalWeight, zeroValue);

            if (diffWeightText != null) {
                // Shown as initial minus latest, so a loss is positive; doubled in jin unit.
                float weight = initWeight - latestWeight.getWeight();
                String unit = "kg";
                if (CommonUtils.isJinUnit()) {
                    unit = "斤";
                    weight = weight * 2;
                }
                diffWeightText.setText(StringHelper.newBuilderString("").append(CommonUtils.formatWeight(weight)).toString());
                unitText.setText(unit);
            }

            // 5 is the MotionLayout touch-up mode used for the progress animation
            progressLayout.touchAnimateTo(5, diffBack, progressLayout.getProgress() > diffBack ? -1.5f : 1.5f);
        }
    }

    /**
     * Same as reload, then redraws every adapter row.
     */
    public void refresh() {
        updateWeightSummary();
        getFirstWeight();
        if (weightAdapter != null) {
            weightAdapter.notifyDataSetChanged();
        }
    }

    public WeightRecordDietPlanTable getWeight() {
        return latestWeight;
    }
}
