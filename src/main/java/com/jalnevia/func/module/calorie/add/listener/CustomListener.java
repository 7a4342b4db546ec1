/*
 * Callback interface whose customLayout receives a View to set up.
 */
package com.jalnevia.func.module.calorie.add.listener;

import android.view.View;

public interface CustomListener {

    void customLayout ( View v );
}
