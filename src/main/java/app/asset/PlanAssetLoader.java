/*
 * Supplies bundled app data without a network: static maps turn a plan index or an amount into
 * drawable resource ids, three loaders read JSON assets and parse them with Gson into
 * ServerBaseBean wrappers, and two builders create a fixed payment-type config and convert a login
 * UserInfo into a UserInfoBean. Each asset loader takes the same path: open the asset, read it
 * line by line into a buffer, then deserialize with a TypeToken so the generic payload type
 * survives erasure. loadDetailPlan first maps a plan id string to an asset file name.
 * toUserInfoBean reads the stored gender through CacheManager's network cache, so it shares the
 * "user_sex" key with whatever writes it.
 */
package app.asset;

import android.content.Context;
import android.content.res.AssetManager;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.store.cache.CacheManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.login.base.repository.bean.UserInfo;
import com.ralredex.dietplan.repository.bean.base.ServerBaseBean;
import com.ralredex.dietplan.repository.bean.plan.DayPlanListBean;
import com.ralredex.dietplan.repository.bean.plan.DetailPlanBean;
import com.ralredex.dietplan.repository.bean.plan.WeekPlanListBean;
import com.ralredex.dietplan.repository.bean.user.UserInfoBean;
import com.ralredex.dietplan.repository.bean.vip.VipPayType;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PlanAssetLoader {
    /**
     * Keys 0 to 11 map a position to a drawable id. The map is filled once in the static
     * initializer and read by getIndexIconRes. It is public and mutable, so any writer changes
     * lookups for every caller.
     */
    public static final HashMap<Integer, Integer> indexIconMap;
    /**
     * Keys are exact amounts from 10000 to 70000 in steps of 5000, and getAmountIconRes matches
     * only these exact values.
     */
    public static final HashMap<Long, Integer> amountIconMap;

    static {
        // Runs once when the class is initialized, so both maps are full before any static method
        // of this class can read them.
        amountIconMap = new HashMap<>();
        amountIconMap.put(10000L, 2131231449);
        amountIconMap.put(15000L, 2131231450);
        amountIconMap.put(20000L, 2131231451);
        amountIconMap.put(25000L, 2131231452);
        amountIconMap.put(30000L, 2131231453);
        amountIconMap.put(35000L, 2131231454);
        amountIconMap.put(40000L, 2131231455);
        amountIconMap.put(45000L, 2131231456);
        amountIconMap.put(50000L, 2131231457);
        amountIconMap.put(55000L, 2131231458);
        amountIconMap.put(60000L, 2131231459);
        amountIconMap.put(65000L, 2131231460);
        amountIconMap.put(70000L, 2131231461);
        indexIconMap = new HashMap<>();
        indexIconMap.put(0, 2131231464);
        indexIconMap.put(1, 2131231465);
        indexIconMap.put(2, 2131231468);
        indexIconMap.put(3, 2131231469);
        indexIconMap.put(4, 2131231470);
        indexIconMap.put(5, 2131231471);
        indexIconMap.put(6, 2131231472);
        indexIconMap.put(7, 2131231473);
        indexIconMap.put(8, 2131231474);
        indexIconMap.put(9, 2131231475);
        indexIconMap.put(10, 2131231466);
        indexIconMap.put(11, 2131231467);
    }

    @DrawableRes
    public static int getIndexIconRes(int index) {
        // containsKey is checked before get because get returns a boxed Integer, and unboxing the
        // null returned for a missing key would throw. For example, index 12 or -1 falls through
        // to the default.
        if (indexIconMap.containsKey(index)) {
            return indexIconMap.get(index);
        }
        // The fallback is the same id stored for index 0.
        return 2131231464;
    }

    @Nullable
    public static ServerBaseBean<DayPlanListBean> loadDayPlanList(@NonNull Context ctx) {

        // readLine strips line terminators, so the lines are joined with no newlines between them.
        // JSON still parses this way because it needs no line breaks between tokens.
        StringBuffer sb = new StringBuffer();
        try {

            AssetManager am = ctx.getAssets();
            // try-with-resources closes the reader and the stream, in reverse order, even when
            // readLine throws.
            try (InputStream is = am.open("day_plan_list.json");
                 BufferedReader br = new BufferedReader(new InputStreamReader(is))) {
            String line;

            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            }

        } catch (IOException e) {
            // An IOException is only logged. The buffer keeps whatever was read, possibly nothing,
            // and parsing still runs.
            e.printStackTrace();
        }

        String json = sb.toString();
        Gson gson = new Gson();
        // The anonymous TypeToken subclass captures ServerBaseBean<DayPlanListBean>, so Gson
        // builds the generic field with the right type. Gson returns null for empty input, which
        // is why the result is nullable.
        return gson.fromJson(json, new TypeToken<ServerBaseBean<DayPlanListBean>>() {
        }.getType());
    }

    @Nullable
    public static ServerBaseBean<WeekPlanListBean> loadWeekPlanList(@NonNull Context ctx) {
        // Follows the same read-and-parse path as loadDayPlanList, reading week_plan_list.json
        // into the week-list type.
        StringBuffer sb = new StringBuffer();
        try {

            AssetManager am = ctx.getAssets();
            try (InputStream is = am.open("week_plan_list.json");
                 BufferedReader br = new BufferedReader(new InputStreamReader(is))) {
            String line;

            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        String json = sb.toString();
        Gson gson = new Gson();
        return gson.fromJson(json, new TypeToken<ServerBaseBean<WeekPlanListBean>>() {
        }.getType());
    }

    @Nullable
    public static ServerBaseBean<DetailPlanBean> loadDetailPlan(@NonNull Context ctx, String planId) {

        String jsonFileName = "";
        // A String switch compares with equals. Ids 13 to 30 each pick one asset: "15" selects
        // plan_detail_16_8.json, and "22" selects plan_detail_week_12_12.json. An id that matches
        // no case keeps the initial file name.
        switch (planId) {
            case "13":
                jsonFileName = "plan_detail_12_12.json";
                break;

            case "14":
                jsonFileName = "plan_detail_14_10.json";
                break;

            case "15":
                jsonFileName = "plan_detail_16_8.json";
                break;

            case "16":
                jsonFileName = "plan_detail_18_6.json";
                break;

            case "17":
                jsonFileName = "plan_detail_20_4.json";
                break;

            case "18":
                jsonFileName = "plan_detail_23_1.json";
                break;

            case "19":
                jsonFileName = "plan_detail_5_2.json";
                break;

            case "20":
                jsonFileName = "plan_detail_6_1.json";
                break;

            case "21":
                jsonFileName = "plan_detail_10_2.json";
                break;

            case "22":
                jsonFileName = "plan_detail_week_12_12.json";
                break;

            case "23":
                jsonFileName = "plan_detail_week_14_10.json";
                break;

            case "24":
                jsonFileName = "plan_detail_week_16_8.json";
                break;

            case "25":
                jsonFileName = "plan_detail_week_18_6.json";
                break;

            case "26":
                jsonFileName = "plan_detail_week_20_4.json";
                break;

            case "27":
                jsonFileName = "plan_detail_week_23_1.json";
                break;

            case "28":
                jsonFileName = "plan_detail_0_0.json";
                break;

            case "29":
                jsonFileName = "plan_detail_19_5.json";
                break;

            case "30":
                jsonFileName = "plan_detail_24_0.json";
                break;

        }

        // Once the name is chosen, reading and parsing match loadDayPlanList, with DetailPlanBean
        // as the payload type.
        StringBuffer sb = new StringBuffer();
        try {

            AssetManager am = ctx.getAssets();
            try (InputStream is = am.open(jsonFileName);
                 BufferedReader br = new BufferedReader(new InputStreamReader(is))) {
            String line;

            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        String json = sb.toString();
        Gson gson = new Gson();
        return gson.fromJson(json, new TypeToken<ServerBaseBean<DetailPlanBean>>() {
        }.getType());
    }

    @NonNull
    public static VipPayType createVipPayTypes() {
        // A new object is built on every call, so a caller can change it without affecting other
        // callers.
        VipPayType instance = new VipPayType();
        List<VipPayType.PayTypeConfigBean> payTypeConfig = new ArrayList<>();
        // The doubled backslashes put literal backslash-n character pairs into the text, not line
        // breaks.
        instance.setPayResultSucess("1、开通VIP会员前，请您查阅《会员服务协议》\\n2、VIP会员时长中，1个月=31天，多次购买有效期顺延。\\n3、会员权益属于虚拟产品，原则上一经购买，概不退款。\\n4、其他问题咨询，您可点此联系客服");

        // Entries are added in id order, 1 then 2, so a config's list position equals its id minus
        // one.
        VipPayType.PayTypeConfigBean wxPayType = new VipPayType.PayTypeConfigBean();
        wxPayType.setId(1);
        wxPayType.setName("微信支付");
        payTypeConfig.add(wxPayType);

        VipPayType.PayTypeConfigBean alPayType = new VipPayType.PayTypeConfigBean();
        alPayType.setId(2);
        alPayType.setName("支付宝支付");

        payTypeConfig.add(alPayType);

        instance.setPayTypeConfig(payTypeConfig);
        return instance;
    }

    @Nullable
    public static UserInfoBean toUserInfoBean(UserInfo info) {
        // Null input gives null rather than an empty bean.
        if (info == null) return null;
        final UserInfoBean userInfoBean = new UserInfoBean();
        // The gender comes from the network cache, not from info. The default 2 applies when
        // "user_sex" was never saved.
        final int defaultUserGender = CacheManager.getNetworkCache().getInt("user_sex", 2);
        // Only the values 1 and 2 are copied. Any other stored value, such as 0, leaves setSex
        // uncalled.
        if (defaultUserGender == 2) {
            userInfoBean.setSex(2);
        } else if (defaultUserGender == 1) {
            userInfoBean.setSex(1);
        }
        userInfoBean.setId(info.getUuid());
        userInfoBean.setName(info.getShowUserName());
        userInfoBean.setAvatar(info.getUserAvatarUrl());
        final UserInfo.VipInfo vipInfo = info.getVipInfo();
        // Without VIP info, both VIP fields are left unset.
        if (vipInfo != null) {
            userInfoBean.setIs_vip(vipInfo.getIsVip());
            // The long literal 1000L makes the multiplication run in long arithmetic, so an end
            // time of 1,700,000,000 becomes 1,700,000,000,000 without int overflow.
            userInfoBean.setExpirationMillis(vipInfo.getEndTime() * 1000L);
        }
        return userInfoBean;
    }

    @DrawableRes
    public static int getAmountIconRes(long efromUnit) {
        // Only exact matches count. 12500 is not a key, so it falls back. As in getIndexIconRes,
        // containsKey guards the unboxing.
        if (amountIconMap.containsKey(efromUnit)) {
            return amountIconMap.get(efromUnit);
        }
        // The fallback is the same id stored for 15000.
        return 2131231450;
    }
}
