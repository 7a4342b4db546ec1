/*
 * Receives callbacks from the WeChat open SDK: each incoming intent goes to IWXAPI, which calls
 * onReq or onResp, and both end by closing the activity. Pay responses are mapped to a result for
 * AppUtils, and then the shared pay callback and status are cleared.
 */
package com.melvetro.pay.module.pay.wx;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.common.util.AppUtils;
import util.kit.LogUtils;
import base.pay.wx.WxConfig;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxPayResponseActivity extends Activity implements IWXAPIEventHandler {
    
    public IWXAPI wxApi;
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, WxConfig.appId, false);
        Intent intent = getIntent();
        if (wxApi != null && intent != null) {
            wxApi.handleIntent(intent, this);
        }
    }
    
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (wxApi != null && intent != null) {
            wxApi.handleIntent(intent, this);
        }
    }
    
    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }
    
    @Override
    public void onResp(BaseResp resp) {
        // 5: pay response type
        if (resp.getType() == 5) {
            LogUtils.debugTag("paySdk", "onPayFinish, errCode=" + resp.errCode);
            int errCode = resp.errCode;
            // Success passes 1, errCode -2 passes 4006 with a cancel message, and any other code
            // passes -1 with 4007 and text such as "code:-3 msg:null" when errStr is unset.
            if (errCode == 0) {
                AppUtils.notifyPayResult(errCode, 1, "");
            } else if (errCode == -2) {
                AppUtils.notifyPayResult(errCode, 4006, "取消了支付");
            } else {
                AppUtils.notifyPayResult(-1, 4007, "code:" + resp.errCode + " msg:" + resp.errStr);
            }
            // Cleared only after notifying, so this response is reported before the shared state
            // is reset.
            AppUtils.payCallback = null;
            AppUtils.payResultStatus = "";
        }
        finish();
    }
}
