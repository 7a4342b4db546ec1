/*
 * Five no-argument options, each returning the ImageEngine so they chain with other request
 * settings.
 */
package com.ralredex.dietplan.component.image.api;

import com.ralredex.dietplan.component.image.ImageEngine;

public interface CacheRequest {
    ImageEngine resource();

    ImageEngine all();

    ImageEngine data();

    ImageEngine none();

    ImageEngine automatic();
}
