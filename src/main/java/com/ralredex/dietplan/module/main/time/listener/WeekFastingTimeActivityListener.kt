/*
 * Runs only when the activity's fastingType is 0 and a plan is in use; in every other case it does
 * nothing. It puts newList on the plan as the weekly records and rebuilds weekTimeList from the
 * same list. It then writes the whole plan as JSON under "using_plan_data" and finally posts
 * busEntity on "save_one_call". Observers of that event therefore run after the plan is updated in
 * memory and written to the cache.
 */
package com.ralredex.dietplan.module.main.time.listener

import app.common.util.AppUtils
import app.state.AppState
import app.store.cache.CacheManager
import util.kit.GsonUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralredex.dietplan.module.main.time.ui.EditFastingWeekTimeActivity
import com.ralredex.dietplan.repository.data.FastingTimeWeekBusEntity
import com.ralredex.dietplan.repository.room.entity.DietPlanWeekRecordBean
import com.ralredex.dietplan.utils.listener.OnNoParamsListener

class WeekFastingTimeActivityListener(private val activity: EditFastingWeekTimeActivity, private val newList: ArrayList<DietPlanWeekRecordBean>, private val busEntity: FastingTimeWeekBusEntity) : OnNoParamsListener {
    override fun onCall() {
        if (activity.fastingType == 0) {
            val planUsingData = AppState.usingPlan
            if (planUsingData != null) {
                planUsingData.weekList = newList
                planUsingData.weekTimeList = AppUtils.buildFastingSchedule(newList)
                CacheManager.getNetworkCache().saveString("using_plan_data", GsonUtils.toJson(planUsingData))
                LiveEventBus.get<FastingTimeWeekBusEntity>("save_one_call").post(busEntity)
            }
        }
    }
}
