/*
 * Renders each hot-word item as a single text label showing its name, using the search tag item
 * layout. The view holder finds tv_content once in initView and sets its text in onBind.
 */
package com.jalnevia.func.module.calorie.search;

import android.view.View;
import android.widget.TextView;

import com.jalnevia.func.R;
import com.jalnevia.func.base.recyclerview.RecipeBaseRecyclerAdapter;
import com.jalnevia.func.base.recyclerview.RecipeBaseViewBinder;

public class HotFlexAdapter extends RecipeBaseRecyclerAdapter<RecipeBaseViewBinder<HotWordEntity.HotWordItem>, HotWordEntity.HotWordItem> {


    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.recipe_search_flex_item;
    }

    @Override
    public RecipeBaseViewBinder<HotWordEntity.HotWordItem> createViewHolder(View view, int viewType) {
        return new RecipeBaseViewBinder(view) {

            public TextView contentView;

            @Override
            public void onBind(Object data) {
                HotWordEntity.HotWordItem entity = (HotWordEntity.HotWordItem) data;
                // Only the name is shown; the item's id plays no part in binding.
                contentView.setText(entity.name);
            }

            @Override
            public void onItemClick(View itemView, Object data) {
                HotWordEntity.HotWordItem entity = (HotWordEntity.HotWordItem) data;
            }

            @Override
            public void initView() {
                contentView = (TextView) getView(R.id.tv_content);
            }
        };
    }

    /**
     * Protected, so only subclasses or code in the same package can create it; the base adapter
     * receives a null context.
     */
    protected HotFlexAdapter() {
        super(null);
    }
}
