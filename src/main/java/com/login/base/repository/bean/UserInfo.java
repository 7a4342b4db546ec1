package com.login.base.repository.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The account as the login back end returns it (data of api/user/info, modifyInfo, vipActive,
 * groupMembers) and as UserAccountModel stores it, encrypted, in the "lib_core" prefs.
 * birthday and vipInfo.endTime are epoch seconds. loginTypeName is set on this side
 * (LoginType.loginTypeName()) and is kept with the stored account.
 */
public class UserInfo extends BaseLoginBean {
    @SerializedName("uuid")
    private String uuid;
    @SerializedName("name")
    private String name;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("phone")
    private String phone;
    /** 1 or 2 as the app uses it; 0 when the server has none. */
    @SerializedName("sex")
    private int sex;
    @SerializedName("birthday")
    private long birthday;
    @SerializedName("vipInfo")
    private VipInfo vipInfo;
    /** Members of the user's invite group (groupMembers only). */
    @SerializedName("members")
    private List<UserInfo> members;
    @SerializedName("loginTypeName")
    private String loginTypeName;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    /**
     * The name to show: the nickname, else the phone number with its middle digits hidden
     * (138****0000), else "用户" and the last 4 characters of the uuid.
     */
    public String getShowUserName() {
        if (!TextUtils.isEmpty(name)) {
            return name;
        }
        if (!TextUtils.isEmpty(phone)) {
            if (phone.length() >= 11) {
                return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
            }
            return phone;
        }
        if (!TextUtils.isEmpty(uuid)) {
            return "用户" + (uuid.length() > 4 ? uuid.substring(uuid.length() - 4) : uuid);
        }
        return "用户";
    }

    public String getUserAvatarUrl() {
        return avatar;
    }

    public int getSex() {
        return sex;
    }

    /**
     * The birthday in epoch milliseconds (the server sends seconds).
     */
    public long getBrithDayInMills() {
        return birthday * 1000L;
    }

    public VipInfo getVipInfo() {
        return vipInfo;
    }

    public List<UserInfo> getMembers() {
        return members;
    }

    public String getLoginTypeName() {
        return loginTypeName;
    }

    public void setLoginTypeName(String loginTypeName) {
        this.loginTypeName = loginTypeName;
    }

    @Override
    public String toString() {
        return "UserInfo{" +
                "uuid='" + uuid + '\'' +
                ", name='" + name + '\'' +
                ", avatar='" + avatar + '\'' +
                ", sex=" + sex +
                ", birthday=" + birthday +
                ", vipInfo=" + vipInfo +
                ", members=" + (members == null ? 0 : members.size()) +
                ", loginTypeName='" + loginTypeName + '\'' +
                '}';
    }

    /**
     * The account's VIP state as the server reports it: isVip 1 = VIP, 0 = not; endTime in
     * epoch seconds.
     */
    public static class VipInfo {
        @SerializedName("isVip")
        private int isVip;
        @SerializedName("endTime")
        private long endTime;

        public int getIsVip() {
            return isVip;
        }

        public long getEndTime() {
            return endTime;
        }

        @Override
        public String toString() {
            return "VipInfo{isVip=" + isVip + ", endTime=" + endTime + '}';
        }
    }
}
