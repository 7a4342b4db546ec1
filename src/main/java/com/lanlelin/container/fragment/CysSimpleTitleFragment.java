/*
 * Adds a title bar to the base fragment. After the base setup it looks up cys_title_bar and routes
 * its clicks: type 0 finishes the host activity, and every other type goes to onTitleClick.
 */
package com.lanlelin.container.fragment;

import android.view.View;

import com.lanlelin.container.R;
import com.lanlelin.widget.view.titlebar.CysTitleBar;

public abstract class CysSimpleTitleFragment extends CysBaseFragment {

    /**
     * Null when the layout has no cys_title_bar view.
     */
    public CysTitleBar titleBar;

    @Override
    public void onInitializeView(View contentView) {
        super.onInitializeView(contentView);
        titleBar = contentView.findViewById(R.id.cys_title_bar);
        if(titleBar != null){
            titleBar.setOnClickListener(new CysTitleBar.OnClickListener() {
                @Override
                public void onClick(int type) {
                    if(type == 0){
                        finish();
                    }else{
                        onTitleClick(type);
                    }
                }
            });
        }

    }

    public abstract void onTitleClick(int type);
}
