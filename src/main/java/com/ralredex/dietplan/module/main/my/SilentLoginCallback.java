/*
 * Handles the result of the background login that MyCenterFragment starts when it becomes visible
 * with a known user id. On success, the converted user info replaces the cached copy and the
 * header is redrawn. If conversion fails, the same logout sequence as in LoginCallback runs, but
 * without a toast. Login failures are only logged.
 */
package com.ralredex.dietplan.module.main.my;

import android.util.Log;

import app.asset.PlanAssetLoader;
import app.store.cache.CacheManager;

import com.melvetro.login.BeeLoginAssistant;
import com.melvetro.login.main.silent.ISilentLoginCallback;
import com.drarorix.push.PushSDK;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.login.base.repository.LoginType;
import com.login.base.repository.bean.UserInfo;
import com.ralredex.dietplan.module.user.login.LoginUtils;
import com.ralredex.dietplan.repository.bean.user.UserInfoBean;

import java.util.HashSet;

import util.kit.GsonUtils;

public class SilentLoginCallback implements ISilentLoginCallback {
    public final MyCenterFragment fragment;

    public SilentLoginCallback(MyCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoginSuccess(LoginType type, UserInfo info) {
        // Any exception in this handler, including the one from info.toString() when info is null,
        // is printed and swallowed.
        try {
            Log.d("LoginUtilsInfo", "登录成功>>> " + info.toString());
            UserInfoBean userInfoBean = PlanAssetLoader.toUserInfoBean(info);
            if (userInfoBean == null) {
                BeeLoginAssistant.logout();
                LoginUtils.isLoggedIn = false;
                LoginUtils.userId = null;
                CacheManager.getNetworkCache().remove("user_id");
                LiveEventBus.get("login_out").post(null);
                LoginUtils.userInfo = null;
                CacheManager.getNetworkCache().remove("user_info_data");
                LiveEventBus.get("update_user_info").post(null);

                HashSet<String> hashSet = new HashSet<>();
                // isLoggedIn was just cleared, so the tag here is always login_no.
                if (LoginUtils.isLoggedIn) {
                    hashSet.add("login_yes_vip");
                } else {
                    hashSet.add("login_no");
                }
                PushSDK.setTags(hashSet);
                return;
            }
            // Unlike LoginCallback, this path leaves the user id and isLoggedIn as they were and
            // refreshes only the user info.
            LoginUtils.userInfo = userInfoBean;
            CacheManager.getNetworkCache().saveString("user_info_data", GsonUtils.toJson(userInfoBean));
            LiveEventBus.get("update_user_info").post(null);
            // The view may already be gone when the background login returns, so the header is
            // redrawn only while the view exists.
            if (fragment.getView() != null) {
                fragment.refreshUserInfo(fragment.getView());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoginFailed(int error, String message) {
        Log.d("LoginUtilsInfo", "登录失败>>> " + message + " error: " + error);
    }

}
