/*
 * Holds the nutrient table for one food as a set of CalorieNutrientDetailBean entries, each filled
 * by Gson from the JSON key named in its @SerializedName. A key absent from the JSON leaves its
 * field null, and the getters return that null unchanged, so callers such as bindNutrients and
 * onTitleBarClick turn a null entry into "--". The detail fragment creates an empty instance when
 * a detail has no table, and every getter of such an instance returns null.
 */
package com.jalnevia.func.module.calorie.detail;

import com.google.gson.annotations.SerializedName;
import com.jalnevia.func.base.repository.IProguard;

/**
 * Instances travel to the nutrients page through Bundle.putSerializable, so this type is
 * Serializable through IProguard, and every field must stay serializable too; a field of a
 * non-serializable type would make writing that bundle fail at runtime.
 */
public class CalorieNutrientBean implements IProguard {

    /**
     * 热量
     */
    @SerializedName("calory")
    private CalorieNutrientDetailBean calory;
    /**
     * 蛋白质
     */
    @SerializedName("protein")
    private CalorieNutrientDetailBean protein;
    /**
     * 脂肪
     */
    @SerializedName("fat")
    private CalorieNutrientDetailBean fat;
    /**
     * 碳水化合物
     */
    @SerializedName("carbohydrate")
    private CalorieNutrientDetailBean carbohydrate;
    /**
     * 烟酸
     */
    @SerializedName("niacin")
    private CalorieNutrientDetailBean niacin;
    /**
     * 核黄素
     */
    @SerializedName("lactoflavin")
    private CalorieNutrientDetailBean lactoflavin;
    /**
     * 维生素B1
     */
    @SerializedName("thiamine")
    private CalorieNutrientDetailBean thiamine;
    /**
     * 胡萝卜素
     */
    @SerializedName("carotene")
    private CalorieNutrientDetailBean carotene;
    /**
     * 维生素A
     */
    @SerializedName("vitamin_a")
    private CalorieNutrientDetailBean vitaminA;
    /**
     * 维生素C
     */
    @SerializedName("vitamin_c")
    private CalorieNutrientDetailBean vitaminC;
    /**
     * 维生素E
     */
    @SerializedName("vitamin_e")
    private CalorieNutrientDetailBean vitaminE;
    /**
     * 纤维素
     */
    @SerializedName("fiber_dietary")
    private CalorieNutrientDetailBean fiberDietary;
    /**
     * 磷
     */
    @SerializedName("phosphor")
    private CalorieNutrientDetailBean phosphor;
    /**
     * 钾
     */
    @SerializedName("kalium")
    private CalorieNutrientDetailBean kalium;
    /**
     * 硒
     */
    @SerializedName("selenium")
    private CalorieNutrientDetailBean selenium;
    /**
     * 镁
     */
    @SerializedName("magnesium")
    private CalorieNutrientDetailBean magnesium;
    /**
     * 钙
     */
    @SerializedName("calcium")
    private CalorieNutrientDetailBean calcium;
    /**
     * 锰
     */
    @SerializedName("manganese")
    private CalorieNutrientDetailBean manganese;
    /**
     * 铁
     */
    @SerializedName("iron")
    private CalorieNutrientDetailBean iron;
    /**
     * 铜
     */
    @SerializedName("copper")
    private CalorieNutrientDetailBean copper;
    /**
     * 锌
     */
    @SerializedName("zinc")
    private CalorieNutrientDetailBean zinc;
    /**
     * 钠
     */
    @SerializedName("natrium")
    private CalorieNutrientDetailBean natrium;
    /**
     * 胆固醇
     */
    @SerializedName("cholesterol")
    private CalorieNutrientDetailBean cholesterol;

    /**
     * Getters run in alphabetical order; of these, the detail page reads calory, protein, fat,
     * carbohydrate and fiberDietary, while the whole table is passed on in the nutrients-page
     * bundle.
     */
    public CalorieNutrientDetailBean getCalcium() {
        return calcium;
    }

    /**
     * Energy entry; the fragment scales its value by multiplier, formats it by unit type, and
     * shows "--" when this returns null.
     */
    public CalorieNutrientDetailBean getCalory() {
        return calory;
    }

    public CalorieNutrientDetailBean getCarbohydrate() {
        return carbohydrate;
    }

    public CalorieNutrientDetailBean getCarotene() {
        return carotene;
    }

    public CalorieNutrientDetailBean getCholesterol() {
        return cholesterol;
    }

    public CalorieNutrientDetailBean getCopper() {
        return copper;
    }

    public CalorieNutrientDetailBean getFat() {
        return fat;
    }

    /**
     * Fiber is shown on the detail page with its value only, since that page has no note view for
     * it.
     */
    public CalorieNutrientDetailBean getFiberDietary() {
        return fiberDietary;
    }

    public CalorieNutrientDetailBean getIron() {
        return iron;
    }

    public CalorieNutrientDetailBean getKalium() {
        return kalium;
    }

    public CalorieNutrientDetailBean getLactoflavin() {
        return lactoflavin;
    }

    public CalorieNutrientDetailBean getMagnesium() {
        return magnesium;
    }

    public CalorieNutrientDetailBean getManganese() {
        return manganese;
    }

    public CalorieNutrientDetailBean getNatrium() {
        return natrium;
    }

    public CalorieNutrientDetailBean getNiacin() {
        return niacin;
    }

    public CalorieNutrientDetailBean getPhosphor() {
        return phosphor;
    }

    public CalorieNutrientDetailBean getProtein() {
        return protein;
    }

    public CalorieNutrientDetailBean getSelenium() {
        return selenium;
    }

    public CalorieNutrientDetailBean getThiamine() {
        return thiamine;
    }

    public CalorieNutrientDetailBean getVitaminA() {
        return vitaminA;
    }

    public CalorieNutrientDetailBean getVitaminC() {
        return vitaminC;
    }

    public CalorieNutrientDetailBean getVitaminE() {
        return vitaminE;
    }

    public CalorieNutrientDetailBean getZinc() {
        return zinc;
    }

    /**
     * Setters assign fields directly; Gson fills fields by reflection, so parsing does not go
     * through them.
     */
    public void setCalcium(CalorieNutrientDetailBean calcium) {
        this.calcium = calcium;
    }

    public void setCalory(CalorieNutrientDetailBean calory) {
        this.calory = calory;
    }

    public void setCarbohydrate(CalorieNutrientDetailBean carbohydrate) {
        this.carbohydrate = carbohydrate;
    }

    public void setCarotene(CalorieNutrientDetailBean carotene) {
        this.carotene = carotene;
    }

    public void setCholesterol(CalorieNutrientDetailBean cholesterol) {
        this.cholesterol = cholesterol;
    }

    public void setCopper(CalorieNutrientDetailBean copper) {
        this.copper = copper;
    }

    public void setFat(CalorieNutrientDetailBean fat) {
        this.fat = fat;
    }

    public void setFiberDietary(CalorieNutrientDetailBean fiberDietary) {
        this.fiberDietary = fiberDietary;
    }

    public void setIron(CalorieNutrientDetailBean iron) {
        this.iron = iron;
    }

    public void setKalium(CalorieNutrientDetailBean kalium) {
        this.kalium = kalium;
    }

    public void setLactoflavin(CalorieNutrientDetailBean lactoflavin) {
        this.lactoflavin = lactoflavin;
    }

    public void setMagnesium(CalorieNutrientDetailBean magnesium) {
        this.magnesium = magnesium;
    }

    public void setManganese(CalorieNutrientDetailBean manganese) {
        this.manganese = manganese;
    }

    public void setNatrium(CalorieNutrientDetailBean natrium) {
        this.natrium = natrium;
    }

    public void setNiacin(CalorieNutrientDetailBean niacin) {
        this.niacin = niacin;
    }

    public void setPhosphor(CalorieNutrientDetailBean phosphor) {
        this.phosphor = phosphor;
    }

    public void setProtein(CalorieNutrientDetailBean protein) {
        this.protein = protein;
    }

    public void setSelenium(CalorieNutrientDetailBean selenium) {
        this.selenium = selenium;
    }

    public void setThiamine(CalorieNutrientDetailBean thiamine) {
        this.thiamine = thiamine;
    }

    public void setVitaminA(CalorieNutrientDetailBean vitaminA) {
        this.vitaminA = vitaminA;
    }

    public void setVitaminC(CalorieNutrientDetailBean vitaminC) {
        this.vitaminC = vitaminC;
    }

    public void setVitaminE(CalorieNutrientDetailBean vitaminE) {
        this.vitaminE = vitaminE;
    }

    public void setZinc(CalorieNutrientDetailBean zinc) {
        this.zinc = zinc;
    }

    /**
     * Returns false whatever the fields hold, while CalorieNutrientDetailBean and
     * CalorieQuantityHeatDetail return true.
     */
    @Override
    public boolean isAvailable() {
        return false;
    }
}
