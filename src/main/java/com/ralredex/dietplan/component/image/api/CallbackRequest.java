/*
 * Attaches an ICallback and returns the ImageEngine for further chaining.
 */
package com.ralredex.dietplan.component.image.api;

import com.ralredex.dietplan.component.image.ImageEngine;

public interface CallbackRequest {
    ImageEngine callback(final ICallback callback);
}
