/*
 * Shows each search string in a TextViewFixTouch as a SpannableString, with a shared movement
 * method that fires clickable spans on touch. SpanClickMovementMethod handles down and up events
 * itself. It maps the touch to a character offset, selects a span on down, clicks it on up, and
 * sets linkHit on the view. Touches outside any span clear the selection and fall back to Touch.
 * One instance, created lazily in onBind, is reused by every row.
 */
package com.jalnevia.func.module.calorie.search;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.jalnevia.func.R;
import com.jalnevia.func.base.recyclerview.RecipeBaseRecyclerAdapter;
import com.jalnevia.func.base.recyclerview.RecipeBaseViewBinder;
import com.jalnevia.func.base.widget.TextViewFixTouch;

public class SearchListAdapter extends RecipeBaseRecyclerAdapter<RecipeBaseViewBinder<String>, String> {

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.recipe_search_list_item;
    }

    @Override
    public RecipeBaseViewBinder<String> createViewHolder(View view, int viewType) {
        return new RecipeBaseViewBinder(view) {

            public TextViewFixTouch textView;

            @Override
            public void onBind(Object data) {
                String item = (String) data;
                final SpannableString span = new SpannableString(item);
                // A null item has already thrown in the SpannableString constructor above
                if (item == null) {
                    item.indexOf(null);
                    throw null;
                }
                textView.setText(span);
                // Created on the first bind and kept in a static field, so all rows and all
                // adapters of this type share one instance.
                if (SpanClickMovementMethod.instance == null) {
                    SpanClickMovementMethod.instance = new SpanClickMovementMethod();
                }
                textView.setMovementMethod(SpanClickMovementMethod.instance);
            }

            @Override
            public void onItemClick(View itemView, Object data) {
                String item = (String) data;
            }

            @Override
            public void initView() {
                textView = (TextViewFixTouch) getView(R.id.tv_name);
            }
        };
    }

    protected SearchListAdapter() {
        super(null);
    }

    public static class SpanClickMovementMethod extends LinkMovementMethod {

        public static SpanClickMovementMethod instance;

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            final int action = event.getAction();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                // Converts the touch from view coordinates to layout coordinates by subtracting
                // padding and adding scroll. For example, x 50 with left padding 10 and scroll 0
                // gives 40.
                int eventX = (int) event.getX();
                int eventY = (int) event.getY();
                eventX -= widget.getTotalPaddingLeft();
                eventY -= widget.getTotalPaddingTop();
                eventX += widget.getScrollX();
                eventY += widget.getScrollY();
                final Layout layout = widget.getLayout();
                final int line = layout.getLineForVertical(eventY);
                final int offset = layout.getOffsetForHorizontal(line, eventX);
                // A zero-width range at the offset returns spans that cover that character; only
                // the first one is acted on.
                final ClickableSpan[] links = buffer.getSpans(offset, offset, ClickableSpan.class);
                if (links.length != 0) {
                    if (action == MotionEvent.ACTION_UP) {
                        links[0].onClick(widget);
                    } else {
                        Selection.setSelection(buffer, buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]));
                    }
                    // Records on a TextViewFixTouch that this touch hit a span; other TextViews
                    // are left unchanged.
                    if (widget instanceof TextViewFixTouch) {
                        ((TextViewFixTouch) widget).linkHit = true;
                    }
                    return true;
                }
                // An off-span down or up clears any selection and lets Touch handle scrolling. It
                // still reports the event as unhandled by returning false, whatever Touch
                // returned.
                Selection.removeSelection(buffer);
                Touch.onTouchEvent(widget, buffer, event);
                return false;
            }
            // Move and cancel events skip hit testing and go straight to Touch.
            return Touch.onTouchEvent(widget, buffer, event);
        }
    }

}
