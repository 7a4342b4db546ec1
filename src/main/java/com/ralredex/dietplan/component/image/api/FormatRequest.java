/*
 * Two no-argument format choices, each returning the ImageEngine to continue a chain.
 */
package com.ralredex.dietplan.component.image.api;

import com.ralredex.dietplan.component.image.ImageEngine;

public interface FormatRequest {
    ImageEngine rgb565();

    ImageEngine argb8888();
}
