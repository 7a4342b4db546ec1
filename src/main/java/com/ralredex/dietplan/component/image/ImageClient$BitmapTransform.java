/*
 * Callback that takes an int index together with a Bitmap.
 */
package com.ralredex.dietplan.component.image;

import android.graphics.Bitmap;

public interface ImageClient$BitmapTransform {
    void onTransform(int index, Bitmap bitmap);
}
