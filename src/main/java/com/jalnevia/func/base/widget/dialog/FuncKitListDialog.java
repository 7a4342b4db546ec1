/*
 * Shows a list dialog whose initView creates the adapter and attaches it to rv_list with a
 * vertical linear layout, while setListeners wires item clicks and the cancel view. The item
 * listener is set only if initView has already created the adapter.
 */
package com.jalnevia.func.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnevia.func.R;

/**
 * A list dialog built on recipe_dialog_list. It passes the given context and the default theme to
 * BaseDialog.
 */
public class FuncKitListDialog extends BaseDialog{

    /**
     * Null until initView runs with a non-null context; setListeners reads it.
     */
    public FuncKitListDialogAdapter adapter;

    public static final int DEFAULT_TYPE = 0;

    protected FuncKitListDialog(Context context) {
        super(context, 0);
    }

    @Override
    public void setListeners() {
        super.setListeners();

        // If setListeners runs before initView, the adapter is still null and no item listener is
        // installed.
        if (adapter != null) {
            adapter.listener = new FuncKitListDialogAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, String item, int position) {
                }
            };
        }

        View cancelView = findViewById(R.id.tv_cancel);
        View.OnClickListener onCancelClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        };
        // findViewById returns null if the layout has no tv_cancel, and then no cancel handler is
        // set.
        if (cancelView != null) {
            cancelView.setOnClickListener(onCancelClickListener);
        }
    }

    @Override
    public void initView() {
        super.initView();
        RecyclerView recyclerView = findViewById(R.id.rv_list);

        if (getContext() != null){
            adapter = new FuncKitListDialogAdapter(getContext());
            adapter.setItems(null);
            adapter.notifyDataSetChanged();

            // Without rv_list, the adapter is still created but never attached to a list.
            if (recyclerView != null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                recyclerView.setAdapter(adapter);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.recipe_dialog_list;
    }

    /**
     * 列表项点击监听器
     */
    public interface OnItemClickListener {
        /**
         * 点击回调
         * @param dialog FuncKitListDialog
         * @param name name
         */
        void onItemClick(Dialog dialog, String name, int type);
    }
}
