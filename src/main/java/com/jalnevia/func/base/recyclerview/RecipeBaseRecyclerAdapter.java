/*
 * Adapter base that inflates getLayoutRes(viewType) for each view type, wraps it with
 * createViewHolder, and on bind stores the item on the holder's data field before calling
 * bindData.
 */
package com.jalnevia.func.base.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public abstract class RecipeBaseRecyclerAdapter<T extends RecipeBaseViewBinder<V>, V> extends RecyclerView.Adapter {
	public LayoutInflater mInflater;
	public List<V> items;

	public abstract @LayoutRes
	int getLayoutRes(int viewType);

	public abstract T createViewHolder(View view, int viewType);

	public RecipeBaseRecyclerAdapter(@NonNull Context context) {
		new HashMap<>();
		// With a null context, items and mInflater stay null.
		if (context == null) {
			return;
		}
		items = new ArrayList<>();
		mInflater = LayoutInflater.from(context);
	}

	public void setItems(Collection<V> newItems) {
		// A null or empty collection leaves the current items unchanged; otherwise the list is
		// replaced. No change notification is sent, so callers must notify the adapter.
		if (newItems == null || newItems.size() == 0) {
			return;
		}
		if (items.size() > 0) {
			items.clear();
		}
		items.addAll(newItems);
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
		super.onViewAttachedToWindow((T) holder);
	}

	@Override
	public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
		super.onViewDetachedFromWindow((T) holder);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		T item = (T) holder;
		// Setting data first lets the holder's click listener read the bound item.
		item.data = items.get(position);
		item.bindData(item.data);
	}

	/**
	 * The parameter named layoutRes carries the view type, not a layout id.
	 */
	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int layoutRes) {
		View view = mInflater.inflate(getLayoutRes(layoutRes), parent, false);
		return createViewHolder(view, layoutRes);
	}
}
