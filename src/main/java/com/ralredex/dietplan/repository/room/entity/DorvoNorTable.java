package com.ralredex.dietplan.repository.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import app.textutil.StringHelper;
import app.data.converter.StringListConverter;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * <p>饮食记录笔记-表.</p>
 */
@Entity(tableName = "table_dp_record_diet")
@TypeConverters({StringListConverter.class})
public class DorvoNorTable implements Serializable {

    // createTime is the primary key, so there is one row per creation timestamp. Two notes saved
    // with the same value share a key.
    @PrimaryKey()
    private long createTime;
    // createDate is held separately from createTime and nothing here keeps them consistent.
    private String createDate;
    private String content;
    // Stored through StringListConverter from the class-level @TypeConverters. It is null on a new
    // instance until set.
    private ArrayList<String> photos;

    /**
     * Gets create time.
     * 获取 创建时间.
     *
     * @return the create time
     */
    public long getCreateTime() {
        return createTime;
    }

    /**
     * Sets create time.
     * 设置 创建时间.
     *
     * @param createTime the create time
     */
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * Gets create date.
     * 获取 创建日期.
     *
     * @return the create date
     */
    public String getCreateDate() {
        return createDate;
    }

    /**
     * Sets create date.
     * 设置 创建日期.
     *
     * @param createDate the create date
     */
    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    /**
     * Gets content.
     * 获取 内容.
     *
     * @return the content
     */
    public String getContent() {
        return content;
    }

    /**
     * Sets content.
     * 设置 内容.
     *
     * @param content the content
     */
    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Gets photos.
     * 获取 照片.
     *
     * @return the photos
     */
    public ArrayList<String> getPhotos() {
        return photos;
    }

    /**
     * Sets photos.
     * 设置 照片.
     *
     * @param photos the photos
     */
    public void setPhotos(ArrayList<String> photos) {
        this.photos = photos;
    }

    @Override
    public String toString() {
        // The output is labelled DorvoNorEntity, not the class name.
        StringBuilder builder = StringHelper.newBuilderString("DorvoNorEntity(createTime=");
        builder.append(createTime)
                .append(", createDate=").append(createDate)
                .append(", content=").append(content)
                .append(", photos=").append(photos)
                .append(')');
        return builder.toString();
    }
}
