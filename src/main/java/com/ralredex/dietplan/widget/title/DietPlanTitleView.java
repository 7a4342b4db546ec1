/*
 * A LinearLayout title bar that inflates its children from a layout resource into itself. It keeps
 * references to two icons, a container, and the title and subtitle text views, so callers can
 * change them directly. setTitle returns the view itself so calls can be chained.
 */
package com.ralredex.dietplan.widget.title;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ralredex.dietplan.R;

public class DietPlanTitleView extends LinearLayout {

    public ImageView leftIcon;

    public ImageView rightIcon;

    public LinearLayout container;

    public TextView titleText;

    public TextView subtitleText;

    public DietPlanTitleView(Context context) {
        this(context, null);
    }

    public DietPlanTitleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DietPlanTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this view as parent attaches the children and returns this view, so the
        // lookups below search its own tree.
        View view = LayoutInflater.from(context).inflate(2131493200, this);
        leftIcon = view.findViewById(R.id.dietPlanTitleViewLeftIcon);
        rightIcon = view.findViewById(R.id.dietPlanTitleViewRightIcon);
        titleText = view.findViewById(R.id.dietPlanTitleViewTitleText);
        container = view.findViewById(R.id.dietPlanTitleViewContainer);
        subtitleText = view.findViewById(R.id.dietPlanTitleViewSubtitleText);
    }

    public DietPlanTitleView setTitle(String title) {
        // A null check here keeps setTitle from failing if the layout has no view with the title
        // id.
        if (titleText != null) {
            titleText.setText(title);
        }
        return this;
    }
}
