/*
 * Represents one food or exercise entry inside a CalorieMenu and derives its calorie and nutrient
 * figures from the chosen quantity. heatDetailList holds the available measures and index picks
 * one of them. getSumValue, getUnit(boolean) and getRealQuantity all read the entry at that index
 * and treat index 0 as the base measure, either scaling the quantity by a fixed factor or giving
 * it the fallback suffix. The nutrient getters combine CalorieNutrientBean values with
 * getRealQuantity through CommonUtils. Equality and hashing use only the id, which is what lets
 * CalorieMenu.addFood and removeFood find an existing entry.
 */
package com.jalnevia.func.module.calorie.add.menu;

import android.text.TextUtils;

import app.textutil.StringHelper;
import app.util.CommonUtils;

import com.jalnevia.func.base.repository.IProguard;
import com.jalnevia.func.module.calorie.detail.CalorieNutrientBean;
import com.jalnevia.func.module.calorie.detail.CalorieQuantityHeatDetail;

import java.util.List;
import java.util.Objects;

public class CalorieMenuFood implements IProguard {


    /**
     * if valid mean exercising
     */
    private int type;

    /**
     * 食物名称
     */
    private String name;

    /**
     * 食物ID
     */
    private String id;

    /**
     * 食物图片
     */
    private String imgUrl;

    /**
     * Amount in the measure selected by index, kept as a decimal string; getSumValue,
     * getRealQuantity and getUnit(boolean) all read it.
     */
    private String quantity;

    /**
     * 记录当前使用的位置
     */
    private int index;
    /**
     * 热量明细列表
     */
    public List<CalorieQuantityHeatDetail> heatDetailList;

    /**
     * 营养组成
     */
    private CalorieNutrientBean nutrient;

    /**
     * 热量
     */
    private String galories;

    private CalorieMenu calorieMenu;

    /**
     * 日期天Id
     */
    private String dateId;

    /**
     * 单位
     */
    private String unit;

    /**
     * 获取实际克数
     * @return real quantity
     */
    private String getRealQuantity() {
        // Stays "0" when the list is empty, when index is out of range, or when reading either
        // detail throws.
        String ratio = "0";
        if (heatDetailList != null && !heatDetailList.isEmpty()) {

            int length = heatDetailList.size();

            if (index >= 0 && index < length) {
                try {
                    // The ratio combines the first detail's num with the selected detail's num
                    // through CommonUtils.multiply.
                    String m = heatDetailList.get(0).getNum();
                    String n = heatDetailList.get(index).getNum();

                    ratio = String.valueOf(CommonUtils.multiply(n, m));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        String quantity = this.quantity;
        // At index 0 the quantity is first passed through CommonUtils.multiply with "100"; other
        // indexes divide the raw quantity.
        if (index == 0) {
            quantity = String.valueOf(CommonUtils.multiply(quantity, "100"));
        }
        // Example: at index 0 with quantity "1.5", multiply("1.5", "100") is computed and then
        // divided by the ratio string built above.
        return CommonUtils.divide(quantity, ratio);
    }

    public String getCarbohydrateValue() {
        if (nutrient == null || nutrient.getCarbohydrate() == null) return "0";
        String val = nutrient.getCarbohydrate().getValue();
        if (TextUtils.isEmpty(val)) return "0";
        // Missing nutrient data yields "0"; otherwise the real quantity and the nutrient value go
        // to CommonUtils.calculate with scale 1, as in the fat and protein getters.
        return CommonUtils.calculate(getRealQuantity(), val, 1);
    }

    public String getFatValue() {
        if (nutrient == null || nutrient.getFat() == null) return "0";
        String val = nutrient.getFat().getValue();
        if (TextUtils.isEmpty(val)) return "0";
        return CommonUtils.calculate(getRealQuantity(), val, 1);
    }

    /**
     * 当前选择的食物热量
     * 如果为运动， 则默认一小时
     * 如果为食物，则默认100克
     * @return 当前选择的食物热量
     */
    public String getSumValue() {
        if (heatDetailList == null || heatDetailList.isEmpty()) {
            return "0";
        }
        int length = heatDetailList.size();

        // The pre-decrement makes length the last valid index, so index must lie between 0 and
        // size minus 1; with three details, index 3 returns "0".
        if (--length < index || index < 0) return "0";

        CalorieQuantityHeatDetail heatDetail = heatDetailList.get(index);

        if (heatDetail == null) return "0";

        String temp = quantity;

        if (index == 0) {
            // At index 0 the quantity is scaled by 60 when isSport is true and by 100 otherwise;
            // other indexes use the quantity unchanged.
            temp = String.valueOf(CommonUtils.multiply(quantity, isSport() ? "60" : "100"));
        }

        // Scale 0 is passed here, unlike the scale 1 used by the nutrient getters.
        return CommonUtils.calculate(temp, heatDetail.getValue(), 0);
    }

    public String getProteinValue() {
        if (nutrient == null || nutrient.getProtein() == null) return "0";
        String val = nutrient.getProtein().getValue();
        if (TextUtils.isEmpty(val)) return "0";
        return CommonUtils.calculate(getRealQuantity(), val, 1);
    }

    public String getUnit() {
        return unit;
    }

    public String getUnit(boolean typeSport) {
        // Fallback suffix chosen by typeSport; it is used when there is no detail list, when index
        // is 0 or out of range, or when the selected detail is null.
        String end = typeSport ? "分钟" : "克";
        if (heatDetailList == null || heatDetailList.isEmpty()) {
            return CommonUtils.calculate("1", quantity, 1) + end;
        }

        int length = heatDetailList.size();

        // Index 0 is rejected here, unlike in getSumValue, so the base measure always gets the
        // fallback suffix.
        if (0 >= index || index > --length) return CommonUtils.calculate("1", quantity, 1) + end;

        CalorieQuantityHeatDetail heatDetail = heatDetailList.get(index);

        if (heatDetail == null) return CommonUtils.calculate("1", quantity, 1) + end;

        // Otherwise the selected detail's name becomes the suffix after the calculated quantity.
        return CommonUtils.calculate("1", quantity, 1) + heatDetail.getName();
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public boolean isSport() {
        // Only type 1 counts as sport; every other value, including the default 0, is treated as
        // food.
        return type == 1;
    }

    public String getDateId() {
        return dateId;
    }

    public void setDateId(String dateId) {
        this.dateId = dateId;
    }

    public String getGalories() {
        return galories;
    }

    public void setGalories(String galories) {
        this.galories = galories;
    }

    public CalorieNutrientBean getNutrient() {
        return nutrient;
    }

    public void setNutrient(CalorieNutrientBean nutrient) {
        this.nutrient = nutrient;
    }

    public List<CalorieQuantityHeatDetail> getHeatDetailList() {
        return heatDetailList;
    }

    public void setHeatDetailList(List<CalorieQuantityHeatDetail> heatDetailList) {
        this.heatDetailList = heatDetailList;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public CalorieMenu getCalorieMenu() {
        return calorieMenu;
    }

    public void setCalorieMenu(CalorieMenu calorieMenu) {
        this.calorieMenu = calorieMenu;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CalorieMenuFood that = (CalorieMenuFood) o;
        // Compares ids only; name, quantity and index play no part, so entries with equal ids
        // count as the same food.
        return id.equals(that.id);
    }

    @Override
    public int hashCode() {
        // Hashes the id alone, consistent with equals.
        return Objects.hash(id);
    }

    @Override
    public String toString() {
        final StringBuilder sb = StringHelper.newBuilderString("CalorieMenuFood{type=");
        sb.append(type);
        sb.append(", name='");
        StringHelper.appendWithChar(sb, name, '\'', ", id='");
        StringHelper.appendWithChar(sb, id, '\'', ", imgUrl='");
        StringHelper.appendWithChar(sb, imgUrl, '\'', ", quantity='");
        StringHelper.appendWithChar(sb, quantity, '\'', ", index=");
        sb.append(index);
        sb.append(", heatDetailList=");
        sb.append(heatDetailList);
        sb.append(", nutrient=");
        sb.append(nutrient);
        sb.append(", galories='");
        StringHelper.appendWithChar(sb, galories, '\'', ", calorieMenu=");
        sb.append(calorieMenu);
        sb.append(", dateId='");
        StringHelper.appendWithChar(sb, dateId, '\'', ", unit='");
        return StringHelper.appendStringChars(sb, unit, '\'', '}');
    }

    @Override
    public boolean isAvailable() {
        return true;
    }
}
