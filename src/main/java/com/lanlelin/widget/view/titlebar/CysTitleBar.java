/*
 * Builds a title bar by inflating a fixed layout with left, title, right and second-right
 * TextViews, then configures them from XML attributes. The three-argument constructor reads text,
 * color, size and drawable resource for each slot, inflates the layout into itself, and tags every
 * view with its slot constant. All their clicks go through this class's onClick, which forwards
 * the slot number to the single registered nested OnClickListener. Text and drawables are applied
 * through AppUtils helpers; afterwards the setters change only the title text and its trailing
 * drawable.
 */
package com.lanlelin.widget.view.titlebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.util.AppUtils;

import com.lanlelin.widget.R;

public class CysTitleBar extends LinearLayout implements View.OnClickListener {

    /**
     * Inside this class the simple name OnClickListener means this nested interface, which is why
     * View.OnClickListener is written out in full. Its constants are implicitly public static
     * final and double as view tags.
     */
    public static interface OnClickListener {
        static int LEFT=0;
        static int TITLE=1;
        static int RIGHT=2;
        static int RIGHT_SECOND=3;
        public void onClick(int flag);
    }
    /**
     * These defaults hold only when no attributes are passed. With attributes, an absent string
     * becomes null, an absent color #222222, and absent sizes and resource ids -1.
     */
    public String leftBtnText = "";
    public int leftBtnTextColor = -1;
    public int leftBtnTextSize = -1;
    public int leftBtnSrc = -1;

    public String titleText = "";
    public int titleTextColor = -1;
    public int titleTextSize = -1;
    public int titleEndSrc = -1;


    public String rightBtnText = "";
    public int rightBtnTextColor = -1;
    public int rightBtnTextSize = -1;
    public int rightBtnSrc = -1;

    public String secondRightBtnText = "";
    public int secondRightBtnTextColor = -1;
    public int secondRightBtnTextSize = -1;
    public int secondRightBtnSrc = -1;
    public TextView leftBtn;
    public TextView titleView;
    public TextView rightBtn;
    public TextView secondRightBtn;
    public OnClickListener clickListener;

    public CysTitleBar(Context context) {
        // Chains down to the three-argument constructor with null attributes, so the attribute
        // block is skipped and the defaults stay.
        this(context, null);
    }

    public CysTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CysTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (null != attrs && null != context) {
            //获得这个控件对应的属性。
            TypedArray a = context.obtainStyledAttributes(attrs,
                    R.styleable.CysTitleBar);
            //获取自定义属性的值
             leftBtnText = a.getString(R.styleable.CysTitleBar_cysLeftBtnText);
             // The left button's color is read from the cysBtnTextColor attribute.
             leftBtnTextColor = a.getColor(R.styleable.CysTitleBar_cysBtnTextColor, Color.parseColor("#222222"));
             // getDimensionPixelSize returns pixels; -1 marks a size that was not set.
             leftBtnTextSize = a.getDimensionPixelSize(R.styleable.CysTitleBar_cysLeftBtnTextSize, -1);

            leftBtnSrc = a.getResourceId(R.styleable.CysTitleBar_cysLeftBtnSrc, -1);

             titleText = a.getString(R.styleable.CysTitleBar_cysTitleText);
             titleTextColor = a.getColor(R.styleable.CysTitleBar_cysTitleTextColor, Color.parseColor("#222222"));
             titleTextSize = a.getDimensionPixelSize(R.styleable.CysTitleBar_cysTitleTextSize, -1);

             titleEndSrc = a.getResourceId(R.styleable.CysTitleBar_cysTitleEndSrc, -1);


             rightBtnText = a.getString(R.styleable.CysTitleBar_cysRightBtnText);
            rightBtnTextColor = a.getColor(R.styleable.CysTitleBar_cysRightBtnTextColor, Color.parseColor("#222222"));
            rightBtnTextSize = a.getDimensionPixelSize(R.styleable.CysTitleBar_cysRightBtnTextSize, -1);

             rightBtnSrc = a.getResourceId(R.styleable.CysTitleBar_cysRightBtnSrc, -1);


             secondRightBtnText = a.getString(R.styleable.CysTitleBar_cysSecondRightBtnText);
             secondRightBtnTextColor = a.getColor(R.styleable.CysTitleBar_cysSecondRightBtnTextColor, Color.parseColor("#222222"));
             secondRightBtnTextSize = a.getDimensionPixelSize(R.styleable.CysTitleBar_cysSecondRightBtnTextSize, -1);

             secondRightBtnSrc = a.getResourceId(R.styleable.CysTitleBar_cysSecondRightBtnSrc, -1);


            a.recycle();
        }
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflating with this as root attaches the layout's children directly to the bar.
        View rootView = layoutInflater.inflate(R.layout.cys_layout_title_bar, this);
        if (null != rootView) {
            leftBtn = (TextView) rootView.findViewById(R.id.tv_cys_title_bar_left);
            // Tags are Integer slot constants; onClick reads them back to tell which view was
            // clicked.
            leftBtn.setTag(OnClickListener.LEFT);
            leftBtn.setOnClickListener(this);

            titleView = (TextView) rootView.findViewById(R.id.tv_cys_title_bar_title);
            titleView.setTag(OnClickListener.TITLE);
            titleView.setOnClickListener(this);

            rightBtn = (TextView) rootView.findViewById(R.id.tv_cys_title_bar_right);
            rightBtn.setTag(OnClickListener.RIGHT);
            rightBtn.setOnClickListener(this);

            secondRightBtn = (TextView) rootView.findViewById(R.id.tv_cys_title_bar_second_right);
            secondRightBtn.setTag(OnClickListener.RIGHT_SECOND);
            secondRightBtn.setOnClickListener(this);

        }

        AppUtils.setTextAndColor(leftBtn, leftBtnText, leftBtnTextSize, leftBtnTextColor);
        // The left, right and second-right drawables go on the left side of their text; the title
        // drawable goes after its text.
        Drawable leftDrawable = AppUtils.getResourceDrawable(leftBtnSrc);
        if (leftBtn != null)
            leftBtn.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);

        AppUtils.setTextAndColor(titleView, titleText, titleTextSize, titleTextColor);
        Drawable titleDrawable = AppUtils.getResourceDrawable(titleEndSrc);
        if (titleView != null)
            titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, titleDrawable, null);


        AppUtils.setTextAndColor(rightBtn, rightBtnText, rightBtnTextSize, rightBtnTextColor);
        Drawable rightDrawable = AppUtils.getResourceDrawable(rightBtnSrc);
        if (rightBtn != null)
            rightBtn.setCompoundDrawablesWithIntrinsicBounds(rightDrawable, null, null, null);


        AppUtils.setTextAndColor(secondRightBtn, secondRightBtnText, secondRightBtnTextSize, secondRightBtnTextColor);
        // The second right view is shown only when a drawable resource or non-empty text was
        // given; the other three keep the visibility set in the layout.
        AppUtils.setViewsVisibility((-1!= secondRightBtnSrc) || !TextUtils.isEmpty(secondRightBtnText) ? VISIBLE : GONE,secondRightBtn);
        Drawable secondRightDrawable = AppUtils.getResourceDrawable(secondRightBtnSrc);
        if (secondRightBtn != null)
            secondRightBtn.setCompoundDrawablesWithIntrinsicBounds(secondRightDrawable, null, null, null);


    }

    public TextView  getLeftBtn() {
        return leftBtn;
    }
    public TextView  getRightBtn() {
        return rightBtn;
    }

    public TextView getSecondRight() {
        return secondRightBtn;
    }

    public TextView getTitleView() {
        return titleView;
    }

    @Override
    public void onClick(View v) {
        if(null==v){
            return;
        }
        // A view without a tag gives "null", and any tag that is not an integer string fails to
        // parse, so tag stays -1 and the click is dropped.
        String tagRaw=String.valueOf(v.getTag());
        int tag=-1;
        try {
            tag=Integer.valueOf(tagRaw);
        }catch (Exception e){

        }

        if(tag<0){
            return;
        }
        if(null!=clickListener ){
            clickListener.onClick(tag);
        }
    }

    /**
     * Takes the nested interface, so it overloads rather than overrides View.setOnClickListener. A
     * later call replaces the earlier listener, and null stops forwarding.
     */
    public void setOnClickListener(OnClickListener listener){
        this.clickListener=listener;
    }


    public void setTitleDrawable(Drawable drawable) {
        //Left, top, right, bottom
        if (titleView != null)
            titleView.setCompoundDrawablesWithIntrinsicBounds(null,null, drawable, null);
    }

    public void setTitleDrawableResource(int drawableResId) {
        Drawable drawable = AppUtils.getResourceDrawable(drawableResId);
        if (titleView != null)
            titleView.setCompoundDrawablesWithIntrinsicBounds(null,null, drawable, null);
    }

    public void setTitleIconVisibility(int visibility) {
        // Only GONE clears the icon; VISIBLE and INVISIBLE both restore the drawable from
        // titleEndSrc, not one set through setTitleDrawable.
        if (View.GONE ==visibility) {
            if (titleView != null)
                titleView.setCompoundDrawablesWithIntrinsicBounds(null,null, null, null);
        } else {
            Drawable drawable = AppUtils.getResourceDrawable(titleEndSrc);
            if (titleView != null)
                titleView.setCompoundDrawablesWithIntrinsicBounds(null,null, drawable, null);
        }
    }

    public void setTitleText(String squaredText) {
        if (titleView != null)
            titleView.setText(squaredText);
    }
    public void setTitleText(int stringResId) {
        final String text = AppUtils.getResourceString(stringResId);
        if (titleView != null)
            titleView.setText(text);
    }
}
