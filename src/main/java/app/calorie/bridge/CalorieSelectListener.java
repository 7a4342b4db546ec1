/*
 * Turns a confirmed quantity choice from the calorie select dialog into a menu food and adds it to
 * the shared menu. It copies the list item's id, name, calories, nutrient and cover into a new
 * CalorieMenuFood, along with the chosen number and the dialog index. It then notifies the menu
 * callback, and closes the search screen when the pick came from there.
 */
package app.calorie.bridge;

import app.calorie.select.CalorieSelectDialog;
import app.util.CommonUtils;

import com.jalnevia.func.base.recyclerview.RecipeBaseViewBinder;
import com.jalnevia.func.module.calorie.add.listener.OnSelectListener;
import com.jalnevia.func.module.calorie.add.menu.CalorieMenu;
import com.jalnevia.func.module.calorie.add.menu.CalorieMenuFood;
import com.jalnevia.func.module.calorie.add.menu.CalorieMenuManger;
import com.jalnevia.func.module.calorie.check.CalorieListItemBean;
import com.jalnevia.func.module.calorie.search.CalorieSearchActivity;

import java.util.List;

public class CalorieSelectListener implements OnSelectListener {
    public final CalorieListAdapter adapter;
    public final RecipeBaseViewBinder<CalorieListItemBean> owner;
    public final CalorieListItemBean bean;

    public CalorieSelectListener(CalorieListAdapter adapter, RecipeBaseViewBinder<CalorieListItemBean> owner, CalorieListItemBean bean, List heatDetails) {
        this.adapter = adapter;
        this.owner = owner;
        this.bean = bean;
        this.heatDetails = heatDetails;
    }

    /**
     * The per-unit heat entries built by the adapter, stored on the food unchanged.
     */
    public final List heatDetails;


    @Override
    public void onSelect(CalorieSelectDialog dialog, int index, float num) {
        if (adapter.sportMode) {
            CommonUtils.trackEvent("jl_add_sport_enter");
        } else {
            CommonUtils.trackEvent("jl_addfood_enter");
        }

        CalorieMenuFood food = new CalorieMenuFood();
        food.setId(bean.getId());
        // The quantity is stored as text, so a choice of 150 becomes "150.0".
        food.setQuantity(String.valueOf(num));
        food.setHeatDetailList(heatDetails);
        food.setName(bean.getName());
        if (bean.getCover() != null) {
            food.setImgUrl(adapter.imageHost + bean.getCover().getUrl());
        }
        food.setIndex(index);
        food.setNutrient(bean.getNutrient());
        food.setGalories(bean.getGalories());
        // Type 1 is set for sport entries and 0 for foods, following the adapter's sportMode.
        food.setType(adapter.sportMode ? 1 : 0);

        food.setUnit(adapter.sportMode ? "分钟" : "克");

        CalorieMenuManger manger = CalorieMenuManger.getInstance();
        CalorieMenu menu = manger.menu;
        // Nothing is added and no callback fires while the manager holds no menu. With no cover,
        // the food's image URL is left unset when the callback reads it.
        if (menu != null) {
            menu.addFood(food);
            CalorieMenuManger.IMenuChangeCallback callback = manger.callback;
            if (callback != null) {
                callback.onChange(food.getImgUrl());
            }
        }

        // Only a binder living in the search activity closes its screen after adding; other
        // screens stay open.
        if (owner.getContext() instanceof CalorieSearchActivity) {
            ((CalorieSearchActivity) owner.getContext()).finish();
        }
    }
}
