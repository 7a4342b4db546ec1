/*
 * Exercise-record entry that, like the food record, is a childless adapter node and a Parcelable.
 * It holds calorie and duration values along with unit settings, and getBurnedCalories derives a
 * display figure from them through CommonUtils. The Parcel format writes and reads the ten fields
 * in their declaration order, which is not the parameter order of the full constructor.
 */
package com.ralredex.dietplan.repository.bean.record;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.CommonUtils;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * Leaf adapter node with no children, parcelled field by field like DorvoNorBean.
 */
public final class SportBean extends BaseNode implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    public float calorie;
    public float duration;
    public String durationUnit;
    public int id;
    /**
     * Kept as an int rather than a boolean, and written to the Parcel as a full int.
     */
    public int isCollect;
    public String name;
    public String sportId;
    /**
     * The three unit floats are declared and parcelled in the order max, one, start, while the
     * constructor takes them in the order start, max, one.
     */
    public float unitMaxValue;
    public float unitOneValue;
    public float unitStartValue;

    public SportBean() {
    }

    /**
     * The first argument is duration over 60 (hours), the second is calorie (per hour), the third
     * is 0. For example, duration 30 and calorie 150 pass the values 0.5 and 150.
     */
    public String getBurnedCalories() {
        return CommonUtils.calculate(String.valueOf(CommonUtils.divideFloats(this.duration, 60.0F)), String.valueOf(this.calorie), 0);
    }

    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The printed label is MotionBean, and the keys use snake_case names rather than the field
        // names.
        sb.append("MotionBean(id=");
        sb.append(this.id);
        sb.append(", sportId=");
        sb.append(this.sportId);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", calorie=");
        sb.append(this.calorie);
        sb.append(", duration=");
        sb.append(this.duration);
        sb.append(", duration_unit=");
        sb.append(this.durationUnit);
        sb.append(", unit_start_value=");
        sb.append(this.unitStartValue);
        sb.append(", unit_max_value=");
        sb.append(this.unitMaxValue);
        sb.append(", unit_one_value=");
        sb.append(this.unitOneValue);
        sb.append(", is_collect=");
        sb.append(this.isCollect);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order here must stay identical to the reads in the Parcel constructor; since several
        // consecutive values share a type, a mismatch can silently put values into the wrong
        // fields.
        parcel.writeFloat(this.calorie);
        parcel.writeFloat(this.duration);
        parcel.writeString(this.durationUnit);
        parcel.writeInt(this.id);
        parcel.writeInt(this.isCollect);
        parcel.writeString(this.name);
        parcel.writeString(this.sportId);
        parcel.writeFloat(this.unitMaxValue);
        parcel.writeFloat(this.unitOneValue);
        parcel.writeFloat(this.unitStartValue);
    }

    /**
     * The parameter order, with id first and the unit floats as start, max, one, differs from the
     * field and Parcel order, and the compiler cannot catch swapped adjacent float arguments.
     */
    public SportBean(int id, String sportId, String name, float calorie, float duration, String durationUnit, float unitStartValue, float unitMaxValue, float unitOneValue, int isCollect) {
        this.id = id;
        this.sportId = sportId;
        this.name = name;
        this.calorie = calorie;
        this.duration = duration;
        this.durationUnit = durationUnit;
        this.unitStartValue = unitStartValue;
        this.unitMaxValue = unitMaxValue;
        this.unitOneValue = unitOneValue;
        this.isCollect = isCollect;
    }

    public SportBean(Parcel parcel) {
        this.calorie = parcel.readFloat();
        this.duration = parcel.readFloat();
        this.durationUnit = parcel.readString();
        this.id = parcel.readInt();
        this.isCollect = parcel.readInt();
        this.name = parcel.readString();
        this.sportId = parcel.readString();
        this.unitMaxValue = parcel.readFloat();
        this.unitOneValue = parcel.readFloat();
        this.unitStartValue = parcel.readFloat();
    }

    /**
     * Android locates this public static CREATOR field to rebuild SportBean instances from a
     * Parcel.
     */
    public final static Creator<SportBean> CREATOR = new Creator<SportBean>() {
        @Override
        public SportBean createFromParcel(Parcel source) {
            return new SportBean(source);
        }

        @Override
        public SportBean[] newArray(int size) {
            return new SportBean[size];
        }
    };
}
