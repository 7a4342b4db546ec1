/*
 * Takes one int corner value and returns the ImageEngine for chaining.
 */
package com.ralredex.dietplan.component.image.api;

import com.ralredex.dietplan.component.image.ImageEngine;

public interface CornerRequest {
    ImageEngine corner(final int corner);
}
