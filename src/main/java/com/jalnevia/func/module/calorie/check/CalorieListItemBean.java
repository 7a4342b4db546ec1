/*
 * Gson model of one row of the calorie list, as read from the list response and kept in the
 * fragment's items. Unlike the detail model it holds a single cover object. nutrient and
 * quantityHeatDetail are private, while the other fields are public as well as reachable through
 * getters and setters. isAvailable always returns true, so that check rejects no row.
 */
package com.jalnevia.func.module.calorie.check;

import com.google.gson.annotations.SerializedName;
import com.jalnevia.func.base.repository.IProguard;
import com.jalnevia.func.module.calorie.detail.CalorieNutrientBean;
import com.jalnevia.func.module.calorie.detail.CalorieQuantityHeatDetail;

import java.util.List;

public class CalorieListItemBean implements IProguard {
    /**
     * Gson fills fields by these serialized names, so a Java field can be renamed freely, but
     * changing an annotation value breaks parsing of that key.
     */
    @SerializedName("contentType")
    public String contentType;

    @SerializedName("cover")
    public CalorieCover cover;

    /**
     * Kept as the raw string sent under the key galories; nothing here parses it as a number.
     */
    @SerializedName("galories")
    public String galories;

    @SerializedName("id")
    public String id;

    @SerializedName("light")
    public String light;

    @SerializedName("name")
    public String name;

    @SerializedName("nutrient")
    private CalorieNutrientBean nutrient;

    @SerializedName("quantityHeatDetail")
    private List<CalorieQuantityHeatDetail> quantityHeatDetail;

    public String getContentType() {
        return contentType;
    }

    public CalorieCover getCover() {
        return cover;
    }

    public String getGalories() {
        return galories;
    }

    public String getId() {
        return id;
    }

    public String getLight() {
        return light;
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

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setCover(CalorieCover cover) {
        this.cover = cover;
    }

    public void setGalories(String galories) {
        this.galories = galories;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLight(String light) {
        this.light = light;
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

    @Override
    public boolean isAvailable() {
        return true;
    }


}
