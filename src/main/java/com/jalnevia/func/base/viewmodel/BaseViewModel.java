package com.jalnevia.func.base.viewmodel;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.recipe.viewmodel.StatusResource;

import com.jalnevia.func.http.exception.BaseFuncKitHttpException;

/**
 * View model of the calorie screens: one LiveData of StatusResource carries loading, data and
 * error states to the screen's observer. liveData, modelData and data are the same LiveData under
 * the names the screens use. Every resource carries getKey() as its message (the list model puts
 * the page number there); an error carries the exception's message instead.
 */
public class BaseViewModel<T> extends ViewModel {

    public final MutableLiveData<StatusResource<T>> liveData = new MutableLiveData<>();
    public final MutableLiveData<StatusResource<T>> modelData = liveData;
    public final MutableLiveData<StatusResource<T>> data = liveData;

    /**
     * The model of this class scoped to the owner (a fragment keeps it across re-creation).
     */
    public static <V extends ViewModel> V getViewModel(ViewModelStoreOwner owner, Class<V> modelClass) {
        return new ViewModelProvider(owner).get(modelClass);
    }

    public static <V extends ViewModel> V createViewModel(ViewModelStoreOwner owner, Class<V> modelClass) {
        return getViewModel(owner, modelClass);
    }

    public static <V extends ViewModel> V obtain(ViewModelStoreOwner owner, Class<V> modelClass) {
        return getViewModel(owner, modelClass);
    }

    /**
     * Text sent as the message of each resource; subclasses tell which request it answers.
     */
    public String getKey() {
        return null;
    }

    public void startLoading() {
        emit(Status.LOADING, null, getKey());
    }

    public void emitPrepare() {
        startLoading();
    }

    public void postData(T value) {
        emit(Status.SUCCESS, value, getKey());
    }

    public void setDetail(T value) {
        postData(value);
    }

    public void postError(BaseFuncKitHttpException error) {
        emit(Status.ERROR, null, error != null ? error.getMessage() : getKey());
    }

    public void setError(BaseFuncKitHttpException error) {
        postError(error);
    }

    private void emit(Status status, T value, String message) {
        StatusResource<T> resource = new StatusResource<>(value);
        resource.status = status;
        resource.message = message;
        // Results arrive on the main thread (observeOn); a call from another thread is posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveData.setValue(resource);
        } else {
            liveData.postValue(resource);
        }
    }
}
