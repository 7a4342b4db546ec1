/*
 * Shows plain strings as tags and forwards taps to an optional listener. Each holder finds
 * tv_content in initView and sets the string in onBind. On a click it reports the item view and
 * its adapter position, not the string, to itemClickListener.
 */
package com.jalnevia.func.module.calorie.search;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalnevia.func.R;
import com.jalnevia.func.base.recyclerview.RecipeBaseRecyclerAdapter;
import com.jalnevia.func.base.recyclerview.RecipeBaseViewBinder;
import com.jalnevia.func.module.calorie.search.bean.OnItemClickListener;

/**
 * 搜索标签适配器
 */
public class SearchFlexAdapter extends RecipeBaseRecyclerAdapter<RecipeBaseViewBinder<String>, String> {

    /**
     * 条目点击监听器
     */
    public OnItemClickListener itemClickListener;

    public SearchFlexAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.recipe_search_flex_item;
    }

    @Override
    public RecipeBaseViewBinder<String> createViewHolder(View view, int viewType) {
        return new RecipeBaseViewBinder(view) {

            public TextView contentView;

            @Override
            public void onBind(Object data) {
                String entity = (String) data;
                contentView.setText(entity);
            }

            @Override
            public void onItemClick(View itemView, Object data) {
                String tag = (String) data;
                // With no listener set, taps are ignored. The listener is read at click time, so
                // it can be set or replaced after rows are bound.
                if (null != itemClickListener) {
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the item is
                    // being removed or the data is changing.
                    itemClickListener.onItemClick(itemView, getAdapterPosition());
                }
            }

            @Override
            public void initView() {
                this.contentView = (TextView) getView(R.id.tv_content);
            }
        };
    }
}
