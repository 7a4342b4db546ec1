package com.ralredex.dietplan.component.image.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import c.e.a.n.d_2;

import com.ralredex.dietplan.component.image.api.LocalRequest;

/**
 * Loader set up through option and target; obtainBitmap here needs a Context.
 */
public interface KernelEcm<T> extends LocalRequest {
    KernelEcm<T> inputOption(final d_2 option);

    KernelEcm<T> inputTarget(final ImageView target);

    Bitmap obtainBitmap(final Context context);
}
