/*
 * Rebuilds ArrayLists of DorvoNorBean and SportBean from JSON column text for Room through
 * GsonUtils.fromJsonList, with one converter per element type. Both apply the same mapping. Null,
 * "" or "null" become an empty list, and a null parse result is passed back as null. Any exception
 * is printed and replaced by an empty list, and a parsed list is copied into a fresh ArrayList.
 */
package app.data.converter;

import androidx.room.TypeConverter;

import com.ralredex.dietplan.repository.bean.record.DorvoNorBean;
import com.ralredex.dietplan.repository.bean.record.SportBean;

import java.util.ArrayList;
import java.util.List;

import util.kit.GsonUtils;

public class DorvoNorConverters {

    @SuppressWarnings("unused")
    @TypeConverter
    public static ArrayList<DorvoNorBean> toDorvoNorList(String value) {
        try {
            if (value == null || value.length() == 0 || "null".equals(value)) {
                return new ArrayList<>();
            }
            List<DorvoNorBean> list = GsonUtils.fromJsonList(value, DorvoNorBean.class);
            // This branch is the only way either method returns null; every other outcome is a
            // list.
            if (list == null) {
                return null;
            }
            return new ArrayList<>(list);
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    @SuppressWarnings("unused")
    @TypeConverter
    public static ArrayList<SportBean> toSportList(String value) {
        try {
            if (value == null || value.length() == 0 || "null".equals(value)) {
                return new ArrayList<>();
            }
            List<SportBean> list = GsonUtils.fromJsonList(value, SportBean.class);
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
