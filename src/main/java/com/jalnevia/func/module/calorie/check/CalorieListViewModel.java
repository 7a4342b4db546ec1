/*
 * Fetches one page of calorie or sport list data and publishes it through the base view model's
 * data and error posting. requestList records the page as the key, calls startLoading, then picks
 * an endpoint by the type in its fourth argument. The network call runs on the io scheduler and
 * its callback on the main thread. An invalid response is posted as a NoNetWorkException, a valid
 * one posts response.data, and thrown errors go to an error consumer given this view model.
 */
package com.jalnevia.func.module.calorie.check;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import app.calorie.bridge.CalorieListErrorHandler;
import app.calorie.bridge.CalorieListNetErrorConsumer;
import app.calorie.kit.network.ApiClient;
import app.util.CommonUtils;

import com.jalnevia.func.base.viewmodel.BaseViewModel;
import com.jalnevia.func.http.FuncKitResponse;
import com.jalnevia.func.http.IFuncKitService;
import com.jalnevia.func.http.exception.NoNetWorkException;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Consumer;

public class CalorieListViewModel extends BaseViewModel<CalorieListBean> {
    /**
     * Page number of the latest request, returned by getKey; it is set before loading starts.
     */
    public String page;
    @Override
    public String getKey() {
        return page;
    }

    /**
     * The Disposable returned by subscribe is not kept.
     */
    @SuppressLint("CheckResult")
    public void requestList(String... params) {
        // Expects at least four values in the order name, sort id, page, type; fewer than four
        // throws ArrayIndexOutOfBoundsException here.
        page = params[2];//给当前页面赋值
        startLoading();
        String name = params[0];
        String sortId = params[1];
        String pageNo = params[2];
        //参数分别为名字，菜id，页数
        //判断是否为运动，（根据传进来的标题判断）
        if (TextUtils.equals("sport", params[3])) {
            // The sport endpoint takes only the name and page, so sortId is not sent. Errors on
            // this path go to CalorieListNetErrorConsumer instead of CalorieListErrorHandler.
            ApiClient.getInstance()
                    .create(IFuncKitService.class)
                    .getSportListData(name, pageNo)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<FuncKitResponse<CalorieListBean>>() {
                        @Override
                        public void accept(FuncKitResponse<CalorieListBean> response) throws Exception {
                            if (!CommonUtils.isValid(response)) {
                                //情况1，内部无对象，返回no net work exception
                                postError(new NoNetWorkException());
                                return;
                            }
                            postData(response.data);//情况2
                        }
                    }, new CalorieListNetErrorConsumer(this));//情况3，请求出现异常
        } else {
            ApiClient.getInstance()
                    .create(IFuncKitService.class)
                    .getCalorieListData(name, sortId, pageNo)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<FuncKitResponse<CalorieListBean>>() {
                        @Override
                        public void accept(FuncKitResponse<CalorieListBean> response) throws Exception {
                            if (!CommonUtils.isValid(response)) {
                                postError(new NoNetWorkException());
                                return;
                            }
                            postData(response.data);//情况2
                        }
                    }, new CalorieListErrorHandler(this));//情况3，请求出现异常
        }
    }
}
