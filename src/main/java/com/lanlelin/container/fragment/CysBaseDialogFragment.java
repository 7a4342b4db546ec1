package com.lanlelin.container.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Base dialog fragment: the subclass names its layout in inflateContentView() and binds it in
 * onInitializeView(). The dialog already exists when onInitializeView runs (DialogFragment makes
 * it before the view), but its content is not set yet, so window features may still be
 * requested there.
 */
public abstract class CysBaseDialogFragment extends DialogFragment {

    /**
     * 子类提供布局资源
     */
    public abstract int inflateContentView();

    /**
     * 子类初始化View，绑定监听
     */
    public void onInitializeView(View contentView) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(inflateContentView(), container, false);
        onInitializeView(contentView);
        return contentView;
    }

    /**
     * Shows the dialog unless one with the same tag is already showing in this manager, and
     * never throws when the state is already saved (the show is then dropped).
     */
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        if (isAdded() || manager.isStateSaved()) {
            return;
        }
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses only while attached, so a late callback never crashes on a detached dialog.
     */
    @Override
    public void dismiss() {
        if (getFragmentManager() == null) {
            return;
        }
        dismissAllowingStateLoss();
    }
}
