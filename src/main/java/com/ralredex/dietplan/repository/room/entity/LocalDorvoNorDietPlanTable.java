package com.ralredex.dietplan.repository.room.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import app.textutil.StringHelper;
import app.dietplan.util.DietPlanHelper;
import app.data.converter.DorvoNorConverters;

import com.ralredex.dietplan.repository.bean.record.DorvoNorBean;
import com.ralredex.dietplan.repository.bean.record.SportBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * <p>本地记录的饮食数据表.</p>
 * <p>
 * 以日期为键.
 */
@Entity(tableName = "table_dp_local_diet_record")
@TypeConverters({DorvoNorConverters.class})
public class LocalDorvoNorDietPlanTable implements Serializable {

    // date is a text primary key, so one row holds all foods and motions of a day. Room requires
    // @NonNull on it; the column is NOT NULL, and inserting a row whose date is null fails.
    @PrimaryKey
    @NonNull
    private String date;
    private int recommendKa;
    private ArrayList<DorvoNorBean> foods;
    private ArrayList<SportBean> motions;

    /**
     * Gets date.
     *
     * @return the date
     */
    public String getDate() {
        return date;
    }

    /**
     * Sets date.
     *
     * @param date the date
     */
    public void setDate(String date) {
        // Keep date in yyyy-MM-dd form, the pattern getDateTime parses with. Changing it on a
        // stored row moves the data to another key.
        this.date = date;
    }

    /**
     * Gets recommend ka.
     *
     * @return the recommend ka
     */
    public int getRecommendKa() {
        return recommendKa;
    }

    /**
     * Sets recommend ka.
     *
     * @param recommendKa the recommend ka
     */
    public void setRecommendKa(int recommendKa) {
        this.recommendKa = recommendKa;
    }

    /**
     * Gets foods.
     *
     * @return the foods
     */
    public ArrayList<DorvoNorBean> getFoods() {
        return foods;
    }

    /**
     * Sets foods.
     *
     * @param foods the foods
     */
    public void setFoods(ArrayList<DorvoNorBean> foods) {
        this.foods = foods;
    }

    /**
     * Gets motions.
     *
     * @return the motions
     */
    public ArrayList<SportBean> getMotions() {
        return motions;
    }

    /**
     * Sets motions.
     *
     * @param motions the motions
     */
    public void setMotions(ArrayList<SportBean> motions) {
        this.motions = motions;
    }


    /**
     * To string.
     *
     * @return the string
     */
    @Override
    public String toString() {
        StringBuilder sb = StringHelper.newBuilderString("LocalDorvoNorEntity(date=");
        sb.append(date)
                .append(", recommendKa=").append(recommendKa)
                .append(", foods=").append(foods)
                .append(", motions=").append(motions)
                .append(')');
        return sb.toString();
    }

    /**
     * Gets 日期对应的时间戳, 解析失败时为 0.
     *
     * @return the 时间戳
     */
    public long getDateTime() {
        // A null result from the helper becomes 0, so a failed parse cannot be told apart from a
        // date at the epoch.
        Long timeOrNow = DietPlanHelper.parseTimeOrNow(date, "yyyy-MM-dd");
        if (timeOrNow == null) {
            return 0;
        }

        return timeOrNow;
    }
}
