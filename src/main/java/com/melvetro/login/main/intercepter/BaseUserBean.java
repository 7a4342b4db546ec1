/*
 * Login chain payload that carries a uuid. It counts as available only when the base checks pass
 * and the uuid is neither null nor empty.
 */
package com.melvetro.login.main.intercepter;

import android.text.TextUtils;

import com.login.base.repository.bean.BaseLoginBean;

public class BaseUserBean extends BaseLoginBean {
    private String uuid;

    public String getUuid() {
        return uuid;
    }

    @Override
    public boolean isAvailable() {
        // TextUtils.isEmpty is true for both null and "", so either value makes the bean
        // unavailable whatever the base class reports.
        return super.isAvailable() && !TextUtils.isEmpty(uuid);
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("BaseUserBean{");
        sb.append("uuid='").append(uuid).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
