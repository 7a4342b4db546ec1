/*
 * Sets a long interval in milliseconds and an int count; both return void, so neither chains.
 */
package com.ralredex.dietplan.component.image.api;

public interface RetryRequest {
    void interval(long millis);

    void retryCount(int count);
}
