// Stand-in for XPopup's com.lxj.xpopup.core.BasePopupView (library not served by any registry).
// Written from the app's callers; members keep the library's names (popupInfo, show(), dismiss(),
// onCreate(), onDismiss(), getImplLayoutId(), getMaxWidth()).
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

/**
 * A popup drawn over the whole window of its activity: show() adds this view to the activity's
 * decor view, inflates getImplLayoutId() into it the first time, runs onCreate(), and places the
 * content (centred here; subclasses place it elsewhere). Taps outside the content and the back key
 * dismiss it when its PopupInfo allows that. dismiss() removes it again and runs onDismiss().
 */
public abstract class BasePopupView extends FrameLayout {

    private static final String TAG = "BasePopupView";
    private static final int SHADOW_COLOR = 0x7F000000;

    /** Options of this popup; null means all defaults. */
    public PopupInfo popupInfo;

    private View contentView;
    private boolean created;
    private boolean showing;
    private OnBackPressedCallback backCallback;

    public BasePopupView(Context context) {
        super(context);
        setFitsSystemWindows(true);
        setFocusableInTouchMode(true);
    }

    // ---- hooks the subclasses override ------------------------------------------------------

    /** Layout inflated as the popup's content; 0 gives no content. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Upper bound of the content width in px; 0 or less means the window width. */
    protected int getMaxWidth() {
        return 0;
    }

    /** Runs once the content has been inflated and attached; the subclass wires its views here. */
    protected void onCreate() {
    }

    /** Runs after the popup has been dismissed and removed from the window. */
    protected void onDismiss() {
    }

    // ---- show / dismiss ---------------------------------------------------------------------

    /** Shows the popup over the activity of getContext(); does nothing while it is showing. */
    public BasePopupView show() {
        if (showing) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing() || activity.getWindow() == null) {
            Log.w(TAG, "no live activity to show " + getClass().getName() + " over");
            return this;
        }
        boolean firstShow = !created;
        if (firstShow) {
            contentView = createContentView();
            if (contentView != null && contentView.getParent() == null) {
                addView(contentView);
            }
            created = true;
        }
        setBackgroundColor(info().hasShadowBg() ? SHADOW_COLOR : 0);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        requestFocus();
        if (activity instanceof ComponentActivity) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    onBackKey();
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        if (firstShow) {
            onCreate();
        }
        if (showing && info().isAutoOpenSoftInput()) {
            openSoftInput();
        }
        return this;
    }

    /** Dismisses the popup; does nothing when it is not showing. */
    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        hideSoftInput();
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
        onDismiss();
        if (info().isDestroyOnDismiss()) {
            removeAllViews();
            contentView = null;
            created = false;
        }
    }

    // ---- content ----------------------------------------------------------------------------

    /** The content view; ImageViewerPopupView builds its own instead of inflating a layout. */
    protected View createContentView() {
        int layoutId = getImplLayoutId();
        if (layoutId == 0) {
            return null;
        }
        return LayoutInflater.from(getContext()).inflate(layoutId, this, false);
    }

    private static final PopupInfo DEFAULT_INFO = new PopupInfo();

    /** The options in force: popupInfo, or the defaults while popupInfo is null. */
    protected final PopupInfo info() {
        return popupInfo != null ? popupInfo : DEFAULT_INFO;
    }

    /**
     * Where the content goes inside the free area (l, t, r, b); centred by default. Subclasses
     * change the placement here.
     */
    protected void layoutContent(View content, int l, int t, int r, int b) {
        MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
        int w = content.getMeasuredWidth();
        int h = content.getMeasuredHeight();
        int x = l + lp.leftMargin + (r - l - lp.leftMargin - lp.rightMargin - w) / 2;
        int y = t + lp.topMargin + (b - t - lp.topMargin - lp.bottomMargin - h) / 2 + info().getOffsetY();
        content.layout(x, y, x + w, y + h);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int availW = Math.max(0, width - getPaddingLeft() - getPaddingRight() - lp.leftMargin - lp.rightMargin);
            int availH = Math.max(0, height - getPaddingTop() - getPaddingBottom() - lp.topMargin - lp.bottomMargin);
            int maxW = availW;
            int cap = info().getMaxWidth() > 0 ? info().getMaxWidth() : getMaxWidth();
            if (cap > 0) {
                maxW = Math.min(maxW, cap);
            }
            int fixedW = info().getPopupWidth();
            int childW;
            if (fixedW > 0) {
                childW = MeasureSpec.makeMeasureSpec(Math.min(fixedW, maxW), MeasureSpec.EXACTLY);
            } else if (lp.width == LayoutParams.MATCH_PARENT) {
                childW = MeasureSpec.makeMeasureSpec(maxW, MeasureSpec.EXACTLY);
            } else if (lp.width >= 0) {
                childW = MeasureSpec.makeMeasureSpec(Math.min(lp.width, maxW), MeasureSpec.EXACTLY);
            } else {
                childW = MeasureSpec.makeMeasureSpec(maxW, MeasureSpec.AT_MOST);
            }
            int childH;
            if (lp.height == LayoutParams.MATCH_PARENT) {
                childH = MeasureSpec.makeMeasureSpec(availH, MeasureSpec.EXACTLY);
            } else if (lp.height >= 0) {
                childH = MeasureSpec.makeMeasureSpec(Math.min(lp.height, availH), MeasureSpec.EXACTLY);
            } else {
                childH = MeasureSpec.makeMeasureSpec(availH, MeasureSpec.AT_MOST);
            }
            child.measure(childW, childH);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int l = getPaddingLeft();
        int t = getPaddingTop();
        int r = right - left - getPaddingRight();
        int b = bottom - top - getPaddingBottom();
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            if (child.getVisibility() != GONE) {
                layoutContent(child, l, t, r, b);
            }
        }
    }

    // ---- touch outside / back key -----------------------------------------------------------

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that the content does not take end here; they never reach the activity below.
        if (event.getActionMasked() == MotionEvent.ACTION_UP
                && !isInsideContent(event.getX(), event.getY())
                && info().isDismissOnTouchOutside()) {
            dismiss();
        }
        return true;
    }

    private boolean isInsideContent(float x, float y) {
        View content = contentView;
        if (content == null || content.getVisibility() != VISIBLE) {
            return false;
        }
        return x >= content.getLeft() && x < content.getRight()
                && y >= content.getTop() && y < content.getBottom();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (super.dispatchKeyEvent(event)) {
            return true;
        }
        if (showing && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
                onBackKey();
            }
            return true;
        }
        return false;
    }

    private void onBackKey() {
        if (info().isDismissOnBackPressed()) {
            dismiss();
        }
    }

    // ---- soft keyboard ----------------------------------------------------------------------

    private void openSoftInput() {
        final EditText editText = findFirstEditText(contentView);
        if (editText == null) {
            return;
        }
        editText.requestFocus();
        editText.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && getWindowToken() != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    private static EditText findFirstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int index = 0; index < group.getChildCount(); index++) {
                EditText found = findFirstEditText(group.getChildAt(index));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
