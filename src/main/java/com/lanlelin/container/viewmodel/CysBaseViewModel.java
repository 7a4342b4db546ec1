/*
 * Base ViewModel that exposes one final LiveData of Box-wrapped values for fragments to observe.
 */
package com.lanlelin.container.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.model.Box;

public abstract class CysBaseViewModel<T> extends ViewModel {
    public final MutableLiveData<Box<T>> liveData = new MutableLiveData<>();
}
