/*
 * Groups string constants under two nested interfaces: ID for platform app identifiers and KEY for
 * three key strings.
 */
package com.ralredex.dietplan.utils.net;

/**
 * Description: 定义一些通用类
 *
 */
public interface CysRemoteService {


    //平台级差异化ID
    interface ID {
        String WX_APP_ID = "YOUR_WX_APP_ID"; // 微信APP_ID
        String ZFB_APP_ID = "YOUR_ZFB_APP_ID"; // 支付宝APP_ID
    }
    interface KEY {
        String VIP_KEY="YOUR_VIP_KEY";

        String RECIPE_KEY="YOUR_RECIPE_KEY";

        String DATA_KEY="YOUR_DATA_KEY";
    }

}
