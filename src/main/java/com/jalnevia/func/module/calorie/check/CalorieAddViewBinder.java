/*
 * Binds one picked food into a row of the add list, showing its name, a styled calories-per-unit
 * line, an optional icon and a delete button. initView caches the views that onBind writes to, so
 * it must run before onBind. Each view is null-checked or passed through ViewUtils2, so a layout
 * without one of them still binds. An invalid item hides the whole row, so a recycled row never
 * shows stale data.
 */
package com.jalnevia.func.module.calorie.check;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.util.CommonUtils;
import app.calorie.bridge.CalorieFoodDeleteListener;
import app.recipe.client.util.SpanTextBuilder;
import app.recipe.client.util.ViewUtils2;

import com.jalnevia.func.R;
import com.jalnevia.func.base.recyclerview.RecipeBaseRecyclerAdapter;
import com.jalnevia.func.base.recyclerview.RecipeBaseViewBinder;
import com.jalnevia.func.base.widget.round.RecipeRoundedImageView;
import com.jalnevia.func.module.calorie.add.menu.CalorieMenuFood;

public class CalorieAddViewBinder extends RecipeBaseViewBinder<CalorieMenuFood> {

    public TextView nameText;
    public TextView valueText;
    public RecipeRoundedImageView iconView;


    public CalorieAddViewBinder(CalorieAddListAdapter adapter, RecipeBaseRecyclerAdapter<RecipeBaseViewBinder<CalorieMenuFood>, CalorieMenuFood> recipeBaseRecyclerAdapter, View itemView) {
        super(recipeBaseRecyclerAdapter, itemView);
    }


    @Override
    public void onBind(CalorieMenuFood item) {
        // Rows are recycled, so an invalid item must hide the row here, and a valid one must make
        // it visible again at the end of onBind.
        if (!CommonUtils.isValid(item)) {
            ViewUtils2.setVisibility(View.GONE, itemView);
            return;
        }
        // Whether an image URL exists decides both the icon's visibility and the argument given to
        // getUnit below.
        boolean hasImage = !TextUtils.isEmpty(item.getImgUrl());
        String name = item.getName();
        if (nameText != null) {
            nameText.setText(name);
        }
        SpanTextBuilder spanBuilder = new SpanTextBuilder();
        // Builds the sum value, then "千卡/", then the unit and a trailing space, all at size 13,
        // with the value coloured apart from the grey rest.
        spanBuilder.append(item.getSumValue(), 13, "#ff5000");
        spanBuilder.append("千卡/", 13, "#666666");
        spanBuilder.append(item.getUnit(!hasImage) + " ", 13, "#666666");
        SpannableStringBuilder spanValue = spanBuilder.build();
        if (valueText != null) {
            valueText.setText(spanValue);
        }
        CommonUtils.loadImage(iconView, item.getImgUrl());
        ViewUtils2.setVisibility(hasImage ? View.VISIBLE : View.GONE, iconView);
        ViewUtils2.setVisibility(View.VISIBLE, itemView);
        // The delete listener gets this binder and the bound item, so a tap on iv_delete in this
        // row acts on exactly this food.
        ViewUtils2.setClickListener(itemView, R.id.iv_delete, new CalorieFoodDeleteListener(CalorieAddViewBinder.this, item));
    }

    @Override
    public void onItemClick(View view, CalorieMenuFood item) {

    }

    @Override
    public void initView() {
        // Looks up the row's views once per holder; onBind relies on these fields and tolerates
        // the text views being null.
        nameText = (TextView) getView(R.id.tv_name);
        valueText = (TextView) getView(R.id.tv_value);
        iconView = (RecipeRoundedImageView) getView(R.id.riv_icon);
        getView(R.id.divider_view);
    }
}
