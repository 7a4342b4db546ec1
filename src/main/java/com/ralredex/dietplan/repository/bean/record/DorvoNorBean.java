/*
 * Food-record entry used both as a leaf node in the BaseRecyclerViewAdapterHelper node tree and as
 * a Parcelable passed between Android components. Its public fields are set by the full
 * constructor, by the empty constructor followed by direct assignment, or by the Parcel
 * constructor. getHeatText turns weight and per-100 heat into display text through CommonUtils.
 * writeToParcel and the Parcel constructor must list the fields in the same order, and that order
 * differs from the declaration order.
 */
package com.ralredex.dietplan.repository.bean.record;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.CommonUtils;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public final class DorvoNorBean extends BaseNode implements Parcelable {

    /**
     * Android looks up this public static field named CREATOR to rebuild a DorvoNorBean from a
     * Parcel; newArray supplies typed arrays of the requested size.
     */
    public final static Creator<DorvoNorBean> CREATOR = new Creator<DorvoNorBean>() {
        @Override
        public DorvoNorBean createFromParcel(Parcel source) {
            return new DorvoNorBean(source);
        }

        @Override
        public DorvoNorBean[] newArray(int size) {
            return new DorvoNorBean[size];
        }
    };
    public String coverImage;
    public int healthLamp;
    public float heat;
    public int id;
    public String dietId;
    public String name;
    public float weight;
    public String weightUnit;
    public int type;
    public boolean isPhotoRecord;

    /**
     * heat and weight are both floats, so passing them in swapped order still compiles; the
     * expected order is heat first, then weight.
     */
    public DorvoNorBean(String coverImage, int healthLamp, float heat, int id, String dietId, String name, float weight, String weightUnit, int type, boolean isPhotoRecord) {
        this.coverImage = coverImage;
        this.healthLamp = healthLamp;
        this.heat = heat;
        this.id = id;
        this.dietId = dietId;
        this.name = name;
        this.weight = weight;
        this.weightUnit = weightUnit;
        this.type = type;
        this.isPhotoRecord = isPhotoRecord;
    }

    @Override
    public List<BaseNode> getChildNode() {
        // Returning null gives this node no children, so the adapter treats it as a leaf.
        return null;
    }

    public String getHeatText() {
        // The first argument is weight over 100, the second is heat (per 100), the third is 0. For
        // example, weight 150 and heat 300 pass the values 1.5 and 300.
        return CommonUtils.calculate(String.valueOf(CommonUtils.divideFloats(this.weight, 100f)), String.valueOf(this.heat), 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DorvoNorBean(cover_image=");
        sb.append(this.coverImage);
        sb.append(", health_lamp=");
        sb.append(this.healthLamp);
        sb.append(", heat=");
        sb.append(this.heat);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", dietId=");
        sb.append(this.dietId);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", weight=");
        sb.append(this.weight);
        sb.append(", weight_unit=");
        sb.append(this.weightUnit);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", isPhotoRecord=");
        return sb.append(this.isPhotoRecord).append(')').toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.coverImage);
        parcel.writeString(this.dietId);
        parcel.writeInt(this.healthLamp);
        parcel.writeFloat(this.heat);
        parcel.writeInt(this.id);
        // The boolean travels as one byte, 1 for true and 0 for false, and is read back as true
        // for any nonzero byte.
        parcel.writeByte(this.isPhotoRecord ? (byte) 1 : 0);
        parcel.writeString(this.name);
        parcel.writeInt(this.type);
        parcel.writeFloat(this.weight);
        parcel.writeString(this.weightUnit);
    }

    /**
     * Leaves the strings null and the numbers at 0 or false, for callers that fill the public
     * fields afterwards.
     */
    public DorvoNorBean() {
    }

    public DorvoNorBean(Parcel parcel) {
        this.coverImage = parcel.readString();
        this.dietId = parcel.readString();
        this.healthLamp = parcel.readInt();
        this.heat = parcel.readFloat();
        this.id = parcel.readInt();
        this.isPhotoRecord = parcel.readByte() != 0;
        this.name = parcel.readString();
        this.type = parcel.readInt();
        this.weight = parcel.readFloat();
        this.weightUnit = parcel.readString();
    }


}
