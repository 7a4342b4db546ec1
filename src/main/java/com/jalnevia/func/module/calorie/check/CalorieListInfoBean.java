/*
 * Paging info that Gson reads along with the list; pageNum stays 20 when the JSON omits it, while
 * count and imageHost default to 0 and null.
 */
package com.jalnevia.func.module.calorie.check;

import com.google.gson.annotations.SerializedName;
import com.jalnevia.func.base.repository.IProguard;

public class CalorieListInfoBean  implements IProguard {

    @SerializedName("pageNum")
    public int pageNum = 20;

    @SerializedName("count")
    public int count;

    @SerializedName("imageHost")
    public String imageHost;

    @Override
    public boolean isAvailable() {
        return true;
    }
}
