/*
 * Collects body-metric and screen helpers: dp-to-pixel conversion, weight formatting in kilograms
 * or jin, BMI colour and label bands, a calorie target derived from cached sex and starting
 * weight, and screen-width lookups. Stored weights are treated as kilograms and are doubled only
 * when CommonUtils reports the jin unit. Cached height, weight and sex come from CacheManager's
 * network cache, each with a fixed default.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.ralredex.dietplan.DietPlanApp;
import com.ralredex.dietplan.module.user.login.LoginUtils;
import com.ralredex.dietplan.repository.bean.user.UserInfoBean;

import java.math.BigDecimal;

import app.store.cache.CacheManager;

public class BodyUtils {

    /**
     * dp转px
     * @param value
     * @return
     */
    public static final int dpToPx(float value) {
        Resources r = Resources.getSystem();
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28. System Resources are used, so no Context is needed.
        float px = value * (r.getDisplayMetrics().density) + 0.5f;
        return (int) px;
    }

    /**
     * 体重格式化，单位为斤时乘以2
     * @return
     */
    public static final String formatWeight(float weight) {
        if (CommonUtils.isWeightUnitJin()) {
            weight = weight * 2;
        }
        return CommonUtils.formatDecimal(weight);
    }

    /**
     * 带单位的体重格式化，保留一位小数（舍去多余位）
     * @param weight
     * @return
     */
    public static final String formatWeightWithUnit(float weight) {
        if (CommonUtils.isWeightUnitJin()) {
            // Building the BigDecimal from the float's decimal string keeps its printed digits,
            // and ROUND_DOWN truncates: 52.37 kg gives "52.3kg", and in jin the doubled 104.74
            // gives "104.7斤".
            return new BigDecimal(weight * 2 + "").setScale(1, BigDecimal.ROUND_DOWN).floatValue() + "斤";
        } else {
            return new BigDecimal(weight + "").setScale(1, BigDecimal.ROUND_DOWN).floatValue() + "kg";
        }
    }


    /**
     * 根据体重和身高计算的BMI对应的颜色
     * @param bodyfat
     * @return
     */
    public static final int getBmiColor(float bodyfat) {
        // The argument is treated as a weight in kg and divided by the square of the cached height
        // in metres (default 160 cm), which gives BMI: 60 kg at 160 cm is 60 / 2.56 ≈ 23.4, in the
        // 18.5–24 band.
        int bodyHeight =
                CacheManager.getNetworkCache().getInt("body_height", 160);
        float pow = (float) Math.pow((float) bodyHeight / (float) 100, 2);
        float bodyFatV = bodyfat / pow;
        int color = Color.WHITE;
        if (bodyFatV < 18.5f) {
            color = Color.parseColor("#33ADFF");
        } else if (18.5f <= bodyFatV && bodyFatV < 24.0f) {
            color = Color.parseColor("#23D8A0");
        } else if (24.0f <= bodyFatV && bodyFatV < 28.0f) {
            color = Color.parseColor("#FF9900");
        } else if (28.0f <= bodyFatV && bodyFatV < 30.0f) {
            color = Color.parseColor("#FF7000");
        } else if (30.0f <= bodyFatV && bodyFatV < 40.0f) {
            // From BMI 30 upward, both remaining branches give the same red.
            color = Color.parseColor("#FF3B3B");
        } else {
            color = Color.parseColor("#FF3B3B");
        }
        return color;
    }

    /**
     *
     * BMI = 偏痩、正常、偏胖、肥胖、重度肥胖、极重度肥胖
     * @return
     */
    public static final String getBmiLabel(float bmi) {
        String label = "";
        // The bands match getBmiColor's thresholds, with inclusive lower bounds: exactly 24.0 is
        // 偏胖, and 40 or more is 极重度肥胖.
        if (bmi < 18.5f) {
            label = "偏痩";
        } else if (18.5f <= bmi && bmi < 24.0f) {
            label = "正常";
        } else if (24.0f <= bmi && bmi < 28.0f) {
            label = "偏胖";
        } else if (28.0f <= bmi && bmi < 30.0f) {
            label = "肥胖";
        } else if (30.0f <= bmi && bmi < 40.0f) {
            label = "重度肥胖";
        } else {
            label = "极重度肥胖";
        }
        return label;
    }

    public static int getRecommendedCalories() {
        // A logged-in user's sex 1 is passed through and any other value becomes 2. Without a
        // login, the cached user_sex is used with a default of 2, and any cached value other than
        // 2 becomes 1.
        if (LoginUtils.userInfo != null) {
            return getRecommendedCaloriesBySex(LoginUtils.userInfo.getSex() == 1 ? 1 : 2);
        } else {
            int userSex = CacheManager.getNetworkCache().getInt("user_sex", 2);
            if (userSex == 2) {
                return getRecommendedCaloriesBySex(2);
            } else {
                return getRecommendedCaloriesBySex(1);
            }
        }

    }

    /**
     * 根据初始体重按性别计算热量（千卡）
     * @param sex 性别，2 与其他值使用不同的公式
     * @return int
     */
    public static final int getRecommendedCaloriesBySex(int sex) {
        // The result is energy in kcal; dividing by 4.184 converts kJ to kcal. With
        // 60 kg: (41.9·60 + 2869.1) / 4.184 ≈ 1286.6 for sex 2, and ≈ 1401.7 otherwise.
        float weight = CacheManager.getNetworkCache().getFloat("init_weight", 60f);
        if (sex == 2) {
            int w = CommonUtils.roundToInt((41.9f * weight + 2869.1f) / (float) 4.184);
            return w;
        } else {
            int w = CommonUtils.roundToInt((48.5f * weight + 2954.7f) / (float) 4.184);
            return w;
        }
    }


    /**
     * 返回屏幕宽度
     *
     * @param context
     * @return
     */
    public static final int getDisplayWidth(Context context) {

        // Reads the given context's resource metrics on every call; nothing is cached.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * Zero means not yet measured. A failed or context-less lookup stores 0 again, so the next
     * call retries.
     */
    public static int screenWidthCache=0;

    /**
     * 返回屏幕宽度，结果会被缓存
     *
     * @return
     */
    public static int getScreenWidth() {
        // DietPlanApp.instance is read directly, so the method returns 0 until that instance is
        // set.
        Context context = DietPlanApp.instance;
        if (screenWidthCache <= 0) {
            int screenWidth = 0;
            if (context != null) {
                try {
                    DisplayMetrics dm = new DisplayMetrics();
                    WindowManager wm = (WindowManager) context
                            .getSystemService(Context.WINDOW_SERVICE);
                    Display display = wm.getDefaultDisplay();
                    display.getMetrics(dm);
                    screenWidth = dm.widthPixels;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            screenWidthCache = screenWidth;
        }
        return screenWidthCache;
    }

}
