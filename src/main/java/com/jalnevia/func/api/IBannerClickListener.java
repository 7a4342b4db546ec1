/*
 * Callback with a single no-argument click notification.
 */
package com.jalnevia.func.api;

public interface IBannerClickListener {
    void onClick();
}
