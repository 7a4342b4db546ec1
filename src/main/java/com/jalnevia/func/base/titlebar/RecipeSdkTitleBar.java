package com.jalnevia.func.base.titlebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnevia.func.R;

/**
 * Title bar of the module's pages (id recipe_title_bar): a back button on the left, a centred
 * title and a text button on the right. A layout may declare any of the three as children with
 * the ids tv_func_kit_title_bar_left, tv_func_kit_title_bar_title and tv_func_kit_title_bar_right
 * (for example to give the right button its text); the ones it leaves out are built here. android:text on the bar sets the title.
 * Clicks reach the listener as 0 (back), 1 (title) and 2 (right button).
 */
public class RecipeSdkTitleBar extends FrameLayout {

    public static final int CLICK_BACK = 0;
    public static final int CLICK_TITLE = 1;
    public static final int CLICK_RIGHT = 2;

    private View leftBtn;
    private TextView titleView;
    private TextView rightBtn;
    private CharSequence initialTitle;
    private OnClickListener clickListener;

    public RecipeSdkTitleBar(Context context) {
        this(context, null);
    }

    public RecipeSdkTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecipeSdkTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMinimumHeight(dp(48));
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            initialTitle = array.getText(0);
            array.recycle();
        } else {
            // built in code: no declared children will follow
            ensureChildren();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureChildren();
    }

    private void ensureChildren() {
        if (titleView != null) {
            return;
        }
        View left = findViewById(R.id.tv_func_kit_title_bar_left);
        if (left == null) {
            ImageView back = new ImageView(getContext());
            back.setId(R.id.tv_func_kit_title_bar_left);
            back.setImageResource(R.drawable.func_kit_ic_title_back_black);
            back.setScaleType(ImageView.ScaleType.CENTER);
            addView(back, new LayoutParams(dp(48), dp(48), Gravity.START | Gravity.CENTER_VERTICAL));
            left = back;
        }
        View title = findViewById(R.id.tv_func_kit_title_bar_title);
        if (!(title instanceof TextView)) {
            TextView text = new TextView(getContext());
            text.setId(R.id.tv_func_kit_title_bar_title);
            text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            text.setTextColor(Color.BLACK);
            text.setSingleLine(true);
            text.setEllipsize(TextUtils.TruncateAt.END);
            text.setGravity(Gravity.CENTER);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            params.leftMargin = dp(56);
            params.rightMargin = dp(56);
            addView(text, params);
            title = text;
        }
        View right = findViewById(R.id.tv_func_kit_title_bar_right);
        if (!(right instanceof TextView)) {
            TextView text = new TextView(getContext());
            text.setId(R.id.tv_func_kit_title_bar_right);
            text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            text.setTextColor(Color.BLACK);
            text.setGravity(Gravity.CENTER);
            text.setPadding(dp(15), 0, dp(15), 0);
            addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
            right = text;
        }
        leftBtn = left;
        titleView = (TextView) title;
        rightBtn = (TextView) right;
        if (!TextUtils.isEmpty(initialTitle)) {
            titleView.setText(initialTitle);
        }
        leftBtn.setOnClickListener(new ChildClick(CLICK_BACK));
        titleView.setOnClickListener(new ChildClick(CLICK_TITLE));
        rightBtn.setOnClickListener(new ChildClick(CLICK_RIGHT));
    }

    public View getLeftBtn() {
        ensureChildren();
        return leftBtn;
    }

    public TextView getTitleView() {
        ensureChildren();
        return titleView;
    }

    public TextView getRightBtn() {
        ensureChildren();
        return rightBtn;
    }

    public void setTitle(CharSequence title) {
        getTitleView().setText(title);
    }

    public void setRightText(CharSequence text) {
        getRightBtn().setText(text);
    }

    public void setOnClickListener(OnClickListener listener) {
        this.clickListener = listener;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private class ChildClick implements View.OnClickListener {
        private final int viewId;

        ChildClick(int viewId) {
            this.viewId = viewId;
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                clickListener.onClick(viewId);
            }
        }
    }

    /**
     * Receives CLICK_BACK, CLICK_TITLE or CLICK_RIGHT.
     */
    public interface OnClickListener {
        void onClick(int viewId);
    }
}
