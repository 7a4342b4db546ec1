/*
 * Base fragment that splits page setup into hooks. onCreate passes the argument bundle to
 * onHandleArguments. onCreateView then inflates the layout from provideContentView, calls
 * onInitializeView and then performDataRequest, and only after that fits the cys_status_bar view
 * and may switch the status bar's dark mode. Subclasses override only the hooks they need. Back
 * handling is opt-in: canBackPressed returns false unless a subclass says otherwise, and
 * onBackPressed does nothing by default.
 */
package com.lanlelin.container.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import util.kit.StatusBarHelper;

import com.lanlelin.container.R;

public abstract class CysBaseFragment extends Fragment {

    /**
     * 结束页面
     */
    public void finish(){
        // getActivity returns null once the fragment is detached, so finish does nothing in that
        // case.
        if(getActivity() != null){
            getActivity().finish();
        }
    }

    /**
     * 判断页面是否处于有效的状态
     */
    public boolean isUIActive(){
        // True only while the fragment is added, not detached and not being removed, so callers
        // can check it before touching views from a late callback.
        return isAdded() && !isDetached() && !isRemoving();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when no bundle was set, so onHandleArguments only ever receives a
        // non-null bundle, which matches its @NonNull parameter.
        Bundle arguments = getArguments();
        if(null != arguments){
            onHandleArguments(arguments);
        }
    }

    /**
     * 是否需要修改状态栏颜色
     */
    public boolean isChangeStatusBar(){
        return true;
    }
    //状态栏明暗 true=黑 false=白
    public boolean isStatusDark(){
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View contentView = inflater.inflate(provideContentView(),container,false);
        onInitializeView(contentView);
        // Runs after onInitializeView, so subclasses can use the views they bound there when
        // starting a request.
        performDataRequest();
        if(null != contentView){
            View cysStatusBar = contentView.findViewById(R.id.cys_status_bar);
            // Layouts that want status-bar spacing include a view with the cys_status_bar id; the
            // lookup result goes straight to the helper.
            StatusBarHelper.fitStatusBar(cysStatusBar);
            if(isChangeStatusBar()){
                StatusBarHelper.setStatusBarDarkMode(getActivity(),isStatusDark());
            }
        }
        return contentView;
    }

    /**
     * 页面子类初始化-可以进行View的View的初始化，可以进行绑定监听，请求数据等操作。
     */
    public void onInitializeView(View contentView){}

    public void performDataRequest(){}

    /**
     * 页面传入参数的处理
     */
    public void onHandleArguments(@NonNull Bundle args){}

    /**
     * 子类提供布局资源
     * @return 布局资源 ID
     */
    public abstract int provideContentView();

    /** 是否可以拦截返回事件-如果需要处理返回事件也需要复写 */
    public boolean canBackPressed(){return false;}

    public void onBackPressed(){}

}
