package com.jalnevia.func.module.calorie.check;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.jalnevia.func.base.repository.IProguard;

/**
 * Picture of a food or sport. url is a path relative to the response's imageHost, so the screens
 * show imageHost + url.
 */
public class CalorieCover implements IProguard {

    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public boolean isAvailable() {
        return !TextUtils.isEmpty(url);
    }
}
