/*
 * Rx error consumer for the calorie home load. Whatever throwable arrives, the home view model is
 * sent a new NoNetWorkException, so every failure looks the same to its observers.
 */
package app.calorie.bridge;

import com.jalnevia.func.base.viewmodel.BaseViewModel;
import com.jalnevia.func.http.exception.NoNetWorkException;
import com.jalnevia.func.module.calorie.check.CalorieHomeViewModel;

import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class CalorieHomeErrorConsumer implements Consumer {
    public final CalorieHomeViewModel viewModel;

    public CalorieHomeErrorConsumer(CalorieHomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object resultObj) {
        BaseViewModel viewModel = this.viewModel;
        Throwable it = (Throwable) resultObj;
        // Throws NullPointerException here if the consumer was built with a null view model.
        Objects.requireNonNull(viewModel);
        viewModel.postError(new NoNetWorkException());
    }
}
