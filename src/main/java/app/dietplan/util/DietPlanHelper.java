/*
 * Static helpers for the diet plan feature: duration and date formatting, relative-day labels,
 * Umeng event reporting, home-screen widget pinning, ending the running plan and counting habit
 * streaks. Most date helpers build a new SimpleDateFormat or DecimalFormat on each call.
 * formatTimeWithFormat is synchronized on the class, so a formatter passed in is not used by two
 * threads at once through it. Database work goes through the DietPlanDB singleton, and analytics
 * and widget calls go through DietPlanApp.instance. Several helpers catch exceptions and fall back
 * to null, an empty string or the current time instead of throwing.
 */
package app.dietplan.util;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RemoteViews;

import app.textutil.StringHelper;
import app.state.AppState;
import app.store.cache.CacheManager;
import app.dietplan.task.DeleteHabitTask;
import app.util.CommonUtils;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.ralredex.dietplan.DietPlanApp;
import com.ralredex.dietplan.R;
import com.ralredex.dietplan.module.main.time.plan.PlanTimerManager;
import com.ralredex.dietplan.module.main.time.plan.PlanTimerState;
import com.ralredex.dietplan.module.user.login.LoginUtils;
import com.ralredex.dietplan.module.widget.DrinkFastingWidgetProvider;
import com.ralredex.dietplan.repository.room.DietPlanDB;
import com.ralredex.dietplan.repository.room.dao.DietPlanRecordDietPlanDao;
import com.ralredex.dietplan.repository.room.dao.HabitDietPlanDao;
import com.ralredex.dietplan.repository.room.dao.HabitUsedDietPlanDao;
import com.ralredex.dietplan.repository.room.entity.DietPlanRecordDietPlanTable;
import com.ralredex.dietplan.repository.room.entity.HabitEveryDayUsedDietPlanTable;
import com.ralredex.dietplan.utils.listener.OnNoParamsListener;
import com.umeng.analytics.MobclickAgent;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 断食计划工具类
 */
public class DietPlanHelper {

    /**
     * 格式化间隔
     */
    public static String formatDurationCn(long millis) {
        // Hours come from the whole milliseconds and minutes from the remainder within the hour,
        // so seconds are dropped: 5400000 ms gives 1 and 30, printed as 1小时30分钟.
        long hours = millis / 1000/ 60 / 60;
        long minutes = millis % (1000 * 60 * 60) / 60000;
        StringBuilder sb = StringHelper.newBuilderString(hours > 0 ? hours + "小时" : "");
        // A zero minute part is printed as 1, so 30000 ms gives 1分钟 rather than a zero value.
        sb.append(minutes <= 0 ? 1 : minutes).append("分钟");
        return sb.toString();
    }

    /**
     * 格式化间隔，不足一分钟时显示小时
     */
    public static String formatDurationShortCn(long millis) {
        // Uses the same hour and minute split as formatDurationCn, but zero parts are left out
        // instead of rounded up.
        long hours = millis / 1000/ 60 / 60;
        long minutes = millis % (1000 * 60 * 60) / 60000;
        String result = "";
        if (hours > 0) {
            result += hours + "小时";
        }
        // Worked cases: 5400000 ms gives 1小时30分钟, 7200000 ms falls through to return just 2小时, and
        // 45000 ms has neither hours nor minutes, so the next branch yields 0小时.
        if (minutes > 0) {
            return result + minutes + "分钟";
        }
        if (hours <= 0) {
            return result + hours + "小时";
        }
        return result;
    }

    /**
     * 格式化间隔 时:分
     */
    public static String formatDurationColon(long millis) {
        long hours = millis / 1000/ 60 / 60;
        long minutes = millis % (1000 * 60 * 60) / 60000;
        // There is no zero padding, so 3900000 ms becomes 1:5, not 01:05.
        return hours + ":" + minutes;
    }

    /**
     * 格式化间隔 时:分:秒
     */
    public static String formatDurationHms(long millis) {
        long hours = millis / 1000/ 60 / 60;
        long minutes = millis % (1000 * 60 * 60) / 60000;
        // Seconds are the remainder within the minute. For 3723000 ms the parts are 1, 2 and 3,
        // printed as 01:02:03, while hours above 99 keep all their digits.
        long seconds = millis % (1000 * 60) / 1000;
        return twoDigitFormat().format(hours) + ":" +
                twoDigitFormat().format(minutes) + ":" +
                twoDigitFormat().format(seconds);
    }

    public static void runDelayed(long delayTime, OnNoParamsListener onNoParamsListener) {
        // The delay and callback are passed to a DeleteHabitTask with an empty first argument and
        // submitted through CommonUtils.execute. That task decides when, and on which thread, the
        // callback runs.
        DeleteHabitTask deleteHabitTask = new DeleteHabitTask("", delayTime, onNoParamsListener);
        CommonUtils.execute(deleteHabitTask);
    }

    public static void trackJhPlanEvent(String planId) {
        try {
            // Null is rejected before the switch, because switching on a null String throws
            // NullPointerException.
            if (planId == null) {
                return;
            }
            if ("".equals(planId)) {
                return;
            }
            // Each listed plan id maps to one fixed analytics event name. Any id not listed sends
            // nothing.
            switch (planId) {
                case "20":
                    trackEvent("jh_week_61");
                    break;
                case "21":
                    trackEvent("jh_week_102");
                    break;
                case "14":
                    trackEvent("jh_day_1410");
                    break;
                case "22":
                    trackEvent("jh_week_1212");
                    break;
                case "13":
                    trackEvent("jh_day_1212");
                    break;
                case "23":
                    trackEvent("jh_week_1410");
                    break;
                case "15":
                    trackEvent("jh_day_168");
                    break;
                case "24":
                    trackEvent("jh_week_168");
                    break;
                case "16":
                    trackEvent("jh_day_186");
                    break;
                case "25":
                    trackEvent("jh_week_186");
                    break;
                case "17":
                    trackEvent("jh_day_204");
                    break;
                case "26":
                    trackEvent("jh_week_204");
                    break;
                case "18":
                    trackEvent("jh_day_231");
                    break;
                case "27":
                    trackEvent("jh_week_231");
                    break;
                case "30":
                    trackEvent("jh_day_meiri");
                    break;
                case "19":
                    trackEvent("jh_week_52");
                    break;
                case "28":
                    trackEvent("jh_day_dingyi");
                    break;
                case "29":
                    trackEvent("jh_day_jishi");
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Long parseDateToMillis(String timeString, String format) {
        try {
            // Parsing uses a Locale.CHINA formatter. The result is boxed epoch millis, or null
            // when parsing throws or yields no date, so callers must null-check before unboxing.
            SimpleDateFormat simpleDateFormat = newChineseFormat(format);
            Date date = simpleDateFormat.parse(timeString);
            if (date != null) {
                return date.getTime();
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    public static String formatTime(long mills, String format) {
        // A null or empty pattern returns an empty string instead of reaching SimpleDateFormat.
        // The formatter uses the default locale and time zone.
        if (TextUtils.isEmpty(format)) {
            return "";
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        return simpleDateFormat.format(new Date(mills));
    }

    public static String formatDay(long mills) {
        return formatTime(mills, "yyyy-MM-dd");
    }

    public static void trackEvent(String eventID) {
        try {
            // Events are sent against the application instance. Any exception from the analytics
            // SDK is printed and swallowed, so tracking does not interrupt the caller.
            MobclickAgent.onEvent(DietPlanApp.instance, eventID);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportRegisterUser() {
        // The flag defaults to true, so the __register event with the current user id is sent only
        // while the key is absent or true. The flag is then cleared even if sending threw, so the
        // event is not retried.
        if (CacheManager.getNetworkCache().getBoolean("is_register_user", true)) {
            String userId = LoginUtils.userId;
            try {
                Map<String, String> parmas = new HashMap<>();
                parmas.put("userid", userId);
                MobclickAgent.onEvent(DietPlanApp.instance, "__register", parmas);
            } catch (Exception e) {
                e.printStackTrace();
            }
            CacheManager.getNetworkCache().saveBoolean("is_register_user", false);
        }
    }

    public static void requestPinWidget() {
        // Pinning needs the API 26 AppWidgetManager calls, so older systems return before anything
        // else runs.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        if (!canPinWidget()) {
            return;
        }
        try {
            Context appContext = DietPlanApp.instance;
            if (appContext == null) {
                return;
            }
            AppWidgetManager widgetManager = appContext.getSystemService(AppWidgetManager.class);
            if (widgetManager == null) {
                return;
            }
            ComponentName newWidget = new ComponentName(appContext, DrinkFastingWidgetProvider.class);
            // The request is built only when the launcher reports pinning support; otherwise the
            // call does nothing.
            if (widgetManager.isRequestPinAppWidgetSupported()) {
                // This explicit broadcast to DrinkFastingWidgetProvider with the custom action is
                // the callback the system sends once the user confirms the pin.
                Intent pinWidgetIntent = new Intent(appContext, DrinkFastingWidgetProvider.class);
                pinWidgetIntent.setAction("com.ralredex.dietplan.appwidget.create");
                PendingIntent successCallback = PendingIntent.getBroadcast(appContext, 0,
                        pinWidgetIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                Bundle bundle = new Bundle();
                // The preview bundle carries a RemoteViews of the widget layout, which the
                // confirmation dialog can show.
                RemoteViews remoteView = new RemoteViews(appContext.getPackageName(), R.layout.item_fasting_widget);
                bundle.putParcelable(AppWidgetManager.EXTRA_APPWIDGET_PREVIEW, remoteView);
                widgetManager.requestPinAppWidget(newWidget, bundle, successCallback);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean canPinWidget() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false;
        }
        final String manufacturer = Build.MANUFACTURER;
        // Manufacturers are matched case-insensitively against these four names, while the model
        // check for OnePlus is case-sensitive. Any other device gets false even if its launcher
        // could pin.
        boolean isSupportPin = manufacturer.equalsIgnoreCase("oppo")
                || manufacturer.equalsIgnoreCase("huawei")
                || manufacturer.equalsIgnoreCase("realme")
                || manufacturer.equalsIgnoreCase("OnePlus") || Build.MODEL.contains("OnePlus");
        if (!isSupportPin) {
            return false;
        }
        Context appContext = DietPlanApp.instance;
        if (appContext == null) {
            return false;
        }
        AppWidgetManager widgetManager = appContext.getSystemService(AppWidgetManager.class);
        if (widgetManager == null) {
            return false;
        }
        // The launcher's own support check decides last, so a listed manufacturer can still get
        // false.
        return widgetManager.isRequestPinAppWidgetSupported();
    }

    /**
     * 结束当前计划
     */
    public static void endPlan() {
        long currentTimeMillis = System.currentTimeMillis();
        // The record returned by findByTimeNew gets the current time as its end eat time and is
        // written back with insert. With no record, only the in-memory and cached state is reset.
        DietPlanRecordDietPlanTable recordDietPlanTable = getRecordDao().findByTimeNew();
        if (recordDietPlanTable != null) {
            recordDietPlanTable.setEndEatTime(currentTimeMillis);
            getRecordDao().insert(recordDietPlanTable);
        }
        // Both the in-memory plan and its cached copy under using_plan_data are cleared, so
        // neither source still holds the ended plan.
        AppState.usingPlan = null;
        CacheManager.getNetworkCache().remove("using_plan_data");
        // The IDLE state goes out through the timer listeners before clearListeners runs.
        // Reversing the two calls would remove the listeners before they are told.
        PlanTimerManager.Companion.getInstance().listeners.updateTimerState(PlanTimerState.IDLE);
        PlanTimerManager.Companion.getInstance().clearListeners();
        // Subscribers to end_plan get a null payload; the event itself is the signal.
        LiveEventBus.get("end_plan").post(null);
    }

    public static final DietPlanRecordDietPlanDao getRecordDao() {
        // Each call fetches the DAO from the database singleton instead of keeping it here.
        return DietPlanDB.Companion.getInstance().recordDao();
    }

    public static void reportPayment(String account, String orderNo, String orderName, String amount) {
        try {
            // The payment event carries user, order id, item name and amount as strings. Failures
            // are printed and swallowed.
            Map<String, String> parmas = new HashMap<>();
            parmas.put("userid", account);
            parmas.put("orderid", orderNo);
            parmas.put("item", orderName);
            parmas.put("amount", amount);
            MobclickAgent.onEvent(DietPlanApp.instance, "__finish_payment", parmas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 时间解析，失败时返回当前时间
     */
    public static long parseTimeOrNow(String date, String format) {
        // An empty date or pattern, a parse exception or a null parse result all fall back to the
        // current time. Callers therefore cannot tell a failed parse from now.
        if (TextUtils.isEmpty(date)) {
            return System.currentTimeMillis();
        }
        if (TextUtils.isEmpty(format)) {
            return System.currentTimeMillis();
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.CHINA);
        try {
            return simpleDateFormat.parse(date).getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return System.currentTimeMillis();
        }
    }

    /**
     * 补零
     */
    public static String padZero(long number) {
        StringBuilder stringBuilder = new StringBuilder();
        // Only values below 10 get a leading zero: 7 gives 07, and 12 stays 12.
        if (number < 10) {
            stringBuilder.append("0");
        }
        stringBuilder.append(number);
        return stringBuilder.toString();
    }

    public static final String formatMillisNow(long millis) {
        // Formats the given instant, not the current time, as yyyy-MM-dd HH:mm:ss through a new
        // Locale.CHINA formatter on each call.
        return formatTimeWithFormat(millis, newChineseFormat("yyyy-MM-dd HH:mm:ss"));
    }

    public static final HabitDietPlanDao getHabitDao() {
        return DietPlanDB.Companion.getInstance().habitDao();
    }

    public static DecimalFormat twoDigitFormat() {
        // A fresh DecimalFormat is made on each call, so no instance is shared between threads.
        // The 00 pattern pads to two digits, turning 5 into 05 and leaving 123 as 123.
        return new DecimalFormat("00");
    }

    public static final String nowString() {
        // Uses the same pattern as formatMillisNow, applied to System.currentTimeMillis().
        return formatTimeWithFormat(System.currentTimeMillis(), newChineseFormat("yyyy-MM-dd HH:mm:ss"));
    }


    public static String previousDay(String currentDay) {
        // Parses yyyy-MM-dd in the default time zone and steps back one calendar day. The Calendar
        // add rolls across month and year boundaries, so the first of January gives the last day
        // of the previous year.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String previousDay = "";
        try {
            Date date = sdf.parse(currentDay);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.DAY_OF_YEAR, -1);

            previousDay = sdf.format(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty string comes back when parsing fails.
        return previousDay;
    }

    public static final SimpleDateFormat newChineseFormat(String pattern) {
        // Locale.CHINA fixes month and weekday names regardless of the device language.
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    public static int countConsecutiveDays(long testConfigId) {
        // The DAO is queried with today's yyyy-MM-dd string. The loop below expects the rows
        // ordered newest day first, with at most one row per day.
        String today = todayString();
        List<HabitEveryDayUsedDietPlanTable> habitUsedList = DietPlanDB.Companion.getInstance()
                .habitEveryDayUsedDao().getEveryDayUsedHabitId(testConfigId, today);

        int consecutiveDays = 0;

        if (habitUsedList != null && !habitUsedList.isEmpty()) {
            String currentDay = today;

            // If the newest row is not today, counting starts from yesterday, so a streak is not
            // broken just because today is not yet recorded.
            if (!currentDay.equals(habitUsedList.get(0).getDay())) {
                currentDay = previousDay(currentDay);
            }

            // Rows are counted while each matches the expected day, which then steps one day back.
            // With today T and rows T-1, T-2, T-4, the count reaches 2 and stops at T-4 because
            // T-3 was expected. A first row older than yesterday gives 0, and a repeated day ends
            // the count.
            for (HabitEveryDayUsedDietPlanTable habitUsed : habitUsedList) {
                if (currentDay.equals(habitUsed.getDay())) {
                    consecutiveDays++;
                    currentDay = previousDay(currentDay);
                } else {
                    break;
                }
            }
        }
        return consecutiveDays;
    }

    public static String todayString() {
        // Gives today's date as yyyy-MM-dd in the default time zone, the same form
        // countConsecutiveDays compares against.
        return formatDay(new Date().getTime());
    }

    public static final HabitUsedDietPlanDao getHabitUsedDao() {
        return DietPlanDB.Companion.getInstance().habitUsedDao();
    }

    public static final Calendar startOfDay(long mills) {
        Calendar cal = Calendar.getInstance();
        // Zero or negative millis mean now, so the epoch itself can never be requested. The result
        // is that day's local midnight.
        if (mills > 0L) {
            cal.setTimeInMillis(mills);
        }
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal;
    }

    public static Calendar startOfDayFlagged(long mills, int flags) {
        // Bit 1 of flags discards mills and yields today's midnight, which is the reference point
        // the relative-day formatters use.
        if ((flags & 1) != 0) {
            mills = 0L;
        }
        return startOfDay(mills);
    }

    public static final String weekdayName(Long mills) {
        if (mills == null) {
            return "";
        }
        // Pattern E gives the short weekday name in the device locale. DateFormat.format accepts
        // the Long directly as epoch millis.
        return new SimpleDateFormat("E").format(mills);
    }

    public static int hoursToMillis(float hours) {
        // Hours become milliseconds through float arithmetic, so 1.5 gives 5400000. Past about
        // 596.5 hours, the float-to-int cast clamps at Integer.MAX_VALUE.
        float minutes = ((float) (hours * (float) 60f));
        float seconds = ((float) (minutes * (float) 60f));
        float millis = ((float) (seconds * (float) 1000f));
        return ((int) millis);
    }

    /**
     * 是否与今天同一天
     */
    public static boolean isSameDay(long dateTimestamp) {
        boolean isSame = false;
        long today = System.currentTimeMillis();
        Calendar cacheDate = Calendar.getInstance();
        cacheDate.setTimeInMillis(dateTimestamp);
        Calendar todayDate = Calendar.getInstance();
        todayDate.setTimeInMillis(today);
        int cacheDYear = cacheDate.get(Calendar.YEAR);
        int todayYear = todayDate.get(Calendar.YEAR);
        int cacheDayOfYear = cacheDate.get(Calendar.DAY_OF_YEAR);
        int todayDayOfYear = todayDate.get(Calendar.DAY_OF_YEAR);
        // Year and day of year are both compared in the default time zone, so the same day number
        // in different years never matches.
        isSame = cacheDYear == todayYear && cacheDayOfYear == todayDayOfYear;
        return isSame;
    }

    public static boolean allNotEmpty(Collection<?>... collections) {
        // Passing no collections returns true; any null or empty one returns false.
        for (Collection<?> collection : collections) {
            if (collection == null || collection.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 计算该时间小时属于上午、下午还是晚上并获取文案替换
     *
     * @param timestamp 时间戳
     */
    public static String formatTimeOfDayCn(long timestamp) {
        String hourOfDayLabel = "";
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(timestamp));
        SimpleDateFormat format = new SimpleDateFormat("h:mm");
        String time = format.format(timestamp);
        // The label comes from the 24-hour value while the text uses a 12-hour h:mm clock: 12:30
        // becomes 上午12:30, 15:05 becomes 下午3:05, and 19:00 onward is labelled 晚上.
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        if (hour <= 12) {
            hourOfDayLabel = StringHelper.concatStrings("上午", time);
        } else if (hour <= 18) {
            hourOfDayLabel = StringHelper.concatStrings("下午", time);
        } else {
            hourOfDayLabel = StringHelper.concatStrings("晚上", time);
        }
        return hourOfDayLabel;
    }


    /**
     * 计算时间表示出是今天、昨天，还是具体日期
     */
    public static final String formatRelativeDay(long timestamp) {
        // The reference point is today's local midnight. The today range includes both ends, so
        // exactly the next midnight still counts as today, and midnight itself is caught here
        // before yesterday is tested.
        long stTime = startOfDayFlagged(0L, 1).getTimeInMillis();
        if (stTime <= timestamp && 86400000 + stTime >= timestamp) {
            return "今天";
        } else if (stTime - 86400000 <= timestamp && stTime >= timestamp) {
            return "昨天";
        } else {
            // Anything after tomorrow's midnight or before yesterday's midnight gets an M月d日 label
            // in the default locale.
            return formatTimeWithPattern(timestamp, "M月d日");
        }
    }

    /**
     * 时间戳(带时间)
     */
    public static final String formatRelativeDayTime(long startTime) {
        // Checks run in the order today, tomorrow, day after, yesterday, each with inclusive
        // bounds, so a timestamp on a shared boundary takes the earlier label. Exactly one day
        // after midnight is today, and 25 hours after it gives 明天 01:00.
        long stTime = startOfDayFlagged(0L, 1).getTimeInMillis();
        String date;
        if (stTime <= startTime && 86400000 + stTime >= startTime) {
            date = "今天";
        } else if (startTime <= stTime + 172800000 && 86400000 + stTime <= startTime) {
            date = "明天";
        } else if (startTime <= stTime + 259200000 && 172800000 + stTime <= startTime) {
            date = "后天";
        } else if (stTime - 86400000 <= startTime && stTime >= startTime) {
            date = "昨天";
        } else {
            date = formatTimeWithPattern(startTime, "M月d日");
        }

        // A space separates the label from the 24-hour time, which is formatted in the default
        // locale.
        String hourOfDayLabel = date + " " + new SimpleDateFormat("HH:mm").format(startTime);
        return hourOfDayLabel;
    }


    /**
     * 时间戳(带时间)
     */
    public static final String formatRelativeDayTimeCompact(long startTime) {
        String date;
        long stTime = startOfDayFlagged(0L, 1).getTimeInMillis();
        // Ranges here are half-open, so the next midnight counts as tomorrow. There is no
        // yesterday branch, so past times show the month-day form.
        if (stTime <= startTime && stTime + 86400000 > startTime) {
            date = "今天";
        } else if (stTime + 172800000 > startTime && stTime + 86400000 <= startTime) {
            date = "明天";
        } else if (stTime + 259200000 > startTime && stTime + 172800000 <= startTime) {
            date = "后天";
        } else {
            date = formatTimeWithPattern(startTime, "M月d日");
        }
        // Label and HH:mm time are joined with no space, giving for example 今天08:30.
        String hourOfDayLabel = StringHelper.newBuilderString(date).append(new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(startTime))).toString();
        return hourOfDayLabel;
    }

    public static final String formatTimeWithPattern(long mills, String pattern) {
        // Uses the default locale, unlike newChineseFormat.
        return formatTimeWithFormat(mills, new SimpleDateFormat(pattern));
    }

    public static final synchronized String formatTimeWithFormat(long mills, DateFormat format) {
        // Synchronized on the class, so every call through here is serialized, and a
        // SimpleDateFormat passed in, which is not thread-safe, is never used by two threads at
        // once through this method.
        return format.format(new Date(mills));
    }

}
