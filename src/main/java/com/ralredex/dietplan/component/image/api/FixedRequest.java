/*
 * Two no-argument void calls; since they return nothing, neither can be chained further.
 */
package com.ralredex.dietplan.component.image.api;

public interface FixedRequest {
    void displayWithFixedWidth();

    void displayWithFixedHeight();
}
