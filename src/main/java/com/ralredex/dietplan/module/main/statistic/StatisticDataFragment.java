/*
 * Statistics tab that connects four data views and a tip view to their data sources. initView
 * observes two record LiveData streams, one feeding the summary view and one the fasting chart. It
 * also observes three LiveEventBus keys: a weight-unit change, a water-target change and a
 * no-weight-data signal. While the tab is visible it subscribes to the current weight from Room on
 * the IO scheduler and delivers results on the main thread to a WeightRecordConsumer built around
 * this fragment. updateWeight passes one weight record out to the summary, BMI, weight and water
 * views. The weight subscription is disposed when the tab is hidden and in onDestroyView, so at
 * most one is alive.
 */
package com.ralredex.dietplan.module.main.statistic;

import android.graphics.Color;
import android.view.View;

import app.statistic.listener.WeightRecordConsumer;
import app.dietplan.util.DietPlanHelper;
import app.store.cache.CacheManager;
import app.util.BodyUtils;
import app.util.CommonUtils;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.ralredex.dietplan.R;
import com.ralredex.dietplan.base.BaseFragment;
import com.ralredex.dietplan.module.plan.v2.DietPlanCustomTipView;
import com.ralredex.dietplan.repository.room.DietPlanDB;
import com.ralredex.dietplan.repository.room.entity.WeightRecordDietPlanTable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

/**
 * 统计页面tab分类:自己操作的数据
 */

public class StatisticDataFragment extends BaseFragment {
    public StatisticDataView dataView;
    public StatisticBMIDataView bmiDataView;
    public StatisticWeightDataView weightDataView;
    public StatisticWaterDataView waterDataView;
    public StatisticFastingChartDataView fastingChartView;
    /**
     * Live subscription to the current weight; null while the tab is hidden.
     */
    public Disposable weightDisposable;

    public DietPlanCustomTipView tipView;
    @Override
    public void initView(View rootView) {
        dataView = rootView.findViewById(R.id.content_common_data_view);
        bmiDataView = rootView.findViewById(R.id.data_bmi);
        weightDataView = rootView.findViewById(R.id.data_weight);
        waterDataView = rootView.findViewById(R.id.data_water);
        fastingChartView = rootView.findViewById(R.id.content_fasting_view);
        tipView = rootView.findViewById(R.id.dp_tip_view);

        // Bound to this fragment as the LifecycleOwner, so delivery follows its lifecycle; the
        // null checks cover views absent from the layout.
        DietPlanHelper.getRecordDao().findAllWithWaterObs().observe(this, fastingData -> {
            if (dataView != null)
                dataView.setFastingData(fastingData);
        });

        DietPlanHelper.getRecordDao().findAllObs().observe(this,
                v -> {
                    if (fastingChartView != null)fastingChartView.showFastingChart(v);
                });
        //监听当前 的数据  其他地方可能会更新
        LiveEventBus.get("weight_unit_change").observe(this, o -> {
            if (weightDataView != null) {
                weightDataView.refresh();
            }
        });
        //水的目标
        LiveEventBus.get("Water_target").observe(this, o -> {
            if (waterDataView!=null){
                waterDataView.refreshView();
            }
        });
        //无数据
        LiveEventBus.get("weight_no_data").observe(this, o -> {
            // 初始化数据
            if (dataView != null) {
                if (dataView.weightValueView != null) {
                    dataView.weightValueView.setText("--");
                }
                if (dataView.unitView != null) {
                    dataView.unitView.setText(CommonUtils.isJinUnit() ? "斤" : "kg");
                }
            }
            if (bmiDataView != null) {
                if (bmiDataView.bmiValueView != null) {
                    bmiDataView.bmiValueView.setText("--");
                }
                if (bmiDataView.bmiStatusView != null) {
                    bmiDataView.bmiStatusView.setText("");
                }
                if (bmiDataView.indicatorView != null) {
                    bmiDataView.indicatorView.setVisibility(View.INVISIBLE);
                }
            }

            if (weightDataView != null) {
                if (weightDataView.emojiAnchorText != null) {
                    weightDataView.emojiAnchorText.setText("--");
                    weightDataView.emojiAnchorText.setTextColor(Color.parseColor("#000000"));
                }
                if (weightDataView.diffWeightText != null) {
                    weightDataView.diffWeightText.setText("--");
                }
            }
        });
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, boolean first) {
        if (isVisible) {
            //  实时更新最新的体重
            if (weightDisposable != null) weightDisposable.dispose();
            weightDisposable =
                    DietPlanDB.Companion.getInstance().weightRecordDao().getCurrentWeight()
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new WeightRecordConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            if (weightDataView != null)
                weightDataView.reload();
            // The tip stays visible until the guide-complete flag is true in the network cache.
            boolean isGuideComplete = CacheManager.getNetworkCache().getBoolean("is_guide_complete", false);
            if (isGuideComplete) {
                tipView.setVisibility(View.GONE);
            } else {
                tipView.setTipContent("定制分析BMI体重数据");
                tipView.setVisibility(View.VISIBLE);
            }
        } else if (weightDisposable != null) {
            weightDisposable.dispose();
            weightDisposable = null;
        }
    }

    @Override
    public void onDestroyView() {
        // Disposed before super so no weight arrives after the views are torn down.
        if (weightDisposable != null) {
            weightDisposable.dispose();
            weightDisposable = null;
        }
        super.onDestroyView();
    }

    public void updateWeight(WeightRecordDietPlanTable data) {
        data.getWeight();
        if (dataView != null) {
            if (dataView.weightValueView != null) {
                dataView.weightValueView.setText(BodyUtils.formatWeight(data.getWeight()));
                // The unit text follows the current unit setting, with the same choice as in the
                // no-data handler.
                dataView.unitView.setText(CommonUtils.isJinUnit() ? "斤" : "kg");
            }
        }
        if (bmiDataView != null) {
            // The record must be assigned before refreshBmi, which returns early when it is null.
            bmiDataView.weightRecord = data;
            bmiDataView.refreshBmi();
        }
        if (weightDataView != null) {
            // The record is stored on the view before its texts and progress animation are
            // updated.
            weightDataView.latestWeight = data;
            // Any exception in this block is printed and skipped, so the water view below is still
            // updated.
            try {
                data.getWeight();
                String weightText = "" + CommonUtils.formatNumber(data.getWeight());
                // 以斤为单位时数值为公斤的两倍
                String displayText = CommonUtils.isJinUnit() ? "" + CommonUtils.formatNumber(data.getWeight() * 2.0F) : weightText;
                weightDataView.emojiAnchorText.setText(displayText);
                String dateText = DietPlanHelper.formatRelativeDay(data.getDataTime());
                weightDataView.weightTitleText.setText(dateText + "体重");
                weightDataView.updateProgressAnimation();
                int weightColor = BodyUtils.getBmiColor(data.getWeight());
                weightDataView.emojiAnchorText.setTextColor(weightColor);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (waterDataView!=null){
            // On any weight arrival, the water content group is shown and the chart container is
            // hidden.
            waterDataView.contentGroup.setVisibility(View.VISIBLE);
            waterDataView.chartContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_statistic_data;
    }

}
