// Stand-in for EasyAdapter's com.lxj.easyadapter.MultiItemTypeAdapter (XPopup's companion library,
// not served by any registry). Written from the app's callers (app.adapter.ItemClickListener and
// ItemLongClickListener, Kotlin, which use it without type arguments), with the shrunk names they
// use: d the item click listener, a() the number of header rows before the items.
package com.lxj.easyadapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items, each shown by the first ItemDelegate that accepts it.
 * Taps and long taps on a row go to d with the row's item position.
 */
public class MultiItemTypeAdapter extends RecyclerView.Adapter<ViewHolder> {

    /** Told of taps and long taps on rows. */
    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }

    public OnItemClickListener d;

    protected final List<Object> data;
    @SuppressWarnings("rawtypes")
    private final SparseArray<ItemDelegate> delegates = new SparseArray<>();

    public MultiItemTypeAdapter(List<?> data) {
        this.data = data == null ? new ArrayList<>() : new ArrayList<Object>(data);
    }

    /** Header rows before the items; the stand-in has none. */
    public int a() {
        return 0;
    }

    @SuppressWarnings("rawtypes")
    public MultiItemTypeAdapter addItemDelegate(ItemDelegate delegate) {
        delegates.put(delegates.size(), delegate);
        return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int getItemViewType(int position) {
        Object item = data.get(position);
        for (int index = 0; index < delegates.size(); index++) {
            if (delegates.valueAt(index).isForViewType(item, position)) {
                return delegates.keyAt(index);
            }
        }
        throw new IllegalStateException("no ItemDelegate for item at position " + position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(delegates.get(viewType).getLayoutId(), parent, false);
        final ViewHolder holder = new ViewHolder(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (d != null) {
                    d.onItemClick(v, holder, holder.getAdapterPosition() - a());
                }
            }
        });
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return d != null && d.onItemLongClick(v, holder, holder.getAdapterPosition() - a());
            }
        });
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        delegates.get(holder.getItemViewType()).bind(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
