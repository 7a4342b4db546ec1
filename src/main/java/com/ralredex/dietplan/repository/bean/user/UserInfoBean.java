package com.ralredex.dietplan.repository.bean.user;

import java.io.Serializable;

/**
 * The signed-in user as the app keeps it: built from the login module's UserInfo
 * (PlanAssetLoader.toUserInfoBean), held in LoginUtils.userInfo and stored as JSON under the prefs
 * key user_info_data.
 */
public class UserInfoBean implements Serializable {

    /**
     * The account's uuid.
     */
    private String id;
    private String name;
    /**
     * Avatar image address.
     */
    private String avatar;
    /**
     * 1 male, 2 female.
     */
    private int sex;
    /**
     * VIP flag as the account service reports it (0 = not VIP).
     */
    private int is_vip;
    /**
     * End of the VIP period, in epoch milliseconds (0 when there is none).
     */
    private long expirationMillis;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public void setExpirationMillis(long expirationMillis) {
        this.expirationMillis = expirationMillis;
    }

    @Override
    public String toString() {
        return "UserInfoBean{id='" + id + '\'' + ", name='" + name + '\'' + ", avatar='" + avatar + '\''
                + ", sex=" + sex + ", is_vip=" + is_vip + ", expirationMillis=" + expirationMillis + '}';
    }
}
