/*
 * Plan timer callbacks: one receives recomputed progress, the other the timer state and whether a
 * user caused the change.
 */
package com.ralredex.dietplan.module.main.time.listener;

import app.ui.timer.plan.PlanTimerHelper;

import com.ralredex.dietplan.module.main.time.plan.PlanTimerState;

public interface OnTimerChangeListener {
    void onSystemTimeChange(PlanTimerHelper.TimeProgressData timeProgressData);

    void onTimerStateChange(PlanTimerState planTimerState, boolean fromUser);
}
