/*
 * Rx error consumer for a calorie list request. Any throwable is replaced by a NoNetWorkException
 * posted to the list view model.
 */
package app.calorie.bridge;

import com.jalnevia.func.base.viewmodel.BaseViewModel;
import com.jalnevia.func.http.exception.NoNetWorkException;
import com.jalnevia.func.module.calorie.check.CalorieListViewModel;

import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class CalorieListErrorHandler implements Consumer  {
    public final CalorieListViewModel viewModel;

    public CalorieListErrorHandler(CalorieListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object resultObj) {
        BaseViewModel viewModel = this.viewModel;
        Throwable it = (Throwable) resultObj;
        // Throws NullPointerException here when the handler holds no view model.
        Objects.requireNonNull(viewModel);
        viewModel.postError(new NoNetWorkException());
    }
}
