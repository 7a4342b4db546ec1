/*
 * Handles swipes on water record rows by sliding only the row's v_delete child, never the row
 * itself, since the default child drawing is not called. A left drag reveals the button up to a
 * 60dp width, and a right drag slides an already shown button back toward zero. onSwiped hides the
 * button again and stores the swiped position and direction in the public fields.
 */
package com.ralredex.dietplan.module.main.water;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.util.BodyUtils;

import com.ralredex.dietplan.R;

import kotlin.jvm.internal.Intrinsics;

public final class MyItemTouchHandler extends ItemTouchHelper.SimpleCallback {
    public int swipeDirection;
    public int swipedPosition;

    /**
     * Passes zero drag directions and zero swipe directions to SimpleCallback.
     */
    protected MyItemTouchHandler() {
        super(0, 0);
    }

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        View deleteButton;
        Intrinsics.checkNotNullParameter(canvas, "c");
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        if (dX < 0.0f) {
            // Reveal the delete button, at most 60dp wide
            float translateX = Math.max(-BodyUtils.dpToPx(60.0f), dX + 0.0f);
            // With the 60dp width worth W pixels, a dX of -50 gives -50 and a dX of -200 is
            // clamped to -W, so the button never slides past its own width.
            View findViewById = viewHolder.itemView.findViewById(R.id.v_delete);
            if (findViewById != null) {
                findViewById.setTranslationX(translateX);
            }
        } else if (((deleteButton = viewHolder.itemView.findViewById(R.id.v_delete)) == null ? 0.0f : deleteButton.getTranslationX()) < 0.0f) {
            // Slide the revealed delete button back while swiping right
            float translateX2 = Math.min(0.0f, (-BodyUtils.dpToPx(60.0f)) + dX);
            // From a fully shown button at -W, a right drag moves it by dX and min stops it at 0:
            // with W at 120, a dX of 30 gives -90 and a dX of 150 gives 0.
            View findViewById2 = viewHolder.itemView.findViewById(R.id.v_delete);
            if (findViewById2 != null) {
                findViewById2.setTranslationX(translateX2);
            }
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(target, "target");
        // Accepts every move request; nothing is reordered here.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDirection2) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        View findViewById = viewHolder.itemView.findViewById(R.id.v_delete);
        if (findViewById != null) {
            findViewById.setTranslationX(0.0f);
        }
        // Kept in public fields so that other code can read which row was swiped and in which
        // direction.
        this.swipedPosition = viewHolder.getPosition();
        this.swipeDirection = swipeDirection2;
        throw null;
    }
}
