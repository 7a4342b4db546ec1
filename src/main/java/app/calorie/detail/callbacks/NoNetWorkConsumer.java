/*
 * Error handler for the detail request. The incoming Throwable is discarded, and the view model
 * gets a new NoNetWorkException through setError, so every failure is shown as a network error.
 */
package app.calorie.detail.callbacks;

import com.jalnevia.func.base.viewmodel.BaseViewModel;
import com.jalnevia.func.http.exception.NoNetWorkException;
import com.jalnevia.func.module.calorie.detail.CalorieDetailViewModel;

import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class NoNetWorkConsumer implements Consumer {
    public final CalorieDetailViewModel viewModel;

    public NoNetWorkConsumer(CalorieDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        BaseViewModel model = this.viewModel;
        Throwable error = (Throwable) obj;
        Objects.requireNonNull(model);
        model.setError(new NoNetWorkException());
    }
}
