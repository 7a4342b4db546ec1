/*
 * RecyclerView that asks for more data when scrolling settles at the end of the list. onScrolled
 * records whether the last move was downward; onScrollStateChanged, on reaching idle, fires
 * onLoadMore if the last item is visible, loading is allowed and no load is pending. loading stays
 * true until finishLoadMore, which also clears the footer animation and can switch further loading
 * off.
 */
package com.jalnevia.func.base.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class RecipeLoadMoreRecyclerView extends RecyclerView {

	public OnLoadMoreListener loadMoreListener;
	public boolean loading;
	public boolean canLoadMore = true;
	public View footerView;
	public OnVisibleItemListener visibleItemListener;
	public boolean scrolledDown = false;

	public RecipeLoadMoreRecyclerView(@NonNull Context context) {
		this(context, null);
	}

	public RecipeLoadMoreRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RecipeLoadMoreRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onScrollStateChanged(int state) {
		super.onScrollStateChanged(state);
		// Requires a LinearLayoutManager and a set loadMoreListener when triggered. Example: with
		// 20 items, last visible position 19 and a downward last scroll, loading becomes true and
		// onLoadMore runs once.
		if (!loading && canLoadMore && RecyclerView.SCROLL_STATE_IDLE == state) {
			LinearLayoutManager lm = (LinearLayoutManager) getLayoutManager();
			if (lm != null) {
				int lastVisiblePosition = lm.findLastVisibleItemPosition();
				if (lastVisiblePosition == lm.getItemCount() - 1 && scrolledDown) {
					loading = true;
					loadMoreListener.onLoadMore();
				}
			}
		}
	}

	@Override
	public void onScrolled(int dx, int dy) {
		super.onScrolled(dx, dy);
		// Only the most recent scroll step counts; an upward or zero dy blocks the next load.
		scrolledDown = dy > 0;
	}

	@Override
	public void setAdapter(@Nullable Adapter adapter) {
		super.setAdapter(adapter);
	}

	public void setFooterView(View view) {
		footerView = view;
	}

	public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
		this.loadMoreListener = loadMoreListener;
	}

	public void setOnVisibleItemListener(OnVisibleItemListener listener) {
		this.visibleItemListener = listener;
	}

	public void setCanLoadMore(boolean canLoad) {
		this.canLoadMore = canLoad;
	}

	public void finishLoadMore(boolean canLoadMore) {
		loading = false;
		if (footerView != null) {
			if (footerView.getAnimation() != null) {
				footerView.clearAnimation();
			}
		}
		// Passing true never re-enables loading; use setCanLoadMore(true) for that.
		if (!canLoadMore) {
			this.canLoadMore = false;
		}
	}

	public interface OnLoadMoreListener {
		void onLoadMore();
	}

	public interface OnVisibleItemListener {
		void onVisible(List<Integer> firstList, List<Integer> secondList, int firstValue, int secondValue);
	}
}
