/*
 * Draws a marker bitmap over a RecyclerView after its items are drawn. Each marker is centred
 * vertically on a visible child and horizontally on the outer edge of that child's left margin.
 * The bitmap is decoded on the first draw and kept in the field for later draws. Any exception
 * while decoding or drawing is logged, not thrown, so a failure only leaves the list without
 * markers.
 */
package com.ralredex.dietplan.module.main.state;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.util.Logger2;

import com.ralredex.dietplan.DietPlanApp;
import com.ralredex.dietplan.R;

public final class BodyCurrentStateItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Null until the first onDrawOver, which decodes it from the app's resources and keeps it for
     * every later draw.
     */
    public Bitmap indicatorBitmap;

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        try {
            if (indicatorBitmap == null)
                indicatorBitmap = BitmapFactory.decodeResource(DietPlanApp.instance.getResources(), R.drawable.ic_body_stage_select);
            int childCount = parent.getChildCount();
            // Starts at index 1, so the first attached child never gets a marker; with three
            // visible children, markers go only on children 1 and 2.
            for (int i = 1; i < childCount; i++) {
                View childView = parent.getChildAt(i);
                int left = childView.getLeft();
                int marginLeft = 0;
                ViewGroup.LayoutParams layoutParams = childView.getLayoutParams();
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
                    marginLeft = marginParams.leftMargin;
                }
                // Worked example: left 200, leftMargin 30, bitmap width 40 gives 200 - 30 - 20 =
                // 150, so the bitmap's centre sits at x 170, the left edge of the child's margin
                // box.
                float dstLeft = left - marginLeft - indicatorBitmap.getWidth() / 2.0F;
                // Puts the bitmap's vertical centre on the child's vertical centre.
                float dstTop = childView.getTop() + childView.getHeight() / 2.0F - indicatorBitmap.getHeight() / 2.0F;
                c.drawBitmap(indicatorBitmap, dstLeft, dstTop, new Paint(Paint.ANTI_ALIAS_FLAG));
            }
        } catch (Exception e) {
            Logger2.logError("CurrentStateItemDecoration", "Exception: " + e.getMessage());
        }
    }
}
