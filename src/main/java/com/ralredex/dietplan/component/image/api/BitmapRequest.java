/*
 * Exposes one no-argument call returning a Bitmap, which ImageEngine inherits.
 */
package com.ralredex.dietplan.component.image.api;

import android.graphics.Bitmap;

public interface BitmapRequest {
    Bitmap obtainBitmap();
}
