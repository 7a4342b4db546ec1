/*
 * Membership tier codes: COMMON is 0, and the tiers rise by one up to 6.
 */
package com.ralredex.dietplan.repository.bean;

public interface VipType {
    int COMMON = 0;
    int DAY_VIP = 1;
    int WEEK_VIP = 2;
    int MONTH_VIP = 3;
    int THREE_MONTH_VIP = 4;
    int YEAR_VIP = 5;
    int FOREVER_YEAR__VIP = 6;//永久年会员
}
