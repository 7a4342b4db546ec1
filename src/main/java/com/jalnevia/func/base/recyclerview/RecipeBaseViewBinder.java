/*
 * ViewHolder base bound to one item of type T: the constructor calls initView and sets a click
 * listener on the whole row that passes the item stored in data to onItemClick.
 */
package com.jalnevia.func.base.recyclerview;

import android.content.Context;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecipeBaseViewBinder<T> extends RecyclerView.ViewHolder {

  public final RecipeBaseRecyclerAdapter<? extends RecipeBaseViewBinder<T>, T> adapter;

  public View itemView;
  public T data;

  public abstract void initView();

  public abstract void onItemClick(View v, T data);

  public abstract void onBind(T data);

  public void bindData(T data) {
    onBind(data);
  }

  public <V extends View> V getView(@IdRes int resId) {
    return itemView.findViewById(resId);
  }

  public final Context getContext() {
    return itemView.getContext();
  }

  public RecipeBaseViewBinder(View itemView) {
    super(itemView);
    this.itemView = itemView;
    adapter = null;
    // Runs before subclass field initializers, so values initView assigns to fields that have
    // initializers are overwritten afterwards.
    initView();
    itemView.setOnClickListener(new ClickListener(this, itemView));
  }

  public RecipeBaseViewBinder(RecipeBaseRecyclerAdapter<? extends RecipeBaseViewBinder<T>, T> adapter,
      View itemView) {
    super(itemView);
    this.itemView = itemView;
    this.adapter = adapter;
    initView();
    itemView.setOnClickListener(new ClickListener(this, itemView));
  }

  private static class ClickListener implements View.OnClickListener {
    final View view;

    final RecipeBaseViewBinder binder;

    public ClickListener(RecipeBaseViewBinder binder, View view) {
      this.binder = binder;
      this.view = view;
    }

    @Override
    public void onClick(View v) {
      // Reads data at click time, so it sees the item from the latest bind, or null before the
      // first one.
      binder.onItemClick(view, binder.data);
    }
  }
}
