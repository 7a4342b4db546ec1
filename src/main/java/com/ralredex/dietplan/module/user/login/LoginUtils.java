/*
 * Keeps the signed-in state in static fields backed by the network cache. loadLoginState restores
 * userId, isLoggedIn and userInfo from stored strings. loginSilently then re-authenticates in the
 * background with that stored id, and saveUserInfo writes the profile back and announces the
 * change. loginSilently does nothing unless both userId and isLoggedIn are already set, so the
 * restore call has to come first.
 */
package com.ralredex.dietplan.module.user.login;

import android.text.TextUtils;
import android.util.Log;

import app.asset.PlanAssetLoader;
import app.store.cache.CacheManager;
import util.kit.GsonUtils;

import com.melvetro.login.BeeLoginAssistant;
import com.melvetro.login.main.silent.ISilentLoginCallback;
import com.drarorix.push.PushSDK;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.login.base.repository.LoginType;
import com.login.base.repository.bean.UserInfo;
import com.ralredex.dietplan.repository.bean.user.UserInfoBean;
import com.ralredex.dietplan.utils.listener.OnFunctionTwoListener;

import java.util.HashSet;

public class LoginUtils {

    /**
     * These statics are also written directly by LoginUtilsCallback during interactive login.
     */
    public static boolean isLoggedIn = false;
    public static String userId;
    public static UserInfoBean userInfo;
    public static LoginUtils instance = new LoginUtils();
    /**
     * Both names refer to one object, and all state lives in statics anyway.
     */
    public static final LoginUtils INSTANCE = instance;

    public void loadLoginState() {
        try {
            // This step can only switch to logged in; an absent or empty user_id leaves the
            // earlier values as they were.
            if (CacheManager.getNetworkCache().contains("user_id")
                    && !"".equals(CacheManager.getNetworkCache().getString("user_id", ""))) {
                isLoggedIn = true;
                userId = CacheManager.getNetworkCache().getString("user_id", "");
            }
            String userStr = CacheManager.getNetworkCache().getString("user_info_data", "");
            // With no stored profile, userInfo keeps its current value. A parse failure lands in
            // the catch, which only prints the trace.
            if (userStr == null || "".equals(userStr)) {
                return;
            }

            userInfo = GsonUtils.fromJson(userStr, UserInfoBean.class);

            if (userInfo != null) {
                Log.d("LoginUtilsInfo", ">>> " + userInfo.toString());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The listener is called only on success. A failed background login is just logged.
     */
    public void loginSilently(OnFunctionTwoListener<UserInfoBean> listener) {
        if (!TextUtils.isEmpty(userId) && isLoggedIn) {
            BeeLoginAssistant.loginInBackground(userId, new ISilentLoginCallback() {
                @Override
                public void onLoginSuccess(LoginType loginType, UserInfo userInfo) {
                    try {
                        Log.d("LoginUtilsInfo", "登录成功>>> " + userInfo.toString());
                        UserInfoBean userInfoBean = PlanAssetLoader.toUserInfoBean(userInfo);
                        // The profile is persisted before the push tags and the listener, so the
                        // listener already sees the cached state.
                        saveUserInfo(userInfoBean);

                        HashSet<String> set = new HashSet<>();
                        if (isLoggedIn) {
                            set.add("login_yes_vip");
                        } else {
                            set.add("login_no");
                        }
                        PushSDK.setTags(set);

                        if (listener != null) {
                            listener.onSuccess(userInfoBean);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onLoginFailed(int error, String message) {
                    Log.d("LoginUtilsInfo", "登录失败>>> " + message + " error: " + error);
                }
            });
        }
    }

    public void saveUserInfo(UserInfoBean userInfoBean) {
        userInfo = userInfoBean;
        // A null profile clears both the field and the cached JSON.
        if (userInfoBean == null) {
            CacheManager.getNetworkCache().remove("user_info_data");
        } else {
            CacheManager.getNetworkCache().saveString("user_info_data", GsonUtils.toJson(userInfoBean));
        }
        // The event has no payload, so subscribers must re-read LoginUtils.userInfo.
        LiveEventBus.get("update_user_info").post(null);

    }


}
