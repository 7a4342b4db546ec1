/*
 * Groups server error codes into three sets, with one static switch-based test per set, and each
 * test returns true only for the codes it lists. The three sets share no code, so any code matches
 * at most one test.
 */
package com.melvetro.login.utils;

public class CodeUtils
{
    /**
     * 服务端返回的与邀请相关的错误码
     */
    public static boolean hasInviteBlank(int errorCode)
    {
        // For example, 1009 returns true and 1011 falls to default and returns false.
        switch (errorCode)
        {
            case 1008:
            case 1009:
            case 1010:
                return true;
            default:
                break;
        }
        return false;
    }
    
    /**
     * 服务端返回的与用户状态相关的错误码
     */
    public static boolean hasUserBlank(int errorCode)
    {
        // The codes fall into two bands, 100x and 400x, and 1004 and 4004 are left out of this
        // set.
        switch (errorCode)
        {
            case 1000:
            case 1001:
            case 1002:
            case 1003:
            case 1005:
            case 4001:
            case 4002:
            case 4003:
            case 4005:
                return true;
            default:
                break;
        }
        return false;
    }
    
    /**
     * 服务端返回的与领取免费VIP相关的错误码
     */
    public static boolean hasFreeVipBlank(int errorCode)
    {
        switch (errorCode)
        {
            case 1015:
                return true;
            default:
                break;
        }
        return false;
    }
}
