/*
 * Adds nothing of its own: onCreate only passes the saved state on to WxPayResponseActivity.
 */
package com.ralredex.dietplan.wxapi;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.melvetro.pay.module.pay.wx.WxPayResponseActivity;

public class WXPayEntryActivity extends WxPayResponseActivity {

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
    }
}
