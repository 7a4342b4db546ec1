/*
 * Rx success consumer for the calorie home request. A response that fails CommonUtils.isValid is
 * reported as a NoNetWorkException. Any other response has its data cast to CalorieHomeBean and
 * posted to the view model.
 */
package app.calorie.bridge;

import com.jalnevia.func.http.FuncKitResponse;
import com.jalnevia.func.http.exception.NoNetWorkException;
import com.jalnevia.func.module.calorie.check.CalorieHomeBean;
import com.jalnevia.func.module.calorie.check.CalorieHomeViewModel;

import app.util.CommonUtils;

import io.reactivex.functions.Consumer;

public class CalorieHomeLoadConsumer implements Consumer  {
    public final CalorieHomeViewModel viewModel;

    public CalorieHomeLoadConsumer(CalorieHomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) throws Exception {
        FuncKitResponse response = (FuncKitResponse) o;
        if (!CommonUtils.isValid(response)) {
            viewModel.postError(new NoNetWorkException());
        } else {
            viewModel.postData((CalorieHomeBean) response.data);
        }
    }
}
