/*
 * Fragment base class: inflates getLayoutId without attaching it, then, if the fragment is still
 * added once the view exists, calls initView and then initData. It inherits visibility-driven lazy
 * loading from LazyFragment and has the same io-to-main subscribe helper as BaseActivity.
 */
package com.ralredex.dietplan.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.network.BaseSubscriber;
import app.dialog.LoadingDialogHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseFragment extends LazyFragment {

    public CompositeDisposable disposables;
    public LoadingDialogHelper loadingDialog;

    public abstract void initView(View view);

    /**
     * 获取布局
     */
    public abstract int getLayoutId();

    /**
     * 初始化数据
     */
    public void initData() {

    }

    /**
     * Works like BaseActivity.subscribe: the subscriber is kept for release in onDestroy, and
     * exceptions are only logged.
     */
    public <T> void subscribe(Observable observable, BaseSubscriber<T> subscriber) {
        try {
            if (disposables == null) {
                disposables = new CompositeDisposable();
            }
            observable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(subscriber);
            disposables.add(subscriber);
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Skips setup if the fragment was detached before this callback ran.
        if (isAdded()) {
            initView(view);
            initData();
        }
    }


    @Override
    public void onDestroy() {
        // Disposal happens in onDestroy rather than onDestroyView, so subscriptions outlive a view
        // that is only being rebuilt.
        try {
            if (disposables != null) {
                disposables.dispose();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

}
