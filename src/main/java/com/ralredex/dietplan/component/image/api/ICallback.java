/*
 * Two no-argument notifications; CallbackRequest.callback accepts an implementation of this
 * interface.
 */
package com.ralredex.dietplan.component.image.api;

public interface ICallback {
    void onSuccess();

    void onError();
}
