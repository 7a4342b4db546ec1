/*
 * Four no-argument scale options, each returning the ImageEngine so they chain with other
 * settings.
 */
package com.ralredex.dietplan.component.image.api;

import com.ralredex.dietplan.component.image.ImageEngine;

public interface ScaleTypeRequest {
    ImageEngine centerCrop();

    ImageEngine fitCenter();

    ImageEngine centerInside();

    ImageEngine circleCrop();
}
