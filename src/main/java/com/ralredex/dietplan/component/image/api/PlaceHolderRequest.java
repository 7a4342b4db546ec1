/*
 * Two overloads set the placeholder, either from a drawable resource id or from a Drawable that
 * may be null. Both return the ImageEngine for chaining.
 */
package com.ralredex.dietplan.component.image.api;

import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.ralredex.dietplan.component.image.ImageEngine;

public interface PlaceHolderRequest {
    ImageEngine placeHolder(final @DrawableRes int placeHolderRes);

    ImageEngine placeHolder(final @Nullable Drawable placeHolderDrawable);
}
