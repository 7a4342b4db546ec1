/*
 * A LinearLayout that fills itself by inflating one layout resource with itself as parent, so the
 * inflated children become its own. The shorter constructors forward null attributes and a zero
 * default style.
 */
package com.ralredex.dietplan.widget.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TabLayoutView extends LinearLayout {

    public TabLayoutView(@NonNull Context context) {
        this(context, null);
    }

    public TabLayoutView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabLayoutView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(2131493210, this);
    }
}
