package com.melvetro.login.main.intercepter.invite.bean;

import android.text.TextUtils;

import com.login.base.repository.bean.BaseLoginBean;

/**
 * Input of the invite chain: the local user's uuid, the invite code to bind (addInvite) and the
 * partner's uuid to unbind (cancelInvite). Fields a call does not use are "".
 */
public class InviteInfo extends BaseLoginBean {
    private final String uuid;
    private final String inviteCode;
    private final String loveUuid;

    public InviteInfo(String uuid, String inviteCode, String loveUuid) {
        this.uuid = uuid;
        this.inviteCode = inviteCode;
        this.loveUuid = loveUuid;
    }

    public String getUuid() {
        return uuid;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getLoveUuid() {
        return loveUuid;
    }

    /**
     * Every invite request needs the local user's uuid.
     */
    @Override
    public boolean isAvailable() {
        return super.isAvailable() && !TextUtils.isEmpty(uuid);
    }

    @Override
    public String toString() {
        return "InviteInfo{uuid='" + uuid + "', inviteCode='" + inviteCode + "', loveUuid='" + loveUuid + "'}";
    }
}
