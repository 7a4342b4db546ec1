package com.melvetro.wechat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.login.base.repository.Constant;
import com.login.base.repository.LoginType;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Where WeChat answers a sign-in (the app's WXEntryActivity extends it): the authorization code
 * goes to WxAuthClient, a user cancel to its onCancel, anything else to its onFailed. Closes after
 * every request or response, and at once when the intent is not WeChat's.
 */
public class WxResponseActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI wxApi;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, Constant.WX_APP_ID, false);
        handle(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        boolean handled = false;
        try {
            handled = wxApi != null && intent != null && wxApi.handleIntent(intent, this);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        if (!handled) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp != null && resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK && resp instanceof SendAuth.Resp) {
                SendAuth.Resp auth = (SendAuth.Resp) resp;
                if (WxAuthClient.isPendingState(auth.state)) {
                    WxAuthClient.onAuthSuccess(LoginType.WX.loginTypeName(), Constant.WX_APP_ID, auth.code);
                } else {
                    WxAuthClient.onFailed(-1, "");
                }
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                WxAuthClient.onCancel();
            } else {
                WxAuthClient.onFailed(-1, resp.errStr);
            }
        }
        finish();
    }
}
