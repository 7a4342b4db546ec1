/*
 * Gson model that pairs an amount with a multiple of another unit, read from the one-letter keys
 * n, c, d and b. It builds display strings from these fields. It counts as available only when
 * url, multi and unit are all non-empty; num is not checked.
 */
package com.jalnevia.func.module.calorie.detail;

import android.text.TextUtils;

import app.textutil.StringHelper;

import com.google.gson.annotations.SerializedName;
import com.jalnevia.func.base.repository.IProguard;

public class CalorieCompareBean  implements IProguard {

    @SerializedName("n")
    private String num;

    @SerializedName("c")
    private String multi;

    @SerializedName("d")
    private String unit;

    @SerializedName("b")
    private String url;

    /**
     * Puts the given host in front of the relative url; for example, host H/ and url a.png give
     * H/a.png.
     */
    public String getImageUrl(String imageQueryHost) {
        return StringHelper.newBuilderString(imageQueryHost).append(url).toString();
    }

    public String getMulti() {
        return multi;
    }

    public String getMultiStr() {
        // Puts a multiplication sign before multi, so multi 2 gives ×2.
        return String.format("\u00d7%s", multi);
    }

    public String getMultiValue(String realUnit) {
        // For example, num 100, realUnit g, multi 2 and unit cup give 100g≈2cup; a null field
        // prints as null.
        return String.format("%s%s≈%s%s", num, realUnit, multi, unit);
    }

    public String getNum() {
        return num;
    }

    public String getUnit() {
        return unit;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public  boolean isAvailable() {
        return !TextUtils.isEmpty(url) && !TextUtils.isEmpty(multi) && !TextUtils.isEmpty(unit);
    }


    public void setMulti(String multi) {
        this.multi = multi;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
