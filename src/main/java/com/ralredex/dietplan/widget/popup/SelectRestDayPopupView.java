/*
 * Shows a bottom wheel of weekday names, one per entry in the current plan's week list, and
 * inserts a new DietPlanWeekRecordBean at the chosen position. onCreate styles the wheel, works
 * out each label by adding whole days to the plan's diet start time, and binds the labels through
 * StringWheelAdapter. On confirm, the shared plan in AppState is edited in place and its week
 * schedule is rebuilt. The plan is then saved to the network cache and the callback runs before
 * dismissal. The order of the week list therefore sets both the labels and the insert position.
 */
package com.ralredex.dietplan.widget.popup;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.util.AppUtils;
import app.state.AppState;
import app.store.cache.CacheManager;
import app.guide.step.adapter.StringWheelAdapter;
import app.dietplan.util.DietPlanHelper;
import app.util.CommonUtils;
import util.kit.GsonUtils;

import com.contrarywind.view.WheelView;
import com.lxj.xpopup.core.BottomPopupView;
import com.ralredex.dietplan.R;
import com.ralredex.dietplan.repository.room.entity.DietPlanWeekRecordBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class SelectRestDayPopupView extends BottomPopupView {

    public static final int defaultIndex = 0;
    public final OnCallback callback;
    public final List<String> list;
    /**
     * Kept as a field because the confirm listener reads the current item from it.
     */
    public WheelView wheelView;

    public SelectRestDayPopupView(Context context, OnCallback callback) {
        super(context);
        this.callback = callback;
        list = new ArrayList();
    }

    private final List<String> getList() {
        return list;
    }

    /**
     * 通过反射将选中项文字设为粗体
     */
    private final void setTextBold(WheelView wheelView) {
        // The center text paint is a private field, so it is reached by reflection. Any failure is
        // caught and only printed, which leaves normal-weight text; this includes the exception a
        // null wheelView raises on getClass().
        try {
            Field paintCenterText = wheelView.getClass().getDeclaredField("paintCenterText");
            paintCenterText.setAccessible(true);
            Object obj = paintCenterText.get(wheelView);
            if (obj == null) {
                return;
            }
            Paint paint = (Paint) obj;
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            // A scale of 1.0 keeps the glyph width normal after the typeface change.
            paint.setTextScaleX(1.0F);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getImplLayoutId() {
        return 2131493044;
    }

    @Override
    public void onCreate() {
        wheelView = (WheelView) findViewById(R.id.wheel_view);
        setTextBold(wheelView);
        // Styling is skipped when the layout has no wheel view.
        if (wheelView != null) {
            wheelView.setCyclic(false);
            wheelView.setDividerColor(getContext().getResources().getColor(2131099882));
            wheelView.setTextColorCenter(getContext().getResources().getColor(2131099758));
            wheelView.setTextColorOut(getContext().getResources().getColor(2131099775));
            wheelView.setItemsVisibleCount(5);
            wheelView.setAlphaGradient(true);
            wheelView.setLineSpacingMultiplier(2.8F);
            wheelView.setTextSize(18F);
        }
        // With no plan or no start time, labels count from the current time.
        Long startTime = AppState.usingPlan == null
                ? null : AppState.usingPlan.getStartDietTime();
        long startMillis = startTime == null
                ? System.currentTimeMillis() : startTime;

        if (AppState.usingPlan != null) {
            if (AppState.usingPlan.getWeekList() != null) {
                int index = 0;
                // index counts entries from 0, and each label is the weekday of startMillis plus
                // index days. For example, the third entry (index 2) uses startMillis +
                // 172,800,000 ms. The bean is only cast; its fields are not read here.
                for (Object obj : AppState.usingPlan.getWeekList()) {
                    int nextIndex = index + 1;
                    if (index < 0) {
                        continue;
                    }
                    DietPlanWeekRecordBean bean = (DietPlanWeekRecordBean) obj;

                    getList().add(DietPlanHelper.weekdayName(
                            Long.valueOf((86400L * 1000 * index) + startMillis)));
                    index = nextIndex;
                }
            }
        }

        if (wheelView != null) {
            wheelView.setAdapter(new StringWheelAdapter(this.getList()));
        }

        ((ImageView) findViewById(R.id.iv_close)).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        dismiss();
                    }
                });
        CommonUtils.setOnClickListener((TextView) findViewById(R.id.confirm),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The index is accepted only when it is below the week list size. With no
                        // plan or no week list the bound is 0, so the toast below shows instead.
                        int index = wheelView.getCurrentItem();
                        if (index < ((AppState.usingPlan == null || AppState.usingPlan.getWeekList() == null) ? 0
                                : AppState.usingPlan.getWeekList().size())) {

                            if (AppState.usingPlan != null) {
                                if (AppState.usingPlan.getWeekList() != null) {
                                    // The new record is inserted rather than replacing one, so
                                    // later entries shift by one place and the list grows by one.
                                    // For example, choosing index 2 in a 7-entry list gives 8
                                    // entries, with the new one third.
                                    AppState.usingPlan.getWeekList().add(index,
                                            new DietPlanWeekRecordBean(1,
                                                    0F, 24F));
                                }
                            }

                            if (AppState.usingPlan != null) {
                                // weekTimeList is derived from weekList, so it is rebuilt right
                                // after the insert to stay in step.
                                AppState.usingPlan.setWeekTimeList(
                                        AppUtils.buildFastingSchedule(
                                                AppState.usingPlan.getWeekList()));
                            }
                            // Stores the whole plan as JSON under "using_plan_data". The callback
                            // then runs, before dismiss().
                            CacheManager.getNetworkCache().saveString(
                                    "using_plan_data", GsonUtils.toJson(AppState.usingPlan));

                            if (callback != null) {
                                callback.onSuccess();
                            }
                            dismiss();
                        } else {
                            // Nothing is changed or saved, and the popup stays open.
                            CommonUtils.showToast("数据有误");
                        }
                    }
                });
    }

    public interface OnCallback {
        void onSuccess();
    }
}
