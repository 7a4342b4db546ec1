/*
 * Runs QQ login through the Tencent SDK and closes itself once a result arrives. onCreate starts
 * login with mListener, and onActivityResult feeds the login result back to that listener. Each
 * listener callback except onWarning reports to QQAuthClient, and every callback then finishes the
 * activity.
 */
package com.melvetro.qqlogin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import app.common.util.AppUtils;
import cys.bundle.BundleHolder;
import util.kit.LogUtils;

import com.login.base.repository.Constant;
import com.login.base.repository.LoginType;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * Description：QQ授权Activity，这里内置处理一下授权回调，当授权回调时关闭界面
 */
public class AuthActivity extends Activity {
	
    public static void start() {
        AppUtils.startActivityWithArgs(AppUtils.appContext, AuthActivity.class, false, BundleHolder.create());
    }

    public final IUiListener mListener = new IUiListener() {
        @Override
        public void onComplete(Object obj) {
            LogUtils.error("QQ授权 onComplete----> " + obj.toString());
            // Only a JSONObject carrying both access_token and openid succeeds; getString throws
            // when either key is missing, which lands in the catch and reports failure -1.
            if (obj instanceof JSONObject) {
                JSONObject jObjectJson = (JSONObject) obj;
                try {
                    String accessToken = jObjectJson.getString("access_token");
                    String openId = jObjectJson.getString("openid");
                    // The credential is the token and the openid joined by a colon, so token abc
                    // and openid 123 give abc:123.
                    QQAuthClient.onAuthSuccess(LoginType.QQ.loginTypeName(), Constant.QQ_APP_ID, accessToken + ":" + openId);
                } catch (Exception e) {
                    e.printStackTrace();
                    QQAuthClient.onFailed(-1, "");
                }
            } else {
                QQAuthClient.onFailed(-1, "");
            }
            finish();
        }

        @Override
        public void onError(UiError uiError) {
            LogUtils.error("QQ授权 onError----> " + uiError.errorDetail);
            QQAuthClient.onFailed(uiError.errorCode, uiError.errorMessage);
            finish();
        }

        @Override
        public void onCancel() {
            LogUtils.error("QQ授权 onCancel----> " + "onCancel");
            QQAuthClient.onCancel();
            finish();
        }
        
        // Closes without notifying QQAuthClient, so no success, failure or cancel is reported for
        // a warning.
        @Override
        public void onWarning(int errorCode) {
            LogUtils.error("QQ授权 onWarning---->" + errorCode);
            finish();
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        Tencent tencent = Tencent.createInstance(Constant.QQ_APP_ID, this);
        // Login starts only when the SDK instance exists and holds no valid session; otherwise
        // failure -1 is reported and the activity closes at once.
        if (null != tencent && !tencent.isSessionValid()) {
            tencent.login(this, "all", mListener);
        } else {
            QQAuthClient.onFailed(-1, "");
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // 11101: QQ login request code
        if (requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, mListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
