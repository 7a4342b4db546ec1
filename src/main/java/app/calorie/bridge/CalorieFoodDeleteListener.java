/*
 * Deletes one food from the shared calorie menu once the user confirms in a two-button dialog. A
 * click only shows the dialog. The confirm path does the work: it removes the food from the
 * CalorieMenuManger singleton's menu and tells the registered change callback how many foods
 * remain. It then points the row's adapter at the menu's current items and redraws the list.
 */
package app.calorie.bridge;

import android.content.Context;
import android.view.View;

import com.jalnevia.func.base.recyclerview.RecipeBaseRecyclerAdapter;
import com.jalnevia.func.base.recyclerview.RecipeBaseViewBinder;
import com.jalnevia.func.base.widget.dialog.TwoButtonDialog;
import com.jalnevia.func.module.calorie.add.menu.CalorieMenu;
import com.jalnevia.func.module.calorie.add.menu.CalorieMenuFood;
import com.jalnevia.func.module.calorie.add.menu.CalorieMenuManger;
import com.jalnevia.func.module.calorie.check.CalorieAddViewBinder;

import java.util.ArrayList;

public class CalorieFoodDeleteListener implements View.OnClickListener  {
    public final CalorieAddViewBinder holder;
    public final CalorieMenuFood food;
    public CalorieFoodDeleteListener(CalorieAddViewBinder holder, CalorieMenuFood food) {
        this.holder = holder;
        this.food = food;
    }

    @Override
    public void onClick(View v) {
        Context context = holder.getContext();
        TwoButtonDialog dialog = new TwoButtonDialog(context);
        dialog.confirmText = "确定";
        dialog.cancelText = "取消";
        dialog.content = "确定要删除吗？";
        dialog.listener = new TwoButtonDialog.ClickListener() {
            @Override
            public void onConfirm(TwoButtonDialog dialog) {
                CalorieMenuManger manger = CalorieMenuManger.getInstance();
                CalorieMenuFood food = CalorieFoodDeleteListener.this.food;
                CalorieMenu menu = manger.menu;
                if (menu != null) {
                    // Removal and the callback run only while a menu exists. The count is read
                    // after removal, so deleting the last food passes 0.
                    menu.removeFood(food);
                    CalorieMenuManger.IMenuChangeCallback callback = manger.callback;
                    if (callback != null) {
                        callback.onRemove(manger.getFoodCount());
                    }
                }
                RecipeBaseViewBinder binder = CalorieFoodDeleteListener.this.holder;
                RecipeBaseRecyclerAdapter adapter = binder.adapter;
                if (adapter != null) {
                    CalorieMenu currentMenu = CalorieMenuManger.getInstance().menu;
                    // The adapter is refreshed even when no menu exists. In that case it gets an
                    // empty list, so the list shows no rows instead of stale ones.
                    adapter.setItems(currentMenu != null ? currentMenu.items : new ArrayList<>());

                    CalorieFoodDeleteListener.this.holder.adapter.notifyDataSetChanged();
                }

                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onCancel(TwoButtonDialog dialog) {
            }
        };
        dialog.show();
    }
}
