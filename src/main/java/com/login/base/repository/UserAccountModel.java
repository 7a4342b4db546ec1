/*
 * Keeps the logged-in user in a static cache backed by preferences: saveUserInfo stores the user
 * as JSON encrypted with Constant.HTTP_KEY, getUserInfo returns the cache or decrypts and parses
 * the stored entry, and clearUserInfo drops the cache and overwrites the entry. isLogin is true
 * whenever getUserInfo yields a user.
 */
package com.login.base.repository;

import android.content.SharedPreferences;

import util.crypto.CryptoUtils;
import util.kit.GsonUtils;
import app.cache.prefs.CorePrefs;
import app.cache.prefs.PrefsStore;

import com.login.base.repository.bean.UserInfo;

public class UserAccountModel {
    private static final String LOGIN_PREF = "loginPref";
    private static final String USER_ACCOUNT = "userAccount";
    private static UserInfo sUserInfo;

    public static void clearUserInfo() {
        sUserInfo = null;
        SharedPreferences.Editor editor = CorePrefs.getInstance().editor.putString("userAccount", "{}");
        if (editor != null) {
            editor.apply();
        }
    }


    public static UserInfo getUserInfo() {
        if (sUserInfo != null) {
            return sUserInfo;
        }
        // A missing, undecryptable or unparsable entry is only logged; the cache stays null, so
        // isLogin reports false and the next call reads preferences again.
        try {
            sUserInfo = GsonUtils.fromJson(new String(CryptoUtils.decrypt(Constant.HTTP_KEY, CorePrefs.getInstance().getString("userAccount"))), UserInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sUserInfo;
    }

    public static boolean isLogin() {
        return getUserInfo() != null;
    }

    public static void saveUserInfo(UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        // The cache is set before the write, and apply writes to disk asynchronously, so
        // getUserInfo returns the new user at once.
        sUserInfo = userInfo;
        PrefsStore prefsStore = CorePrefs.getInstance();
        String json = GsonUtils.toJson(userInfo);
        String encryptedJson = CryptoUtils.encrypt(Constant.HTTP_KEY, json);
        SharedPreferences.Editor editor = prefsStore.editor.putString("userAccount", encryptedJson);
        if (editor != null) {
            editor.apply();
        }
    }
}
