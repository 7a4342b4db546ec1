/*
 * Adds nothing of its own: onCreate only passes the saved state on to WxResponseActivity.
 */
package com.ralredex.dietplan.wxapi;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.melvetro.wechat.WxResponseActivity;

public class WXEntryActivity extends WxResponseActivity {

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
    }
}
