/*
 * Base fragment that mirrors the host activity's setup order: onCreate passes arguments to
 * onHandleArguments, and onCreateView inflates provideContentView, calls onInitializeView, then
 * performDataRequest, then sets up the status bar. Subclasses may override the status-bar hooks,
 * and canBackPressed with onBackPressed, which RecipeSdkHostActivity consults on back.
 */
package com.jalnevia.func.base.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.funckit.sdk.util.StatusBarUtils;

import com.jalnevia.func.R;

public abstract class BaseFuncKitFragment extends Fragment {
    public String uniqueTag;
    public BaseFuncKitFragment() {
        // A millisecond timestamp, so fragments built within the same millisecond share a tag.
        uniqueTag = String.valueOf(System.currentTimeMillis());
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
        Bundle extras = getArguments();
        if (extras != null) {
            onHandleArguments(extras);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the container's layout parameters without attaching; the fragment manager adds the
        // returned view.
        View rootView = inflater.inflate(provideContentView(), container, false);
        onInitializeView(rootView);
        performDataRequest();
        if (rootView != null) {
            // The view with id recipe_status_bar is looked up in every layout and may be null if
            // the layout lacks it.
            View fakeStatusBar = rootView.findViewById(R.id.recipe_status_bar);
            StatusBarUtils.initStatusBarView(fakeStatusBar);
            if (isChangeStatusBar()) {
                FragmentActivity activity = getActivity();
                StatusBarUtils.setStatusBarDarkMode(activity, isStatusDark());
            }
        }
        return rootView;
    }

    public boolean isChangeStatusBar() {
        return true;
    }

    public boolean isStatusDark() { //亮色还是暗色
        return true;
    }

    public void onInitializeView(View rootView) {

    }

    public void onHandleArguments(@NonNull Bundle data) {

    }

    public abstract int provideContentView();

    public void performDataRequest() {

    }

    public boolean isUIActive() {
        // True only while added and neither detached nor being removed; check before touching
        // views from async work.
        return isAdded() && !isDetached() && !isRemoving();
    }

    public boolean canBackPressed() {
        return false;
    }

    public void onBackPressed() {

    }

    public void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

}
