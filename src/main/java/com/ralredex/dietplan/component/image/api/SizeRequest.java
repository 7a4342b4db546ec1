/*
 * Sets the width, the height, or both at once as ints; each call returns the ImageEngine for
 * chaining.
 */
package com.ralredex.dietplan.component.image.api;

import com.ralredex.dietplan.component.image.ImageEngine;

public interface SizeRequest {
    ImageEngine width(final int width);

    ImageEngine height(final int height);

    ImageEngine size(final int width, final int height);
}
