/*
 * Reports every calorie list network error to the list view model as a new NoNetWorkException. The
 * throwable's own type and message are not passed on.
 */
package app.calorie.bridge;

import com.jalnevia.func.base.viewmodel.BaseViewModel;
import com.jalnevia.func.http.exception.NoNetWorkException;
import com.jalnevia.func.module.calorie.check.CalorieListViewModel;

import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class CalorieListNetErrorConsumer implements Consumer {
    public final CalorieListViewModel viewModel;

    public CalorieListNetErrorConsumer(CalorieListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object resultObj) {
        BaseViewModel viewModel = this.viewModel;
        Throwable it = (Throwable) resultObj;
        // A handler built with a null view model fails here with NullPointerException.
        Objects.requireNonNull(viewModel);
        viewModel.postError(new NoNetWorkException());
    }
}
