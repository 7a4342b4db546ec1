/*
 * Completes an interactive login started from the profile page. The returned login data is first
 * converted to the app's user bean. If that conversion fails, the session is torn down across
 * LoginUtils, the network cache and the event bus. Otherwise the user id, login flag and user info
 * are stored, and events tell observers to refresh. Push tags are reset on failure and also
 * whenever a user id is stored.
 */
package com.ralredex.dietplan.module.main.my;

import app.asset.PlanAssetLoader;
import app.dietplan.util.DietPlanHelper;
import app.store.cache.CacheManager;
import app.util.CommonUtils;

import com.melvetro.login.BeeLoginAssistant;
import com.drarorix.push.PushSDK;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.login.base.api.ILoginCallback;
import com.login.base.repository.LoginType;
import com.login.base.repository.bean.UserInfo;
import com.ralredex.dietplan.R;
import com.ralredex.dietplan.module.user.login.LoginUtils;
import com.ralredex.dietplan.repository.bean.user.UserInfoBean;

import java.util.HashSet;

import util.kit.GsonUtils;

public class LoginCallback implements ILoginCallback {
    public final MyCenterFragment fragment;

    public LoginCallback(MyCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoginSuccess(LoginType type, UserInfo loginInfo) {
        UserInfoBean responseInfo = PlanAssetLoader.toUserInfoBean(loginInfo);
        if (responseInfo == null) {
            CommonUtils.showToast(fragment.getResources().getString(R.string.login_failed));
            BeeLoginAssistant.logout();
            LoginUtils.isLoggedIn = false;
            LoginUtils.userId = null;
            CacheManager.getNetworkCache().remove("user_id");
            LiveEventBus.get("login_out").post(null);
            LoginUtils.userInfo = null;
            CacheManager.getNetworkCache().remove("user_info_data");
            LiveEventBus.get("update_user_info").post(null);

            HashSet<String> hashSet = new HashSet<>();
            // isLoggedIn was just set to false, so this branch always tags the device login_no.
            if (LoginUtils.isLoggedIn) {
                hashSet.add("login_yes_vip");
            } else {
                hashSet.add("login_no");
            }
            PushSDK.setTags(hashSet);
            return;
        }
        BeeLoginAssistant.uploadSex(responseInfo.getSex(), responseInfo.getId(), null);

        String uid = responseInfo.getId();
        // A null or empty id skips the logged-in state, but the user info below is still cached
        // and broadcast, so isLoggedIn keeps its previous value.
        if (uid != null && uid.length() != 0) {
            LoginUtils.userId = uid;
            CommonUtils.showToast("登录成功");
            LoginUtils.isLoggedIn = true;
            CacheManager.getNetworkCache().saveString("user_id", uid);
            LiveEventBus.get("login_success").post(null);
            LiveEventBus.get("update_user_info").post(null);

            HashSet<String> hashSet = new HashSet<>();
            // isLoggedIn was just set to true, so the tag here is always login_yes_vip.
            if (LoginUtils.isLoggedIn) {
                hashSet.add("login_yes_vip");
            } else {
                hashSet.add("login_no");
            }
            PushSDK.setTags(hashSet);
        }
        LoginUtils.userInfo = responseInfo;
        // The user info is saved as JSON under user_info_data, the same key the failure branch
        // removes.
        CacheManager.getNetworkCache().saveString("user_info_data", GsonUtils.toJson(responseInfo));
        LiveEventBus.get("update_user_info").post(null);
        DietPlanHelper.reportRegisterUser();
    }

}
