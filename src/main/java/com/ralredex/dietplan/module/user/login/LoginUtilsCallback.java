/*
 * Handles the result of an interactive login. The SDK's UserInfo is converted to a UserInfoBean,
 * written into LoginUtils' static fields and the network cache, and announced through LiveEventBus
 * events and push tags. A profile that cannot be converted is treated as a failed login and signs
 * the user out fully.
 */
package com.ralredex.dietplan.module.user.login;

import androidx.fragment.app.FragmentActivity;

import app.asset.PlanAssetLoader;
import app.dietplan.util.DietPlanHelper;
import app.store.cache.CacheManager;
import app.util.CommonUtils;
import util.kit.GsonUtils;

import com.melvetro.login.BeeLoginAssistant;
import com.drarorix.push.PushSDK;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.login.base.api.ILoginCallback;
import com.login.base.repository.LoginType;
import com.login.base.repository.bean.UserInfo;
import com.ralredex.dietplan.R;
import com.ralredex.dietplan.repository.bean.user.UserInfoBean;
import com.ralredex.dietplan.utils.listener.OnOneParamsListener;

import java.util.HashSet;

public class LoginUtilsCallback implements ILoginCallback {

    public final LoginUtils loginUtils;
    public final FragmentActivity context;
    /**
     * Receives the logged-in user's id after a successful conversion.
     */
    public final OnOneParamsListener listener;

    public LoginUtilsCallback(LoginUtils loginUtils, FragmentActivity context, OnOneParamsListener listener) {
        this.loginUtils = loginUtils;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onLoginSuccess(LoginType type, UserInfo userInfo) {
        UserInfoBean userInfoBean = PlanAssetLoader.toUserInfoBean(userInfo);
        // This branch clears the id and profile both in memory and in the cache, so the next
        // loadLoginState finds nothing to restore.
        if (userInfoBean == null) {
            CommonUtils.showToast(context.getResources().getString(R.string.login_err1));

            BeeLoginAssistant.logout();

            LoginUtils.isLoggedIn = false;
            LoginUtils.userId = null;
            CacheManager.getNetworkCache().remove("user_id");
            LiveEventBus.get("login_out").post(null);

            LoginUtils.userInfo = null;
            CacheManager.getNetworkCache().remove("user_info_data");
            LiveEventBus.get("update_user_info").post(null);


            HashSet<String> set = new HashSet<>();
            // isLoggedIn was just set to false, so the tag sent here is login_no.
            if (LoginUtils.isLoggedIn) {
                set.add("login_yes_vip");
            } else {
                set.add("login_no");
            }
            PushSDK.setTags(set);
        } else {

            String _userId = userInfoBean.getId();
            // With an empty or null id, the login-state updates are skipped, but the profile is
            // still saved and the listener still receives that id.
            if (_userId != null && _userId.length() != 0) {

                // 保存用户id
                LoginUtils.userId = _userId;
                CommonUtils.showToast("登录成功");
                LoginUtils.isLoggedIn = true;
                CacheManager.getNetworkCache().saveString("user_id", _userId);
                // userId is stored before login_success is posted, so subscribers can read it.
                LiveEventBus.get("login_success").post(null);
                LiveEventBus.get("update_user_info").post(null);

                HashSet<String> set = new HashSet<>();
                if (LoginUtils.isLoggedIn) {
                    set.add("login_yes_vip");
                } else {
                    set.add("login_no");
                }
                PushSDK.setTags(set);

            }

            // 保存用户信息
            LoginUtils.userInfo = userInfoBean;
            CacheManager.getNetworkCache().saveString("user_info_data", GsonUtils.toJson(userInfoBean));
            // update_user_info is posted again here, after userInfo itself has been replaced.
            LiveEventBus.get("update_user_info").post(null);

            // Registration is reported only after the profile has been cached.
            DietPlanHelper.reportRegisterUser();

            if (listener != null) {
                listener.onCall(userInfoBean.getId());
            }

        }
    }


}
