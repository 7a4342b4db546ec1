/*
 * Turns JSON text from a database column back into ArrayLists of week-plan records for Room, using
 * GsonUtils.fromJsonList. Both methods follow the same rules. A null, empty or literal "null"
 * string gives an empty list, and a null parse result is returned as null. Any thrown exception is
 * printed and gives an empty list. Otherwise the parsed list is copied into a new ArrayList.
 */
package app.data.converter;

import androidx.room.TypeConverter;

import com.ralredex.dietplan.repository.bean.time.WeekPlanUsingTimeBean;
import com.ralredex.dietplan.repository.room.entity.DietPlanWeekRecordBean;

import java.util.ArrayList;
import java.util.List;

import util.kit.GsonUtils;

public class DietPlanWeekConverters {

    @SuppressWarnings("unused")
    @TypeConverter
    public static ArrayList<DietPlanWeekRecordBean> toDietPlanWeekRecordList(String value) {
        try {
            if (value == null || value.length() == 0 || "null".equals(value)) {
                return new ArrayList<>();
            }
            List<DietPlanWeekRecordBean> list = GsonUtils.fromJsonList(value, DietPlanWeekRecordBean.class);
            if (list == null) {
                return null;
            }
            // The parsed value is held as a List, so it is copied to match the ArrayList return
            // type.
            return new ArrayList<>(list);
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    @SuppressWarnings("unused")
    @TypeConverter
    public static ArrayList<WeekPlanUsingTimeBean> toWeekPlanUsingTimeList(String value) {
        try {
            if (value == null || value.length() == 0 || "null".equals(value)) {
                return new ArrayList<>();
            }
            List<WeekPlanUsingTimeBean> list = GsonUtils.fromJsonList(value, WeekPlanUsingTimeBean.class);
            if (list == null) {
                return null;
            }
            return new ArrayList<>(list);
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }
}
