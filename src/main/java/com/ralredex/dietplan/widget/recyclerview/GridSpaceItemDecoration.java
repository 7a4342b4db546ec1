package com.ralredex.dietplan.widget.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 表格间距
 */

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * 每行展示个数
     */
    public int spanCount;

    /**
     * 顶部间距
     */
    public int topSpacing;

    /**
     * 间距
     */
    public int space;

    /**
     * 构造函数
     *
     * @param spanCount  每行展示个数
     * @param topSpacing 顶部间距
     * @param space      间距
     */
    public GridSpaceItemDecoration(int spanCount, int topSpacing, int space) {
        this.spanCount = spanCount;
        this.topSpacing = topSpacing;
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        //当前 item 的索引
        int position = parent.getChildAdapterPosition(view);
        //该 item 所在的列索引
        int column = position % spanCount;

        //依照平分列的间距的方式
        outRect.left = column * space / spanCount;
        // With spanCount 3 and space 30, the columns get left/right of 0/20, 10/10 and 20/0. Each
        // inner gap sums to 30 and the outer edges get 0.
        outRect.right = space - (column + 1) * space / spanCount;

        // Assumes every item takes one span. The first row gets no top offset, so topSpacing only
        // separates rows.
        if (position >= spanCount) {
            //当前该 item 不在第一行
            outRect.top = topSpacing;
        }
    }
}
