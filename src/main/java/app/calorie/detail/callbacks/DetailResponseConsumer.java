/*
 * Handles the calorie detail network response. It passes the response data to the view model
 * through setDetail. A response that CommonUtils.isNotNull rejects is reported through setError as
 * a new NoNetWorkException instead.
 */
package app.calorie.detail.callbacks;

import app.util.CommonUtils;

import com.jalnevia.func.http.FuncKitResponse;
import com.jalnevia.func.http.exception.NoNetWorkException;
import com.jalnevia.func.module.calorie.detail.CalorieDetail;
import com.jalnevia.func.module.calorie.detail.CalorieDetailViewModel;

import io.reactivex.functions.Consumer;

public class DetailResponseConsumer implements Consumer {
    public final CalorieDetailViewModel viewModel;

    public DetailResponseConsumer(CalorieDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object obj) throws Exception {
        FuncKitResponse funcKitResponse = (FuncKitResponse) obj;
        if (CommonUtils.isNotNull(funcKitResponse)) {
            // The data is cast without a check, so a present response can still hand over a null
            // detail.
            viewModel.setDetail((CalorieDetail) funcKitResponse.data);
        } else {
            viewModel.setError(new NoNetWorkException());
        }
    }
}
