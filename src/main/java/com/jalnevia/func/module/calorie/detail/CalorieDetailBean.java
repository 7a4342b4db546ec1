/*
 * Gson model of one calorie item's detail: name, calories, covers, nutrients, quantity breakdown,
 * a comparison, and gi and gL values with their text notes. Most fields are private with plain
 * accessors. Two helpers derive display values: getImgUrl joins imageHost with the first cover's
 * url, and getRealGaloriesStr formats the calorie string for the unit constant passed in.
 * isAvailable always returns true, so any parsed object is accepted.
 */
package com.jalnevia.func.module.calorie.detail;

import android.text.TextUtils;

import app.util.CommonUtils;

import com.google.gson.annotations.SerializedName;
import com.jalnevia.func.base.repository.IProguard;
import com.jalnevia.func.module.calorie.check.CalorieCover;

import java.util.List;

public class CalorieDetailBean  implements IProguard {

    @SerializedName("id")
    private String id;

    @SerializedName("cover")
    private List<CalorieCover> cover;

    @SerializedName("name")
    private String name;

    @SerializedName("galories")
    private String galories;

    @SerializedName("quantityHeatDetail")
    private List<CalorieQuantityHeatDetail> quantityHeatDetail;

    @SerializedName("nutrient")
    private CalorieNutrientBean nutrient;

    /**
     * Public as well as reachable through getCompare and setCompare.
     */
    @SerializedName("compare")
    public CalorieCompareBean compare;

    @SerializedName("imageHost")
    private String imageHost;

    @SerializedName("gi")
    private String gi;

    @SerializedName("gL")
    private String gL;

    /**
     * Mapped from giText and gLText in the JSON.
     */
    @SerializedName("giText")
    private String giNote;

    @SerializedName("gLText")
    private String gLNote;

    /**
     * Unit selectors to pass as calorieType to getRealGaloriesStr.
     */
    public static final int KILO_CALORIE = 0;//大卡
    public static final int KILO_JOULE = 1;//千焦

    public CalorieCompareBean getCompare() {
        return compare;
    }

    public List<CalorieCover> getCover() {
        return cover;
    }

    public String getGalories() {
        return galories;
    }

    public String getGi() {
        return gi;
    }

    public String getGiNote() {
        return giNote;
    }

    public String getId() {
        return id;
    }

    public String getImageHost() {
        return imageHost;
    }

    public String getImgUrl() {
        // Returns an empty string, never null, when the host is empty or the cover list is null,
        // empty or starts with null. Only the first cover is used: host H/ and first cover url
        // a.jpg give H/a.jpg.
        String url = "";
        if (!TextUtils.isEmpty(imageHost) && cover != null && !cover.isEmpty() && cover.get(0) != null) {
            url = imageHost + cover.get(0).getUrl();
        }
        return url;
    }

    public String getName() {
        return name;
    }

    public CalorieNutrientBean getNutrient() {
        return nutrient;
    }

    public List<CalorieQuantityHeatDetail> getQuantityHeatDetail() {
        return quantityHeatDetail;
    }


    public String getRealGaloriesStr(final int calorieType) {
        // The formatting itself is left to CommonUtils.formatGalories, called with a fixed last
        // argument of 0.
        return CommonUtils.formatGalories(calorieType, galories, 0);
    }


    public String getgL() {
        return gL;
    }

    public String getgLNote() {
        return gLNote;
    }

    @Override
    public  boolean isAvailable() {
        return true;
    }


    public void setCompare(CalorieCompareBean compare) {
        this.compare = compare;
    }

    public void setCover(List<CalorieCover> cover) {
        this.cover = cover;
    }

    public void setGalories(String galories) {
        this.galories = galories;
    }

    public void setGi(String gi) {
        this.gi = gi;
    }

    public void setGiNote(String giNote) {
        this.giNote = giNote;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageHost(String imageHost) {
        this.imageHost = imageHost;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNutrient(CalorieNutrientBean nutrient) {
        this.nutrient = nutrient;
    }

    public void setQuantityHeatDetail(List<CalorieQuantityHeatDetail> quantityHeatDetail) {
        this.quantityHeatDetail = quantityHeatDetail;
    }

    public void setgL(String gL) {
        this.gL = gL;
    }

    public void setgLNote(String gLNote) {
        this.gLNote = gLNote;
    }

}
