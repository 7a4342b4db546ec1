/*
 * Callback interface whose onDismiss receives an untyped Object from the caller.
 */
package com.jalnevia.func.module.calorie.add.listener;

public interface OnDismissListener {
    void onDismiss ( Object o );
}
