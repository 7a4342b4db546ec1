/*
 * Implements the recipe client. It opens the calorie screen for a meal or for sport, shows an edit
 * dialog for one food, and forwards add and edit results to an IRecipeCallback. Screens are
 * started with clientTag. onHandleRelease clears SDK state under that tag and drops the callback,
 * so onHandleAdd and onHandleEdit do nothing until setCallback is called again.
 */
package app.recipe.client;

import android.content.Context;
import android.text.TextUtils;

import app.calorie.select.CalorieSelectConfig;
import app.calorie.select.CalorieSelectDialog;
import app.recipe.client.util.SpanTextBuilder;
import app.util.CommonUtils;

import com.jalnevia.func.RecipeSDK;
import com.jalnevia.func.api.IRecipeCallback;
import com.jalnevia.func.api.IRecipeClient;
import com.jalnevia.func.module.calorie.add.listener.OnSelectListener;
import com.jalnevia.func.module.calorie.add.menu.CalorieMenu;
import com.jalnevia.func.module.calorie.add.menu.CalorieMenuFood;
import com.jalnevia.func.module.calorie.check.CalorieHomeFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RecipeClientImpl implements IRecipeClient {

    public String clientTag;

    public RecipeClientImpl() {
        // The tag is the creation time in milliseconds followed by the class's simple name.
        clientTag = System.currentTimeMillis() + RecipeClientImpl.class.getSimpleName();
    }

    /// 唯一Tag
    @Override
    public String clientTag() {
        return clientTag;
    }

    /// 添加餐饮热量
    @Override
    public void addMealsCalorie(String title, long time) {
        CalorieHomeFragment.start(RecipeSDK.getContext(), true, title, false, false, time, clientTag);
    }

    /// 添加运动热量
    @Override
    public void addSportCalorie(long time) {
        // Uses the fixed sport title, which is the word startEditCalorie looks for when it
        // switches to minutes.
        CalorieHomeFragment.start(RecipeSDK.getContext(), true, "运动", false, false, time, clientTag);
    }

    /// 处理添加
    @Override
    public void onHandleAdd(CalorieMenu menu) {
        // A result reaches the callback only while one is set; otherwise it is dropped.
        if (null != callback) {
            callback.onHandleAdd(menu);
        }
    }

    /// 处理编辑
    @Override
    public void onHandleEdit(CalorieMenuFood food) {
        if (null != callback) {
            callback.onHandleEdit(food);
        }
    }



    /// 编辑热量
    @Override
    public void startEditCalorie(final Context context, final String mealTitle, long time, final CalorieMenuFood food) {
        // A title containing the sport word switches the dialog to minutes; a null or empty title
        // means grams. The dialog title is the date of time in Chinese month-day form, then a
        // slash and mealTitle.
        final boolean isSport = !TextUtils.isEmpty(mealTitle) && mealTitle.contains("运动");
        final String title = String.format("%s/%s", new SimpleDateFormat("M月dd日", Locale.CHINA).format(new Date(time)), mealTitle);

        OnSelectListener selectListener = new OnSelectListener() {
            @Override
            public void onSelect(CalorieSelectDialog dialog, int position, float quantity) {
                // Picking a value closes the dialog and stores the quantity as text on the food,
                // so 150f becomes "150.0". It then passes the food to onHandleEdit and from there
                // to the callback.
                dialog.dismiss();
                if (null != food) {
                    food.setQuantity(String.valueOf(quantity));
                }
                onHandleEdit(food);
            }
        };

        int color_green = com.jalnevia.func.R.color.recipe_main_color;
        CalorieSelectConfig config = new CalorieSelectConfig(2);
        config.context = context;
        config.listener = selectListener;
        CommonUtils.getColor(color_green);
        CommonUtils.getColor(color_green);
        config.title = title;
        config.editMode = true;
        config.name = food.getName();
        config.quantity = CommonUtils.parseLong(food.getQuantity());
        config.imageUrl = food.getImgUrl();
        SpanTextBuilder stb = new SpanTextBuilder();
        stb.append(CommonUtils.formatNumber(food.getGalories(), 0), 14, "#ff0000");
        stb.append("千卡/100克", 14, "#999999");
        stb.build();
        // Calories are formatted with no decimals, parsed back to a whole number and spread per
        // unit. For example, 250 per 100 grams gives 2.5 per gram, and 300 for sport gives 5 per
        // minute.
        config.caloriePerUnit = CommonUtils.parseLong(CommonUtils.formatNumber(food.getGalories(), 0)) / (isSport ? 60f : 100f);
        config.unit = isSport ? "分钟" : "克";

        CalorieSelectDialog dialog = new CalorieSelectDialog(config);
        dialog.show();
    }



    public IRecipeCallback callback;

    @Override
    public void setCallback(IRecipeCallback callback) {
        this.callback = callback;
    }

    /// 释放
    @Override
    public void onHandleRelease() {
        RecipeSDK.clear(clientTag());
        this.callback = null;
    }
}
