/*
 * Builds a fixed list of nutrient rows from fragment arguments, then shows it in a vertical list
 * with a unit label. onHandleArguments reads "type", "bean", "unit" and "multiply" into
 * nutrientList, unit and multiply. onInitializeView hands those fields to a
 * CalorieNutrientsAdapter and a text view, so whatever they hold at that point is what appears: an
 * empty list, a null unit and a 0 multiplier if the arguments were never handled. When no bean is
 * passed, all rows are still added with null data, so the list keeps the same 23 labels in the
 * same order.
 */
package com.jalnevia.func.module.calorie.detail.nutrients;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.recipe.client.view.TextViewTools;
import app.util.CommonUtils;

import com.jalnevia.func.R;
import com.jalnevia.func.base.fragment.FuncKitSimpleTitleFragment;
import com.jalnevia.func.base.titlebar.RecipeSdkTitleBar;
import com.jalnevia.func.module.calorie.detail.CalorieNutrientBean;
import com.jalnevia.func.module.calorie.detail.CalorieNutrientDetailBean;

import java.util.ArrayList;
import java.util.List;

public class CalorieNutrientsFragment extends FuncKitSimpleTitleFragment {

    public static final int DEFAULT_TYPE = 0;
    /**
     * Passed to CommonUtils.formatCalorie together with the calorie value; it falls back to
     * DEFAULT_TYPE (0) when the argument is absent.
     */
    public int type;

    /**
     * Rows in display order. onHandleArguments appends to this list without clearing it, and the
     * adapter receives this same list.
     */
    public List<CalorieNutrientDetailBean> nutrientList = new ArrayList<>();
    public String unit;
    /**
     * Scale factor copied onto the adapter's multiplier; Bundle.getFloat gives 0 when "multiply"
     * is missing.
     */
    public float multiply;

    @Override
    public void onHandleArguments(@NonNull Bundle args) {
        type = args.getInt("type", DEFAULT_TYPE);
        CalorieNutrientBean bean = (CalorieNutrientBean) args.getSerializable("bean");
        //热量
        if (bean == null || bean.getCalory() == null) {
            // The calorie row is still added, with null detail, when the bean or its calorie entry
            // is missing, so row positions stay fixed.
            nutrientList.add(new CalorieNutrientDetailBean("热量", null));
        } else {
            // Unlike the other rows, the calorie value goes through formatCalorie with the screen
            // type and 2. The returned array supplies the value at index 0 and its unit at index
            // 1.
            String[] valueAndUnit = CommonUtils.formatCalorie(type, bean.getCalory().getValue(), 2);
            nutrientList.add(new CalorieNutrientDetailBean("热量", valueAndUnit[0], valueAndUnit[1], bean.getCalory().getNote()));
        }
        //蛋白质
        nutrientList.add(new CalorieNutrientDetailBean("蛋白质", bean == null ? null : bean.getProtein()));
        //脂肪
        nutrientList.add(new CalorieNutrientDetailBean("脂肪", bean == null ? null : bean.getFat()));
        //碳水化合物
        nutrientList.add(new CalorieNutrientDetailBean("碳水化合物", bean == null ? null : bean.getCarbohydrate()));
        //膳食纤维
        nutrientList.add(new CalorieNutrientDetailBean("膳食纤维", bean == null ? null : bean.getFiberDietary()));
        //维生素A
        nutrientList.add(new CalorieNutrientDetailBean("维生素A", bean == null ? null : bean.getVitaminA()));
        //维生素C
        nutrientList.add(new CalorieNutrientDetailBean("维生素C", bean == null ? null : bean.getVitaminC()));
        //维生素E
        nutrientList.add(new CalorieNutrientDetailBean("维生素E", bean == null ? null : bean.getVitaminE()));
        //胡萝卜素
        nutrientList.add(new CalorieNutrientDetailBean("胡萝卜素", bean == null ? null : bean.getCarotene()));
        //维生素B1
        nutrientList.add(new CalorieNutrientDetailBean("维生素B1", bean == null ? null : bean.getThiamine()));
        //维生素B2
        nutrientList.add(new CalorieNutrientDetailBean("维生素B2", bean == null ? null : bean.getLactoflavin()));
        //烟酸
        nutrientList.add(new CalorieNutrientDetailBean("烟酸", bean == null ? null : bean.getNiacin()));
        //胆固醇
        nutrientList.add(new CalorieNutrientDetailBean("胆固醇", bean == null ? null : bean.getCholesterol()));
        //镁
        nutrientList.add(new CalorieNutrientDetailBean("镁", bean == null ? null : bean.getMagnesium()));
        //钙
        nutrientList.add(new CalorieNutrientDetailBean("钙", bean == null ? null : bean.getCalcium()));
        //铁
        nutrientList.add(new CalorieNutrientDetailBean("铁", bean == null ? null : bean.getIron()));
        //锌
        nutrientList.add(new CalorieNutrientDetailBean("锌", bean == null ? null : bean.getZinc()));
        //铜
        nutrientList.add(new CalorieNutrientDetailBean("铜", bean == null ? null : bean.getCopper()));
        //锰
        nutrientList.add(new CalorieNutrientDetailBean("锰", bean == null ? null : bean.getManganese()));
        //钾
        nutrientList.add(new CalorieNutrientDetailBean("钾", bean == null ? null : bean.getKalium()));
        //磷
        nutrientList.add(new CalorieNutrientDetailBean("磷", bean == null ? null : bean.getPhosphor()));
        //钠
        nutrientList.add(new CalorieNutrientDetailBean("钠", bean == null ? null : bean.getNatrium()));
        //硒
        nutrientList.add(new CalorieNutrientDetailBean("硒", bean == null ? null : bean.getSelenium()));
        
        // Null when the argument is absent; shown later in tv_unit.
        unit = args.getString("unit");
        multiply = args.getFloat("multiply");
    }

    @Override
    public void onInitializeView(View rootView) {
        super.onInitializeView(rootView);

        // The title colour is only changed when both the title bar and its title view exist.
        RecipeSdkTitleBar titleBar = this.titleBar;
        if (titleBar != null) {
            TextView titleView = titleBar.getTitleView();
            int color = CommonUtils.getColor(R.color.recipe_color_black);
            if (titleView != null) {
                titleView.setTextColor(color);
            }
        }

        RecyclerView recyclerView = rootView.findViewById(R.id.rcv_list);
        // Without a context no layout manager or adapter is attached, which leaves the list empty
        // while the unit text is still set.
        if (getContext() != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            CalorieNutrientsAdapter adapter = new CalorieNutrientsAdapter(getContext());
            // Assigned before the items and the adapter are attached, so the first bind of each
            // row already uses the scale factor.
            adapter.multiplier = multiply;
            adapter.setItems(nutrientList);
            recyclerView.setAdapter(adapter);
        }

        TextViewTools.setText(rootView, R.id.tv_unit, unit);
    }

    @Override
    public int provideContentView() {
        return R.layout.recipe_fragment_calorie_nutrients;
    }

    @Override
    public void onTitleBarClick(int i) {

    }

    @Override
    public boolean isStatusDark() {
        return true;
    }
}
