package com.ralredex.dietplan.repository.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import app.textutil.StringHelper;
import app.data.converter.StringListConverter;

import com.ralredex.dietplan.R;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * <p>身体状态表.</p>
 */
@Entity(tableName = "table_dp_body_state_record")
@TypeConverters({StringListConverter.class})
public class BodyStateRecordDietPlanTable implements Serializable {
    // createTime is the primary key, so there is one row per creation timestamp. Changing it on a
    // loaded row makes updates by key address another row.
    @PrimaryKey()
    private long createTime;
    // Nothing in this class keeps createDate in step with createTime; callers set both.
    private String createDate;

    private int feelState;

    // bodyState and photos are ArrayList columns. Room can store them only through
    // StringListConverter, named in the class-level @TypeConverters.
    private ArrayList<String> bodyState;

    private String otherBodyState;
    private ArrayList<String> photos;

    /**
     * Gets 创建时间.
     *
     * @return the 创建时间
     */
    public long getCreateTime() {
        return createTime;
    }

    /**
     * Sets 创建时间.
     *
     * @param createTime the 创建时间
     */
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * Gets 创建日期.
     *
     * @return the 创建日期
     */
    public String getCreateDate() {
        return createDate;
    }

    /**
     * Sets 创建日期.
     *
     * @param createDate the 创建日期
     */
    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    /**
     * Gets int feel state.
     * 获取 整体感觉.
     *
     * @return the int feel state
     */
    public int getFeelState() {
        return feelState;
    }

    /**
     * Sets int feel state.
     * 设置 整体感觉.
     *
     * @param feelState the feel state
     */
    public void setFeelState(int feelState) {
        this.feelState = feelState;
    }

    /**
     * 整体感觉对应的表情图标资源，未知状态时返回 0.
     *
     * @return the drawable res id
     */
    public int getFeelEmoji() {
        // Only feelState 0 to 6 has an icon. Any other value returns 0, which is never a valid
        // Android resource id, so check for 0 before using the result as a drawable.
        switch (feelState) {
            case 0:
                return R.drawable.body_emoji_0_light_body;
            case 1:
                return R.drawable.draw_body_emoji_1_nice;
            case 2:
                return R.drawable.draw_body_emoji_2_happy;
            case 3:
                return R.drawable.draw_body_emoji_3_no_good;
            case 4:
                return R.drawable.draw_body_emoji_4_mad;
            case 5:
                return R.drawable.draw_body_emoji_5_bad;
            case 6:
                return R.drawable.draw_body_emoji_6_pain;
            default:
                return 0;
        }
    }

    /**
     * Gets array list body state.
     * 获取 身体状况.
     *
     * @return the array list body state
     */
    public ArrayList<String> getBodyState() {
        return bodyState;
    }

    /**
     * Sets array list body state.
     * 设置 身体状况.
     *
     * @param bodyState the body state
     */
    public void setBodyState(ArrayList<String> bodyState) {
        this.bodyState = bodyState;
    }

    /**
     * Gets 自定义身体状况.
     *
     * @return the 自定义身体状况
     */
    public String getOtherBodyState() {
        return otherBodyState;
    }

    /**
     * Sets 自定义身体状况.
     *
     * @param otherBodyState the 自定义身体状况
     */
    public void setOtherBodyState(String otherBodyState) {
        this.otherBodyState = otherBodyState;
    }

    /**
     * Gets photos.
     *
     * @return the photos
     */
    public ArrayList<String> getPhotos() {
        return photos;
    }

    /**
     * Sets photos.
     *
     * @param photos the photos
     */
    public void setPhotos(ArrayList<String> photos) {
        this.photos = photos;
    }

    @Override
    public String toString() {
        // The output is labelled BodyStateRecordEntity, not the class name; search logs for that
        // text.
        StringBuilder builder = StringHelper.newBuilderString("BodyStateRecordEntity(createTime=");
        builder.append(createTime)
                .append(", createDate=").append(createDate)
                .append(", feelState=").append(feelState)
                .append(", bodyState=").append(bodyState)
                .append(", otherBodyState=").append(otherBodyState)
                .append(", photos=").append(photos)
                .append(')');
        return builder.toString();
    }
}
