/*
 * RecyclerView adapter that shows each string item as text in a recipe_item_dialog_list row. It
 * reports row clicks to its public listener with the clicked view, the item and its position.
 * Binding and click handling go through the hooks of RecipeBaseViewBinder.
 */
package com.jalnevia.func.base.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jalnevia.func.R;
import com.jalnevia.func.base.recyclerview.RecipeBaseRecyclerAdapter;
import com.jalnevia.func.base.recyclerview.RecipeBaseViewBinder;

public class FuncKitListDialogAdapter extends RecipeBaseRecyclerAdapter<RecipeBaseViewBinder<String>, String> {

    /**
     * Read at click time, so it can be set or replaced after rows are bound. While it is null,
     * clicks are ignored.
     */
    public OnItemClickListener listener;

    public FuncKitListDialogAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecipeBaseViewBinder<String> createViewHolder(View view, int viewType) {
        return new RecipeBaseViewBinder<String>(view) {

            public TextView nameView;

            @Override
            public void onBind(String name) {
                if (nameView != null) {
                    nameView.setText(name);
                }
            }

            @Override
            public void onItemClick(View v, String name) {
                if (listener != null) {
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the row has
                    // been removed or a layout is pending, so listeners should check for that
                    // value.
                    listener.onItemClick(v, name, getAdapterPosition());
                }
            }

            @Override
            public void initView() {
                // Looked up once per holder. If the row layout has no tv_name, onBind leaves the
                // row blank.
                nameView = (TextView) getView(R.id.tv_name);
            }
        };
    }

    @Override
    public int getLayoutRes(int viewType) {
        // Every view type uses the same row layout.
        return R.layout.recipe_item_dialog_list;
    }

    /**
     * 列表项点击监听器
     */
    public interface OnItemClickListener {
        /**
         * 点击回调
         * @param view view
         * @param name name
         * @param position position
         */
        void onItemClick(View view, String name, int position);
    }
}
