/*
 * Calls lazyLoad once the fragment is added, resumed and visible, and resets when the view is
 * destroyed, so a new view loads again. Visibility comes from setUserVisibleHint when it has been
 * called, otherwise from isHidden and onHiddenChanged. After the first load, onVisibilityChanged
 * reports show, hide, pause and resume.
 */
package com.ralredex.dietplan.base;

import androidx.fragment.app.Fragment;

public class LazyFragment extends Fragment {

    public boolean isDataLoaded;

    public boolean isResumed;

    public boolean isVisibleToUser;

    /**
     * Once true, onResume keeps the hinted visibility instead of deriving it from isHidden.
     */
    public boolean hasHintBeenSet;

    public void lazyLoad() {
    }

    public void onVisibilityChanged(boolean visible, boolean isLifecycle) {
    }

    public final void loadIfNeeded() {
        if (isAdded() && !isDataLoaded && this.isVisibleToUser && this.isResumed) {
            lazyLoad();
            onVisibilityChanged(this.isVisibleToUser, false);
            isDataLoaded = true;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        this.hasHintBeenSet = true;
        // wasLoaded is read before loadIfNeeded, so a first load, which already reports
        // visibility, is not reported twice.
        boolean wasLoaded = isDataLoaded;
        loadIfNeeded();
        if (wasLoaded) {
            onVisibilityChanged(isVisibleToUser, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs before isResumed is set, so only a fragment that is already loaded and visible
        // gets a resume notice; a first load is reported by loadIfNeeded.
        if (isDataLoaded && this.isVisibleToUser) {
            onVisibilityChanged(this.isVisibleToUser, true);
        }
        this.isResumed = true;
        if (!this.hasHintBeenSet) {
            this.isVisibleToUser = !isHidden();
        }
        loadIfNeeded();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.isDataLoaded = false;
        this.isVisibleToUser = false;
        this.isResumed = false;
        this.hasHintBeenSet = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.isVisibleToUser = !hidden;
        boolean wasLoaded = isDataLoaded;
        loadIfNeeded();
        if (wasLoaded) {
            onVisibilityChanged(this.isVisibleToUser, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        this.isResumed = false;
        // A loaded fragment that pauses is reported as invisible, whatever isVisibleToUser holds.
        if (isDataLoaded) {
            onVisibilityChanged(false, false);
        }
    }

}
