/*
 * Shared constants for the login code: string keys and values held as non-final statics, plus
 * nested groups of login target values and result codes.
 */
package com.login.base.repository;

public class Constant {
  /**
   * These value fields start empty and are not final, so other code may assign them at runtime and
   * readers see whatever was last written.
   */
  public static String OAID_VALUE = "";
  public static String UMID_VALUE = "";
  public static String UID_VALUE = "";
  public static long FIRST_LAUNCH_TIME_VALUE;

  public static String WX_APP_ID = "";
  public static String QQ_APP_ID = "";
  /**
   * UserAccountModel passes this as the key to CryptoUtils for both encrypting and decrypting the
   * stored account, so a changed value no longer matches accounts saved under the old one.
   */
  public static String HTTP_KEY = "loginSdk";
  public static String OAID_KEY = "oaid";
  public static String UMID = "umid";
  public static String INSTALL_CHANNEL = "installChannel";
  public static String UID = "uid";
  public static String BRAND = "brand";
  public static String LOGIN = "loginSdk";
  public static String FIRST_LAUNCH_TIME = "firstLaunchTime";


  public static String PACKAGE = "package";
  public static String INSTALL_TIME = "installTime";

  public static class LoginTarget {
    public static final int NORMAL_LOGIN = 0;
    public static final int ONCE_LOGIN = 1;
  }

  public static class Code {
    /**
     * Codes in the 1000 range carry the SERVICE prefix, while those in the 4000 range cover
     * authorisation, login, network and input cases.
     */
    public static final int COMMON_ERROR_CODE = -1;
    public static final int SERVICE_VERIFY_CODE_ISSUED = 1000;
    public static final int SERVICE_VERIFY_CODE_CHECK_FAILED = 1001;
    public static final int SERVICE_VERIFY_CODE_FETCH_OFTEN = 1002;
    public static final int SERVICE_VERIFY_CODE_FETCH_FAILED = 1003;
    public static final int SERVICE_PHONE_NUMBER_ERROR = 1005;
    public static final int SERVICE_USER_INFO_UPDATE_FAILED = 1006;
    public static final int SERVICE_USER_INFO_GET_FAILED = 1007;
    public static final int SERVICE_INVITE_CODE_FAIL = 1008;
    public static final int SERVICE_INVITE_BIND = 1009;
    public static final int SERVICE_INVITE_PARTNER_BIND = 1010;
    public static final int SERVICE_FREE_VIP_COMPLETED = 1015;

    public static final int AUTH_CANCEL = 4001;
    public static final int AUTH_FAILED = 4002;
    public static final int AUTH_WX_UNINSTALL = 4003;
    public static final int LOGIN_FAILED = 4004;
    public static final int NO_NETWORK = 4005;
    public static final int INPUT_INVALID = 4006;
  }
}
