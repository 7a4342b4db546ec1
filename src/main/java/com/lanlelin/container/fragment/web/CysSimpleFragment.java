/*
 * Creates or reuses a ViewModel of the subclass-chosen class, scoped to this fragment, and
 * observes its liveData with a FragmentObserver bound to this fragment. NewInstanceFactory builds
 * the class by reflection, so it needs a public no-argument constructor.
 */
package com.lanlelin.container.fragment.web;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import cys.web.client.FragmentObserver;

import com.lanlelin.container.fragment.CysSimpleTitleFragment;
import com.lanlelin.container.viewmodel.CysBaseViewModel;

public abstract class CysSimpleFragment<T> extends CysSimpleTitleFragment {

    public CysBaseViewModel<T> viewModel;

    private FragmentObserver fragmentObserver;

    @Override
    public void onInitializeView(View contentView) {
        super.onInitializeView(contentView);
        ViewModelProvider viewModelProvider = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory());
        viewModel = viewModelProvider.get(getViewModelClass());
        // onInitializeView runs on every onCreateView, so the previous observer is removed first;
        // otherwise each view recreation would add another one.
        if (fragmentObserver != null) {
            viewModel.liveData.removeObserver(fragmentObserver);
        }
        fragmentObserver = new FragmentObserver(this);
        viewModel.liveData.observe(this, fragmentObserver);
    }

    /**
     * 子类通过此方法提供 ViewModel 的类型
     */
    public abstract Class<? extends CysBaseViewModel<T>> getViewModelClass();
}
