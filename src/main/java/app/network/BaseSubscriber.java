/*
 * Unwraps a CysResponse for API calls: when its code is 1 the data goes to onSuccess, and
 * otherwise server codes and transport failures are turned into a code and message for showError.
 * showError displays only non-empty messages, and subclasses can override it to react to the
 * codes.
 */
package app.network;

import android.text.TextUtils;

import app.util.CommonUtils;

import com.google.gson.JsonSyntaxException;
import com.ralredex.dietplan.repository.api.CysResponse;

import io.reactivex.observers.DisposableObserver;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

import retrofit2.HttpException;

public abstract class BaseSubscriber<T> extends DisposableObserver {

    public void showError(int code, String str) {
        if (!TextUtils.isEmpty(str)) {
            CommonUtils.showMessage(str);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        throwable.printStackTrace();
        // Timeouts are checked before HttpException, so any timeout gets the timeout message. A
        // refused connection becomes 504, and bad JSON becomes -501 with no text.
        if (throwable instanceof TimeoutException || throwable instanceof SocketTimeoutException) {
            showError(-500, "请求超时，请稍后再试");
        } else if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            int code = httpException.code();
            String msg = httpException.getMessage();
            if (code == 504) {
                msg = "网络不给力,请稍后重试";
            } else if (code == 502) {
                msg = "请求超时，请稍后再试";
            } else if (code == 404) {
                msg = "";
            } else {
                msg = "网络不给力,请稍后重试";
            }
            showError(code, msg);
        } else if (throwable instanceof ConnectException) {
            showError(504, "网络不给力,请稍后重试");
        } else if (throwable instanceof JsonSyntaxException) {
            showError(-501, "");
        } else if (!TextUtils.isEmpty(throwable.getMessage())) {
            showError(-502, throwable.getMessage());
        } else {
            showError(-503, "");
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(Object object) {
        CysResponse<T> response = (CysResponse<T>) object;
        if (response.code == 1) {
            onSuccess(response.data, response);
        } else {
            showError(response.code, response.msg);
        }
    }

    public abstract void onSuccess(T data, CysResponse response);
}
