package app.state;

import com.ralredex.dietplan.repository.bean.using.PlanUsingData;

public final class AppState {
    public static String sessionToken;
    public static long lastSyncTime;
    public static int defaultSex = 2;
    public static PlanUsingData usingPlan;
    /**
     * Starts at -1 before today's total is loaded; 0 means loaded with no record.
     */
    public static int todayWaterMl = -1;
    public static int pendingCount;
    public static final AppState INSTANCE = new AppState();
}
