/*
 * Loads the calorie home data from the server for CalorieHomeFragment. emitPrepare is called
 * first. The request then runs on the RxJava io scheduler, and its result or error is handed, on
 * the main thread, to the load and error consumers, each of which gets this view model.
 */
package com.jalnevia.func.module.calorie.check;

import android.annotation.SuppressLint;

import app.calorie.kit.network.ApiClient;
import app.calorie.bridge.CalorieHomeErrorConsumer;
import app.calorie.bridge.CalorieHomeLoadConsumer;

import com.jalnevia.func.base.viewmodel.BaseViewModel;
import com.jalnevia.func.http.IFuncKitService;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class CalorieHomeViewModel extends BaseViewModel<CalorieHomeBean> {


    /**
     * The Disposable returned by subscribe is dropped; the annotation silences the lint check for
     * an ignored result.
     */
    @SuppressLint("CheckResult")
    public void loadCalorieHomeData() {
        emitPrepare();
        ApiClient.getInstance().create(IFuncKitService.class).getCalorieHomeData()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CalorieHomeLoadConsumer(this), new CalorieHomeErrorConsumer(this));
    }

}
