/*
 * Shows one row per nutrient detail bean: its name, a value string built from the bean and the
 * adapter's multiplier, and its note. Each view holder finds its three text views once in initView
 * and fills them in onBind. The multiplier is read from the adapter at bind time, so a new value
 * only shows on rows bound after it is set.
 */
package com.jalnevia.func.module.calorie.detail.nutrients;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.util.CommonUtils;

import com.jalnevia.func.R;
import com.jalnevia.func.base.recyclerview.RecipeBaseRecyclerAdapter;
import com.jalnevia.func.base.recyclerview.RecipeBaseViewBinder;
import com.jalnevia.func.module.calorie.detail.CalorieNutrientDetailBean;

public class CalorieNutrientsAdapter extends RecipeBaseRecyclerAdapter<RecipeBaseViewBinder<CalorieNutrientDetailBean>, CalorieNutrientDetailBean> {

    /**
     * Scale factor passed to getRealValueStr for every row; as a plain float field it is 0 until
     * the owner assigns it.
     */
    public float multiplier;

    public CalorieNutrientsAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.recipe_item_calorie_detail_nutirents;
    }

    @Override
    public RecipeBaseViewBinder<CalorieNutrientDetailBean> createViewHolder(View view, int viewType) {
        return new RecipeBaseViewBinder(view) {
            public TextView nameView;
            public TextView valueView;
            public TextView noteView;

            @Override
            public void onBind(Object data) {
                CalorieNutrientDetailBean item = (CalorieNutrientDetailBean) data;
                // Nothing is set for a null item, so a recycled holder keeps whatever text it
                // showed before.
                if (CommonUtils.isNotNull(item)) {
                    //营养元素
                    String name = item.getName();
                    // A view left null by initView is skipped, so the other fields of the row
                    // still fill.
                    if (nameView != null) {
                        nameView.setText(name);
                    }
                    //营养元素值
                    String value = item.getRealValueStr(CalorieNutrientsAdapter.this.multiplier);
                    if (valueView != null) {
                        valueView.setText(value);
                    }
                    //营养元素说明
                    String note = item.getNote();
                    if (noteView != null) {
                        noteView.setText(note);
                    }
                }
            }

            @Override
            public void onItemClick(View itemView, Object data) {
                CalorieNutrientDetailBean entity = (CalorieNutrientDetailBean) data;
            }

            @Override
            public void initView() {
                nameView = (TextView) getView(R.id.tv_fiber_name);
                valueView = (TextView) getView(R.id.tv_fiber_value);
                noteView = (TextView) getView(R.id.tv_fiber_note);
                getView(R.id.divider_view);
            }
        };
    }
}
