package app.util;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.drarorix.push.PushSDK;
import com.jalnevia.func.RecipeSDK;
import com.jalnevia.func.RecipeSDKConfig;
import com.jalnevia.func.base.repository.IProguard;
import com.lanlelin.core.utils.telephony.TelephonyWrapper;
import com.login.base.repository.BeeLoginConfigure;
import com.login.base.repository.Constant;
import com.melvetro.login.BeeLoginAssistant;
import com.ralredex.dietplan.base.BaseApplication;
import com.ralredex.dietplan.module.main.time.plan.PlanTimerManager;
import com.ralredex.dietplan.module.main.time.plan.PlanTimerState;
import com.ralredex.dietplan.repository.bean.using.PlanUsingData;
import com.ralredex.dietplan.utils.net.CysRemoteService;
import com.ralredex.dietplan.widget.recyclerview.GridSpaceItemDecoration;
import com.umeng.commonsdk.UMConfigure;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import app.common.util.AppUtils;
import app.dietplan.util.DietPlanHelper;
import app.rx.IoTaskFlowable;
import app.rx.UiTaskConsumer;
import app.rx.error.ErrorLogConsumer;
import app.rx.task.RxTask;
import app.state.AppState;
import app.store.cache.CacheManager;
import app.toast.ToastUtils;
import app.util.sdk.FirstLaunchTimeCallback;
import app.util.sdk.LoginRouteCallback;
import app.util.sdk.NetworkConfigTask;
import app.util.sdk.PrivacyClickCallback;
import app.util.sdk.PushMessageListener;
import app.util.sdk.RxErrorConsumer;
import app.util.sdk.StatisticsEventCallback;
import app.util.sdk.TelephonyCallback;
import app.util.sdk.UmengInitTask;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.random.Random;
import kotlin.random.RandomKt;
import statics.core.StaticsConfig;

/**
 * The app's shared helpers: app-context resources, toasts, dp conversion, the weight unit and
 * plan-mode checks (prefs in "networkreference" and AppState.usingPlan), decimal-string arithmetic
 * for calories, view helpers, background tasks (RxTask: IO part on a worker, UI part on the main
 * thread) and the SDK start-up that runs once privacy consent is given.
 */
public final class CommonUtils {

    private static final String TAG = "CommonUtils";

    /**
     * Plan types of PlanUsingData / the plan assets: 2 is the free plan with no set duration
     * (timer counts up from the start), 3 and 4 are the user's own day plans, -1 marks week plans.
     */
    private static final int PLAN_TYPE_FREE = 2;
    private static final int PLAN_TYPE_CUSTOM_DAILY = 3;
    private static final int PLAN_TYPE_CUSTOM = 4;
    private static final int PLAN_TYPE_WEEK = -1;

    /**
     * Fasting hours assumed where the plan in use has none of its own.
     */
    private static final float DEFAULT_FASTING_HOURS = 16f;

    private static final int KILO_JOULE = 1;
    private static final BigDecimal JOULES_PER_CALORIE = new BigDecimal("4.184");

    /**
     * Clicks closer together than this on one view are dropped by setOnSingleClickListener.
     */
    private static final long SINGLE_CLICK_INTERVAL_MS = 500L;

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * The application the SDKs were started for, so a second consent path in the same process
     * does not start them again.
     */
    private static Application sdkInitializedFor;

    private CommonUtils() {
    }

    // ------------------------------------------------------------------------------------------
    // Application context and resources

    private static Context appContext() {
        Context context = BaseApplication.getContext();
        return context != null ? context : AppUtils.appContext;
    }

    public static int getColor(int colorRes) {
        Context context = appContext();
        if (context == null) {
            return 0;
        }
        try {
            return ContextCompat.getColor(context, colorRes);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static int colorOf(int colorRes) {
        return getColor(colorRes);
    }

    public static int color(int colorRes) {
        return getColor(colorRes);
    }

    public static int getColorRes(int colorRes) {
        return getColor(colorRes);
    }

    /**
     * The drawable comes with its bounds set to its own size, ready for setCompoundDrawables.
     */
    public static Drawable getDrawable(int drawableRes) {
        Context context = appContext();
        if (context == null) {
            return null;
        }
        try {
            Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            }
            return drawable;
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getString(int stringRes) {
        Context context = appContext();
        if (context == null) {
            return "";
        }
        try {
            return context.getString(stringRes);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    // ------------------------------------------------------------------------------------------
    // Toasts, events, errors

    /**
     * Shows a short toast. Empty text shows nothing; calls from a worker thread are posted to the
     * main thread.
     */
    public static void showToast(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtils.showToast(message);
        } else {
            MAIN_HANDLER.post(() -> ToastUtils.showToast(message));
        }
    }

    /**
     * Message from a failed request, shown the same way as showToast.
     */
    public static void showMessage(String message) {
        showToast(message);
    }

    public static void trackEvent(String eventId) {
        if (!TextUtils.isEmpty(eventId)) {
            DietPlanHelper.trackEvent(eventId);
        }
    }

    /**
     * For a throwable caught while subscribing: fatal VM errors are rethrown, anything else is
     * logged and left to the caller.
     */
    public static void handleError(Throwable throwable) {
        Exceptions.throwIfFatal(throwable);
        Log.w(TAG, "subscribe failed", throwable);
    }

    /**
     * Null check used only for its side effect of logging a missing value; returns whether the
     * value is present.
     */
    public static boolean checkValue(Object value) {
        if (value == null) {
            Log.d(TAG, "checkValue: null");
            return false;
        }
        return true;
    }

    public static boolean isNotNull(Object value) {
        return value != null;
    }

    /**
     * Null-safe form of the bean's own isAvailable check.
     */
    public static boolean isValid(IProguard bean) {
        return bean != null && bean.isAvailable();
    }

    /**
     * False for a null context and for an Activity that is finishing or destroyed.
     */
    public static boolean isContextValid(Context context) {
        return AppUtils.isContextAlive(context);
    }

    public static boolean hasPermission(Context context, String permission) {
        if (context == null || TextUtils.isEmpty(permission)) {
            return false;
        }
        return ContextCompat.checkSelfPermission(context, permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True only when every permission of the group is granted; an empty group counts as not
     * granted.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        if (context == null || permissions == null || permissions.length == 0) {
            return false;
        }
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    // ------------------------------------------------------------------------------------------
    // Sizes

    /**
     * dp to whole pixels with the system density, rounded to nearest.
     */
    public static int dpToPx(float dp) {
        return BodyUtils.dpToPx(dp);
    }

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    public static int dp(float dp) {
        return dpToPx(dp);
    }

    /**
     * Status bars are drawn translucent (not coloured) where the system cannot colour them:
     * before Android 5.0.
     */
    public static boolean useTranslucentStatus() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    }

    // ------------------------------------------------------------------------------------------
    // Weight unit: pref weight_kg_jin, 0 = kg, 1 = 斤 (half a kilogram). Weights are stored in kg.

    public static boolean isJinUnit() {
        return CacheManager.getNetworkCache().getInt("weight_kg_jin", 0) == 1;
    }

    public static boolean isWeightUnitJin() {
        return isJinUnit();
    }

    public static boolean isUnitJin() {
        return isJinUnit();
    }

    public static boolean useJinUnit() {
        return isJinUnit();
    }

    public static boolean isHalfKiloUnit() {
        return isJinUnit();
    }

    public static boolean isHalfWeightMode() {
        return isJinUnit();
    }

    /**
     * A 斤 scale has twice as many steps per kilogram.
     */
    public static boolean useDoubleWeightScale() {
        return isJinUnit();
    }

    // ------------------------------------------------------------------------------------------
    // The plan in use (AppState.usingPlan)

    private static int usingPlanType() {
        PlanUsingData plan = AppState.usingPlan;
        return plan == null ? Integer.MIN_VALUE : plan.getType();
    }

    /**
     * A week plan: its segments come from the week schedule rather than fixed daily hours.
     */
    public static boolean isWeekPlan() {
        PlanUsingData plan = AppState.usingPlan;
        if (plan == null) {
            return false;
        }
        return plan.getType() == PLAN_TYPE_WEEK
                || (plan.getWeekTimeList() != null && !plan.getWeekTimeList().isEmpty());
    }

    /**
     * The free plan has no set duration: the timer only counts up from the current phase's start.
     */
    public static boolean isCountUpMode() {
        return usingPlanType() == PLAN_TYPE_FREE;
    }

    /**
     * With no end to show, the timer page shows only the start time.
     */
    public static boolean isCompactLayout() {
        return isCountUpMode();
    }

    public static boolean isStartOnlyMode() {
        return isCountUpMode();
    }

    /**
     * In count-up mode the plan's own start is not a progress anchor; the phase start is used.
     */
    public static boolean isPlanDisabled() {
        return isCountUpMode();
    }

    public static boolean isPlanStartIgnored() {
        return isCountUpMode();
    }

    /**
     * True when the plan in use has no fasting length of its own, so the default 16 hours
     * applies.
     */
    public static boolean isDefaultFasting() {
        PlanUsingData plan = AppState.usingPlan;
        return plan == null || isCountUpMode() || plan.getFastingDuration() <= 0f;
    }

    /**
     * The user's own day plans, labelled "自定义" rather than by their hours.
     */
    public static boolean isCustomPlan() {
        int type = usingPlanType();
        return type == PLAN_TYPE_CUSTOM_DAILY || type == PLAN_TYPE_CUSTOM;
    }

    /**
     * Plans shown by name with elapsed time only: week plans and the free plan.
     */
    public static boolean isNamedPlan() {
        return isWeekPlan() || isCountUpMode();
    }

    /**
     * The current fast has reached its planned length (full or past it).
     */
    public static boolean isFastingCompleted() {
        PlanTimerState state = PlanTimerManager.holder.getInstance().listeners.state;
        return state == PlanTimerState.FASTING_FUL || state == PlanTimerState.FASTING_OUT;
    }

    // ------------------------------------------------------------------------------------------
    // Number formatting

    private static BigDecimal toDecimal(String value) {
        if (value == null) {
            return null;
        }
        String text = value.trim().replace(",", "");
        if (text.isEmpty()) {
            return null;
        }
        try {
            return new BigDecimal(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static BigDecimal toDecimal(float value) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return BigDecimal.ZERO;
        }
        return new BigDecimal(Float.toString(value));
    }

    /**
     * At most scale decimals (half up), trailing zeros dropped, never in exponent form.
     */
    private static String plain(BigDecimal value, int scale) {
        BigDecimal scaled = value.setScale(Math.max(scale, 0), RoundingMode.HALF_UP);
        if (scaled.signum() == 0) {
            return "0";
        }
        return scaled.stripTrailingZeros().toPlainString();
    }

    /**
     * A decimal string kept to scale decimals: "250.0" with 0 gives "250", "55.56" with 1 gives
     * "55.6". Text that is no number ("", "--") is returned trimmed; null gives "".
     */
    public static String formatNumber(String value, int scale) {
        BigDecimal decimal = toDecimal(value);
        if (decimal == null) {
            return value == null ? "" : value.trim();
        }
        return plain(decimal, scale);
    }

    /**
     * One decimal at most: 16.0 gives "16", 23.45 gives "23.5".
     */
    public static String formatNumber(float value) {
        return plain(toDecimal(value), 1);
    }

    public static String formatWeight(float weight) {
        return formatNumber(weight);
    }

    public static String formatDecimal(float value) {
        return formatNumber(value);
    }

    /**
     * Whole numbers lose their ".0": 16.0 gives "16", 16.5 stays "16.5".
     */
    public static String formatFloat(float value) {
        return AppUtils.formatFloat(value);
    }

    /**
     * Hours of a plan, as formatFloat: 16 or 16.5.
     */
    public static String formatHours(float hours) {
        return formatFloat(hours);
    }

    public static String formatDuration(float hours) {
        return formatFloat(hours);
    }

    /**
     * Hours with one decimal, as the chart marker shows them: 16 gives "16.0".
     */
    public static String formatOneDecimal(float hours) {
        return String.format(Locale.US, "%.1f", hours);
    }

    /**
     * Total kilocalories as a whole number.
     */
    public static String formatCalorie(float calories) {
        return String.valueOf(Math.round(calories));
    }

    private static String energyUnit(int type) {
        return type == KILO_JOULE ? "千焦" : "大卡";
    }

    /**
     * A kilocalorie value in the unit type asks for (0 大卡, 1 千焦, converted at 4.184 kJ/kcal),
     * at most scale decimals; null when the value is no number.
     */
    private static String energyNumber(int type, String kcal, int scale) {
        BigDecimal value = toDecimal(kcal);
        if (value == null) {
            return null;
        }
        if (type == KILO_JOULE) {
            value = value.multiply(JOULES_PER_CALORIE);
        }
        return plain(value, scale);
    }

    /**
     * The value and its unit, e.g. {"523", "千焦"}; a value that is no number keeps its text.
     */
    public static String[] formatCalorie(int type, String kcal, int scale) {
        String number = energyNumber(type, kcal, scale);
        return new String[]{number == null ? (kcal == null ? "--" : kcal) : number, energyUnit(type)};
    }

    /**
     * Value with its unit, e.g. "125大卡"; "--" and other non-numbers are returned as they are.
     */
    public static String formatEnergy(int type, String kcal) {
        String number = energyNumber(type, kcal, 1);
        return number == null ? (kcal == null ? "--" : kcal) : number + energyUnit(type);
    }

    public static String formatEnergyValue(int type, String kcal, int scale) {
        String number = energyNumber(type, kcal, scale);
        return number == null ? (kcal == null ? "--" : kcal) : number + energyUnit(type);
    }

    public static String formatGalories(int type, String kcal, int scale) {
        return formatEnergyValue(type, kcal, scale);
    }

    /**
     * A habit's description as the detail page's hint line: trimmed, in quotes.
     */
    public static String formatHint(String description) {
        if (TextUtils.isEmpty(description) || description.trim().isEmpty()) {
            return "";
        }
        return "“" + description.trim() + "”";
    }

    /**
     * The number in text, trailing zeros dropped ("50.0" gives "50"); fallback when it is none.
     */
    public static String parseNumber(String value, int fallback) {
        BigDecimal decimal = toDecimal(value);
        return decimal == null ? String.valueOf(fallback) : plain(decimal, 2);
    }

    /**
     * Whole part of a decimal string, 0 when it is no number.
     */
    public static long parseLong(String value) {
        BigDecimal decimal = toDecimal(value);
        return decimal == null ? 0L : decimal.longValue();
    }

    /**
     * Nearest whole number of a decimal string, 0 when it is no number.
     */
    public static long toLongValue(String value) {
        BigDecimal decimal = toDecimal(value);
        return decimal == null ? 0L : decimal.setScale(0, RoundingMode.HALF_UP).longValue();
    }

    /**
     * The weight for a "100.00"-style gram amount as a multiple of 100 g; the default is used
     * when the amount is empty or no number. "150.00" gives 1.5.
     */
    public static float valueOrDefault(String grams, String defaultGrams) {
        BigDecimal decimal = toDecimal(grams);
        if (decimal == null) {
            decimal = toDecimal(defaultGrams);
        }
        if (decimal == null) {
            return 1f;
        }
        return decimal.divide(new BigDecimal(100), 4, RoundingMode.HALF_UP).floatValue();
    }

    public static int roundToInt(float value) {
        return Math.round(value);
    }

    public static int roundCalorie(float value) {
        return Math.round(value);
    }

    public static int roundValue(float value) {
        return Math.round(value);
    }

    /**
     * Rounded to one decimal, half up: 16.46 gives 16.5.
     */
    public static float roundFloat(float value) {
        return toDecimal(value).setScale(1, RoundingMode.HALF_UP).floatValue();
    }

    public static float round(float value) {
        return roundFloat(value);
    }

    // ------------------------------------------------------------------------------------------
    // Decimal-string arithmetic (calorie amounts)

    /**
     * Sum of two decimal strings; text that is no number counts as 0.
     */
    public static BigDecimal add(String a, String b) {
        BigDecimal x = toDecimal(a);
        BigDecimal y = toDecimal(b);
        return (x == null ? BigDecimal.ZERO : x).add(y == null ? BigDecimal.ZERO : y);
    }

    /**
     * Product of two decimal strings, to at most two decimals; "0" when either is no number.
     */
    public static String multiply(String a, String b) {
        BigDecimal x = toDecimal(a);
        BigDecimal y = toDecimal(b);
        if (x == null || y == null) {
            return "0";
        }
        return plain(x.multiply(y), 2);
    }

    /**
     * Product of a and b kept to scale decimals: calculate("1", "150", 1) gives "150".
     */
    public static String calculate(String a, String b, int scale) {
        BigDecimal x = toDecimal(a);
        BigDecimal y = toDecimal(b);
        if (x == null || y == null) {
            return "0";
        }
        return plain(x.multiply(y), scale);
    }

    /**
     * a divided by b to at most two decimals; "0" when b is zero or either is no number.
     */
    public static String divide(String a, String b) {
        BigDecimal x = toDecimal(a);
        BigDecimal y = toDecimal(b);
        if (x == null || y == null || y.signum() == 0) {
            return "0";
        }
        return plain(x.divide(y, 6, RoundingMode.HALF_UP), 2);
    }

    /**
     * An amount in reference amounts: a ÷ b, e.g. 150 g over 100 g gives 1.5, 30 minutes over 60
     * gives 0.5; 0 when b is 0.
     */
    public static float divideFloats(float a, float b) {
        return b == 0f ? 0f : toDecimal(a).divide(toDecimal(b), 6, RoundingMode.HALF_UP).floatValue();
    }

    /**
     * Compares two decimal strings by value; text that is no number counts as 0.
     */
    public static int compareNumber(String a, String b) {
        BigDecimal x = toDecimal(a);
        BigDecimal y = toDecimal(b);
        return (x == null ? BigDecimal.ZERO : x).compareTo(y == null ? BigDecimal.ZERO : y);
    }

    public static int compareLong(long a, long b) {
        return Long.compare(a, b);
    }

    /**
     * Natural order with null first.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static int compareValues(Comparable a, Comparable b) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        return a.compareTo(b);
    }

    /**
     * Positive remainder of a by b (b > 0 gives 0..b-1), as for stepping through a range.
     */
    public static int mod(int a, int b) {
        int mod = a % b;
        return mod >= 0 ? mod : mod + b;
    }

    public static int randomInRange(IntRange range, Random random) {
        return RandomKt.nextInt(random, range);
    }

    /**
     * Every whole number from start to end, both included, counting down when end is below
     * start.
     */
    public static IntProgression intRange(int start, int end) {
        return IntProgression.Companion.fromClosedRange(start, end, start <= end ? 1 : -1);
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    public static <T> void sortWith(List<T> list, Comparator<? super T> comparator) {
        if (list != null && list.size() > 1) {
            Collections.sort(list, comparator);
        }
    }

    // ------------------------------------------------------------------------------------------
    // Calendar (the week and range helpers that take the month view's types are in CalendarUtils)

    /**
     * Days in a month, month 1-12.
     */
    public static int getMonthDaysCount(int year, int month) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    // ------------------------------------------------------------------------------------------
    // Views

    public static void setClickListener(View view, View.OnClickListener listener) {
        AppUtils.setClickListener(view, listener);
    }

    public static void setOnClickListener(View view, View.OnClickListener listener) {
        AppUtils.setClickListener(view, listener);
    }

    public static void setOnClick(View view, View.OnClickListener listener) {
        AppUtils.setClickListener(view, listener);
    }

    public static void bindClick(View view, View.OnClickListener listener) {
        AppUtils.setClickListener(view, listener);
    }

    /**
     * Like setClickListener, but a click within 500 ms of the last one passed on is dropped.
     */
    public static void setOnSingleClickListener(View view, View.OnClickListener listener) {
        if (view == null) {
            return;
        }
        if (listener == null) {
            view.setOnClickListener(null);
            return;
        }
        final long[] lastClick = {0L};
        view.setOnClickListener(v -> {
            long now = android.os.SystemClock.elapsedRealtime();
            if (now - lastClick[0] < SINGLE_CLICK_INTERVAL_MS) {
                return;
            }
            lastClick[0] = now;
            listener.onClick(v);
        });
    }

    public static void setVisibility(int visibility, View... views) {
        AppUtils.setViewsVisibility(visibility, views);
    }

    public static void setViewVisibility(int visibility, View view) {
        AppUtils.setViewsVisibility(visibility, view);
    }

    /**
     * Compound drawables by resource id. Bit i of defaultMask (0 left, 1 top, 2 right, 3 bottom)
     * set means that side is left empty whatever is passed for it.
     */
    public static void setDrawables(TextView view, Integer left, Integer top, Integer right,
                                    Integer bottom, int defaultMask) {
        if (view == null) {
            return;
        }
        view.setCompoundDrawables(
                (defaultMask & 1) != 0 ? null : DrawableLoader.getDrawable(left),
                (defaultMask & 2) != 0 ? null : DrawableLoader.getDrawable(top),
                (defaultMask & 4) != 0 ? null : DrawableLoader.getDrawable(right),
                (defaultMask & 8) != 0 ? null : DrawableLoader.getDrawable(bottom));
    }

    public static void setTextDrawables(TextView view, Integer left, Integer top, Integer right,
                                        Integer bottom, int defaultMask) {
        setDrawables(view, left, top, right, bottom, defaultMask);
    }

    public static void setTextDrawable(TextView view, Integer left, Integer top, Integer right,
                                       Integer bottom, int defaultMask) {
        setDrawables(view, left, top, right, bottom, defaultMask);
    }

    public static void setCompoundDrawable(TextView view, Integer left, Integer top, Integer right,
                                           Integer bottom, int defaultMask) {
        setDrawables(view, left, top, right, bottom, defaultMask);
    }

    public static void setCompoundDrawablesRes(TextView view, Integer left, Integer top,
                                               Integer right, Integer bottom, int defaultMask) {
        setDrawables(view, left, top, right, bottom, defaultMask);
    }

    /**
     * Margins in pixels. Bit i of keepMask (0 left, 1 top, 2 right, 3 bottom) set keeps that
     * side's current margin; a null value also keeps it.
     */
    public static void setMargins(View view, Integer left, Integer top, Integer right,
                                  Integer bottom, int keepMask) {
        if (view == null || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(
                (keepMask & 1) != 0 || left == null ? params.leftMargin : left,
                (keepMask & 2) != 0 || top == null ? params.topMargin : top,
                (keepMask & 4) != 0 || right == null ? params.rightMargin : right,
                (keepMask & 8) != 0 || bottom == null ? params.bottomMargin : bottom);
        view.setLayoutParams(params);
    }

    public static void updateMargins(View view, Integer left, Integer top, Integer right,
                                     Integer bottom, int keepMask) {
        setMargins(view, left, top, right, bottom, keepMask);
    }

    /**
     * Top margin in pixels, the gap to the card above.
     */
    public static void setViewMargin(View view, int topMargin) {
        setMargins(view, null, topMargin, null, null, 13);
    }

    /**
     * Clips the view to a rounded rectangle of the given radius in pixels.
     */
    public static void setCornerRadius(View view, float radius) {
        if (view == null) {
            return;
        }
        view.setOutlineProvider(new ViewRoundOutline(view, radius));
        view.setClipToOutline(true);
    }

    public static void setRoundCorner(View view, int radius) {
        if (view == null) {
            return;
        }
        view.setOutlineProvider(new RoundRectOutline(radius));
        view.setClipToOutline(true);
    }

    public static void applyCorner(View view, int radius) {
        setRoundCorner(view, radius);
    }

    /**
     * Colours text from start to end (-1 for the end of the text) with a colour resource.
     */
    public static void setSpanColor(Spannable text, int start, int end, int colorRes) {
        if (text == null) {
            return;
        }
        int to = end < 0 || end > text.length() ? text.length() : end;
        int from = Math.max(0, Math.min(start, to));
        text.setSpan(new android.text.style.ForegroundColorSpan(getColor(colorRes)), from, to,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static void applyForegroundSpan(Spannable text, int start, int end, int colorRes) {
        setSpanColor(text, start, end, colorRes);
    }

    /**
     * Adds spacing in pixels between the list's rows (and columns, for a grid).
     */
    public static void addItemSpacing(RecyclerView recyclerView, int spacing) {
        if (recyclerView == null) {
            return;
        }
        int spanCount = 1;
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) recyclerView.getLayoutManager()).getSpanCount();
        }
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(spanCount, spacing, spacing));
    }

    public static void setupRecyclerView(RecyclerView recyclerView, int spacing) {
        addItemSpacing(recyclerView, spacing);
    }

    /**
     * Loads an image URL into the view; nothing happens once the view's activity is gone.
     */
    public static void loadImage(ImageView view, String url) {
        if (view == null || !isContextValid(view.getContext())) {
            return;
        }
        try {
            Glide.with(view).load(url).into(view);
        } catch (IllegalArgumentException e) {
            // The activity was destroyed between the check and the load.
            e.printStackTrace();
        }
    }

    // ------------------------------------------------------------------------------------------
    // Background tasks: RxTask.doInIOThread on an IO thread, then doInUIThread on the main thread.

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void executeRxTask(RxTask task) {
        if (task == null) {
            return;
        }
        Flowable.create(new IoTaskFlowable(task), BackpressureStrategy.LATEST)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UiTaskConsumer(), new ErrorLogConsumer("RxJavaUtils"));
    }

    public static void runTask(RxTask task) {
        executeRxTask(task);
    }

    public static void executeTask(RxTask task) {
        executeRxTask(task);
    }

    public static void execute(RxTask task) {
        executeRxTask(task);
    }

    public static void runAsync(RxTask task) {
        executeRxTask(task);
    }

    public static void submit(RxTask task) {
        executeRxTask(task);
    }

    public static void runRxTask(RxTask task) {
        executeRxTask(task);
    }

    // ------------------------------------------------------------------------------------------
    // Start-up after privacy consent

    /**
     * Starts what needs the user's consent: device-info access, the network config, analytics
     * (Umeng), statistics, push, login and the recipe module. Runs once per process; each part
     * that fails is logged and the rest still start. debug turns on the SDKs' own logging.
     */
    public static synchronized void initAfterPrivacyAgreed(Application application, boolean debug) {
        if (application == null || sdkInitializedFor == application) {
            return;
        }
        sdkInitializedFor = application;
        if (AppUtils.appContext == null) {
            AppUtils.appContext = application.getApplicationContext();
        }
        String channel = "default";
        try {
            channel = AppInfoUtils.getChannel2(application);
        } catch (Throwable e) {
            Log.w(TAG, "channel", e);
        }

        try {
            // Undeliverable Rx errors are dropped instead of crashing the app.
            RxJavaPlugins.setErrorHandler(new RxErrorConsumer());
            TelephonyWrapper.callback = new TelephonyCallback(application);
            TelephonyWrapper.privacyAgreed = true;
        } catch (Throwable e) {
            // An SDK that cannot start must not stop the app or the other SDKs.
            Log.w(TAG, "core init", e);
        }

        try {
            new NetworkConfigTask().run();
        } catch (Throwable e) {
            // An SDK that cannot start must not stop the app or the other SDKs.
            Log.w(TAG, "network config init", e);
        }

        try {
            UMConfigure.setLogEnabled(debug);
            UMConfigure.submitPolicyGrantResult(application, true);
            Schedulers.io().scheduleDirect(new UmengInitTask(application));
        } catch (Throwable e) {
            // An SDK that cannot start must not stop the app or the other SDKs.
            Log.w(TAG, "analytics init", e);
        }

        try {
            StaticsConfig.Builder statics = new StaticsConfig.Builder();
            statics.channel = channel;
            statics.callback = new FirstLaunchTimeCallback(application);
            AppUtils.initStaticsSdk(application, new StaticsConfig(statics));
        } catch (Throwable e) {
            // An SDK that cannot start must not stop the app or the other SDKs.
            Log.w(TAG, "statistics init", e);
        }

        try {
            PushSDK.init(application);
            PushSDK.submitPolicyGrantResult(true);
            PushSDK.registerPushMessageListener(new PushMessageListener());
            PushSDK.fetchRegistrationId();
        } catch (Throwable e) {
            // An SDK that cannot start must not stop the app or the other SDKs.
            Log.w(TAG, "push init", e);
        }

        try {
            String appName = application.getApplicationInfo()
                    .loadLabel(application.getPackageManager()).toString();
            BeeLoginAssistant.init(BeeLoginConfigure.create()
                    .setAppName(appName)
                    .setPackageName(application.getPackageName())
                    .setHttpKey(Constant.HTTP_KEY)
                    .setWxAppId(CysRemoteService.ID.WX_APP_ID)
                    .setQqAppId(Constant.QQ_APP_ID)
                    .setUiBuilder(BeeLoginConfigure.UiBuilder.create())
                    .build());
            BeeLoginAssistant.setPrivacyClickListener(new PrivacyClickCallback(application));
            BeeLoginAssistant.setRouteCallback(new LoginRouteCallback());
            BeeLoginAssistant.setInstallChannel(channel);
            String installSeconds = AppInfoUtils.getFirstInstallTime(application);
            if (!TextUtils.isEmpty(installSeconds)) {
                BeeLoginAssistant.setFirstLaunchTime(Long.parseLong(installSeconds));
            }
        } catch (Throwable e) {
            // An SDK that cannot start must not stop the app or the other SDKs.
            Log.w(TAG, "login init", e);
        }

        try {
            RecipeSDK.init(application, new RecipeSDKConfig.Builder()
                    .setHttpKey(CysRemoteService.KEY.RECIPE_KEY)
                    .setLogEnable(debug)
                    .setStaticsCallback(new StatisticsEventCallback())
                    .build());
        } catch (Throwable e) {
            // An SDK that cannot start must not stop the app or the other SDKs.
            Log.w(TAG, "recipe init", e);
        }
    }
}
