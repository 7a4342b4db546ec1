/*
 * Holds the water-drinking notification data in one static field, null until assigned.
 */
package app.util;

import com.ralredex.dietplan.repository.data.WaterDrinkNotifyData;

public final class  WaterNotifyHolder {
    /**
     * 喝水通知参数存入缓存数据实体类
     */
    public static WaterDrinkNotifyData waterNotifyData;



}
