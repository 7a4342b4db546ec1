/*
 * Toggles a rest day in the plan in use. It looks for the first week entry of type 1. If there is
 * none, it opens SelectRestDayPopupView, and RestDayCallback handles the choice made there. If one
 * exists, it removes that entry and rebuilds the plan's week time schedule from the shortened
 * list. It then refreshes the week chart and the rest-day title and saves the plan as JSON under
 * "using_plan_data" in the network cache.
 */
package app.fasting.timer;

import android.content.Context;

import app.common.util.AppUtils;
import app.state.AppState;
import app.store.cache.CacheManager;
import util.kit.GsonUtils;

import com.lxj.xpopup.core.PopupInfo;

import com.lxj.xpopup.core.BasePopupView;
import com.ralredex.dietplan.R;
import com.ralredex.dietplan.module.main.time.FastingPlanTimerFragment;
import com.ralredex.dietplan.repository.bean.using.PlanUsingData;
import com.ralredex.dietplan.repository.room.entity.DietPlanWeekRecordBean;
import com.ralredex.dietplan.utils.listener.OnNoParamsListener;
import com.ralredex.dietplan.widget.popup.SelectRestDayPopupView;
import com.ralredex.dietplan.widget.text.CenterTextDrawableView;
import com.ralredex.dietplan.widget.week.DietPlanWeekFastingEatChartView;

import java.util.ArrayList;
import java.util.Objects;

public final class RestDayToggleListener implements OnNoParamsListener {
    public final FastingPlanTimerFragment fragment;

    public RestDayToggleListener(FastingPlanTimerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCall() {
        FastingPlanTimerFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        PlanUsingData dietPlanBean = AppState.usingPlan;
        // This stays null when there is no plan, no week list, or no type 1 entry, and each of
        // those cases opens the picker.
        DietPlanWeekRecordBean dietPlanWeekRecordBean = null;
        if (dietPlanBean != null) {

            ArrayList<DietPlanWeekRecordBean> weekList = dietPlanBean.getWeekList();
            if (weekList != null) {
                for (DietPlanWeekRecordBean dietPlanWeekBean : weekList) {
                    // Only the first type 1 entry is taken.
                    if (dietPlanWeekBean.getType() == 1) {
                        dietPlanWeekRecordBean = dietPlanWeekBean;
                        break;
                    }
                }
            }
        }
        if (dietPlanWeekRecordBean == null) {

            Context requireContext = fragment.requireContext();
            RestDayCallback callback = new RestDayCallback(fragment);
            PopupInfo popupInfo = new PopupInfo();
            popupInfo.i = Boolean.TRUE;
            // The popup is destroyed when dismissed, so each tap builds a new popup and callback.
            popupInfo.isDestroyOnDismiss = true;
            BasePopupView popupView = new SelectRestDayPopupView(requireContext, callback);
            popupView.popupInfo = popupInfo;
            popupView.show();
        } else {

            PlanUsingData planUsingData2 = AppState.usingPlan;
            if (planUsingData2 != null) {
                ArrayList<DietPlanWeekRecordBean> weekList = planUsingData2.getWeekList();
                if (weekList != null) {
                    // remove(Object) drops the first element that equals the found entry.
                    weekList.remove(dietPlanWeekRecordBean);
                }
            }
            PlanUsingData planUsingData3 = AppState.usingPlan;
            if (planUsingData3 != null) {
                // The schedule is rebuilt from the shortened week list, so the week time list
                // matches the remaining entries.
                planUsingData3.setWeekTimeList(AppUtils.buildFastingSchedule(planUsingData3.getWeekList()));
            }

            ((DietPlanWeekFastingEatChartView) fragment.getView().findViewById(R.id.view_chart)).setList(
                    AppState.usingPlan != null ? AppState.usingPlan.getWeekList() : null);
            ((CenterTextDrawableView) fragment.getView().findViewById(R.id.cltv_title_rest_day)).setText("休息一天");

            // The JSON is saved after the removal and the view updates, so the cached plan no
            // longer has the removed rest day.
            CacheManager.getNetworkCache().saveString("using_plan_data", GsonUtils.toJson(AppState.usingPlan));
        }
    }
}
