/*
 * Fragment base for layouts with a recipe_title_bar: clicks with view id 0 finish the host
 * activity and all other ids go to onTitleBarClick.
 */
package com.jalnevia.func.base.fragment;

import android.view.View;

import com.jalnevia.func.R;
import com.jalnevia.func.base.titlebar.RecipeSdkTitleBar;

public abstract class FuncKitSimpleTitleFragment extends BaseFuncKitFragment {
    /**
     * Both names refer to the same title bar, which is null when the layout has none.
     */
    public RecipeSdkTitleBar mTitleBar, titleBar;

    public abstract void onTitleBarClick(int viewId);

    @Override
    public void onInitializeView(View rootView) {
        super.onInitializeView(rootView);
        titleBar = mTitleBar = rootView.findViewById(R.id.recipe_title_bar);
        if (mTitleBar != null) {
            mTitleBar.setOnClickListener(new RecipeSdkTitleBar.OnClickListener() {
                @Override
                public void onClick(int viewId) {
                    if (viewId == 0) {
                        finish();
                    } else {
                        onTitleBarClick(viewId);
                    }
                }
            });
        }
    }
}
