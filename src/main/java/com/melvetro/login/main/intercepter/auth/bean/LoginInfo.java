/*
 * Carries a user's uuid, read by Gson from the JSON key uuid, in addition to the base login bean's
 * data.
 */
package com.melvetro.login.main.intercepter.auth.bean;

import app.common.util.AppUtils;

import com.google.gson.annotations.SerializedName;
import com.login.base.repository.bean.BaseLoginBean;

public class LoginInfo extends BaseLoginBean {

    @SerializedName("uuid")
    private String uuid;

    public String getUuid() {
        return uuid;
    }

    @Override
    public boolean isAvailable() {
        // The bean is valid only when the base check passes and AppUtils.areAllNotEmpty accepts
        // uuid.
        return super.isAvailable()
                && AppUtils.areAllNotEmpty(uuid);
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
