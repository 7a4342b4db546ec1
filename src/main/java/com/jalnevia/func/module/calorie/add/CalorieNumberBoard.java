/*
 * Custom keypad view that builds a numeric string from key taps and reports each accepted change
 * through a callback. The constructor inflates the board and tags each key with its character, so
 * one onClick handles all digits and the dot, while a separate listener handles the clear key.
 * Input allows one decimal point, one digit after it, and a cap checked against 999.9.
 */
package com.jalnevia.func.module.calorie.add;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.util.CommonUtils;
import com.func.app.module.calorie.add.ClearListener;
import com.funckit.sdk.util.Logger;
import app.recipe.client.util.ViewUtils2;

import com.jalnevia.func.R;

/**
 * 数字板
 */

public class CalorieNumberBoard extends LinearLayout implements View.OnClickListener {
    /**
     * Current entered text, starting empty; onClick appends to it and setNumber replaces it.
     */
    public String number = "";
    public OnNumberChangeCallback callback;

    public CalorieNumberBoard(Context context) {
        this(context, null);
    }

    public CalorieNumberBoard(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalorieNumberBoard(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Inflating with this as the parent attaches the keys as children, which the following id
        // lookups need.
        LayoutInflater.from(context).inflate(R.layout.recipe_layout_num_board, this);
        // The tag holds the character to append, which onClick reads back.
        ViewUtils2.bindTagClick(this, R.id.tv_num_1, "1", this);
        ViewUtils2.bindTagClick(this, R.id.tv_num_2, "2", this);
        ViewUtils2.bindTagClick(this, R.id.tv_num_3, "3", this);
        ViewUtils2.bindTagClick(this, R.id.tv_num_4, "4", this);
        ViewUtils2.bindTagClick(this, R.id.tv_num_5, "5", this);
        ViewUtils2.bindTagClick(this, R.id.tv_num_6, "6", this);
        ViewUtils2.bindTagClick(this, R.id.tv_num_7, "7", this);
        ViewUtils2.bindTagClick(this, R.id.tv_num_8, "8", this);
        ViewUtils2.bindTagClick(this, R.id.tv_num_9, "9", this);
        ViewUtils2.bindTagClick(this, R.id.tv_num_star, ".", this);
        ViewUtils2.bindTagClick(this, R.id.tv_num_0, "0", this);
        // The clear key gets its own listener holding this board instead of a tag.
        ViewUtils2.bindClick(this, R.id.tv_num_nat, new ClearListener(this));
    }

    //数字点击
    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        // Only tagged keys reach this handler, so the tag is expected to be a String.
        String num = (String) v.getTag();
        // A second decimal point is ignored.
        if (TextUtils.equals(num, ".") && number.contains(".")) {
            return;
        }
        // Once a digit follows the point, input stops. For example, "12.5" splits into two parts,
        // so a further "9" is dropped. "12." splits into one part because trailing empty strings
        // are removed, so one more digit is still accepted.
        String[] split = number.split("\\.");
        if (split.length > 1) {
            return;
        }
        String newS = new StringBuilder().append(number).append(num).toString();
        // The candidate is refused when CommonUtils.compareNumber rates it 1 or more against
        // "999.9", for example "999" followed by "9".
        if (!TextUtils.isEmpty(newS) && CommonUtils.compareNumber(newS, "999.9") >= 1) {
            return;
        }
        number = new StringBuilder().append(number).append(num).toString();
        Logger.log("CalorieNumberBoard", new StringBuilder("num:").append(number).toString());
        // Only accepted changes are reported, and nothing happens without a callback.
        if (callback != null) {
            callback.onResult(number);
        }
    }

    public void setCallback(OnNumberChangeCallback callback) {
        this.callback = callback;
    }

    /**
     * 数字板回调监听
     */
    public interface OnNumberChangeCallback {
        void onResult(String number);
    }

    /**
     * 设置默认初始值
     *
     * @param number 默认数值
     */
    public void setNumber(String number) {
        // The text is replaced through formatNumber with argument 0, and the callback is not
        // notified.
        this.number = CommonUtils.formatNumber(number, 0);
    }
}
