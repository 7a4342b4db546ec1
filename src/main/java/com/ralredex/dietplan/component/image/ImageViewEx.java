/*
 * ImageView subclass that adds no behavior. Its three constructors pass straight to ImageView, so
 * it can be built in code or inflated from XML, with attributes and optionally a default style.
 */
package com.ralredex.dietplan.component.image;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

@SuppressWarnings("unused")
public class ImageViewEx extends ImageView {

    public ImageViewEx(Context context) {
        super(context);
    }

    public ImageViewEx(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageViewEx(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
