/*
 * Holds app-wide mutable state in static fields. INSTANCE has no fields of its own, and
 * todayWaterMl stays -1 until LoadTodayWaterTask stores today's total.
 */
package app.state;

import com.ralredex.dietplan.repository.bean.using.PlanUsingData;

public final class AppState {
    public static String guideGoalTitle;
    public static long firstLaunchMillis;
    public static int defaultSex = 2;
    public static PlanUsingData usingPlan;
    public static int todayWaterMl = -1;
    public static int weightUnitIndex;
    public static final AppState INSTANCE = new AppState();
}
