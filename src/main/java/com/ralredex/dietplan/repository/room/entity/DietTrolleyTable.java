package com.ralredex.dietplan.repository.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import app.textutil.StringHelper;
import app.data.converter.DorvoNorConverters;

import com.ralredex.dietplan.repository.bean.record.DorvoNorBean;
import com.ralredex.dietplan.repository.bean.record.SportBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * <p>饮食记录-购物车-表.</p>
 */
@Entity(tableName = "table_dp_trolley_diet")
@TypeConverters({DorvoNorConverters.class})
public class DietTrolleyTable implements Serializable {


    // dietType is the primary key, so the trolley holds at most one row per diet type, and both
    // lists for that type live in that one row.
    @PrimaryKey
    private int dietType;

    // Both lists are stored through DorvoNorConverters. When they hold elements, Java
    // serialization of this object also needs DorvoNorBean and SportBean to be Serializable, or
    // it throws NotSerializableException.
    private ArrayList<DorvoNorBean> dorvoNorList;
    private ArrayList<SportBean> motionList;


    /**
     * Gets diet type.
     *
     * @return the diet type
     */
    public int getDietType() {
        return dietType;
    }

    /**
     * Sets diet type.
     *
     * @param dietType the diet type
     */
    public void setDietType(int dietType) {
        this.dietType = dietType;
    }

    /**
     * Gets diet record list.
     *
     * @return the diet record list
     */
    public ArrayList<DorvoNorBean> getDorvoNorList() {
        return dorvoNorList;
    }

    /**
     * Sets diet record list.
     *
     * @param dorvoNorList the diet record list
     */
    public void setDorvoNorList(ArrayList<DorvoNorBean> dorvoNorList) {
        this.dorvoNorList = dorvoNorList;
    }

    /**
     * Gets motion list.
     *
     * @return the motion list
     */
    public ArrayList<SportBean> getMotionList() {
        return motionList;
    }

    /**
     * Sets motion list.
     *
     * @param motionList the motion list
     */
    public void setMotionList(ArrayList<SportBean> motionList) {
        this.motionList = motionList;
    }

    @Override
    public String toString() {
        // The output is labelled DietTrolleyEntity, not the class name.
        StringBuilder builder = StringHelper.newBuilderString("DietTrolleyEntity(dietType=");
        builder.append(dietType)
                .append(", dorvoNorList=").append(dorvoNorList)
                .append(", motionList=").append(motionList)
                .append(')');
        return builder.toString();
    }
}
