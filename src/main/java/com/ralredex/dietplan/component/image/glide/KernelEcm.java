/*
 * Generic contract that takes Glide RequestOptions and a target ImageView, each returning itself
 * for chaining. It can also produce a Bitmap from a Context, and inherits displayLocal from
 * LocalRequest.
 */
package com.ralredex.dietplan.component.image.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

import com.ralredex.dietplan.component.image.api.LocalRequest;

public interface KernelEcm<T> extends LocalRequest {
    KernelEcm<T> inputOption(final RequestOptions option);

    KernelEcm<T> inputTarget(final ImageView target);

    Bitmap obtainBitmap(final Context context);
}
