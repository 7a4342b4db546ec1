package com.ralredex.dietplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.asset.TranslationCache;
import app.calorie.select.CalorieSelectDialog;
import app.dietplan.util.DietPlanHelper;

import com.jalnevia.func.base.activity.RecipeSdkHostActivity;
import com.jalnevia.func.module.calorie.check.CalorieHomeFragment;
import com.jalnevia.func.module.calorie.check.CalorieListFragment;
import com.jalnevia.func.module.calorie.check.CalorieListItemBean;
import com.jalnevia.func.module.calorie.detail.CalorieDetailFragment;
import com.jalnevia.func.module.calorie.search.CalorieSearchActivity;
import com.ralredex.dietplan.module.main.calorie.DietPlanFoodRecordActivity;
import com.ralredex.dietplan.repository.bean.record.DorvoNorBean;
import com.ralredex.dietplan.repository.bean.record.SportBean;
import com.ralredex.dietplan.repository.room.DietPlanDB;
import com.ralredex.dietplan.repository.room.entity.LocalDorvoNorDietPlanTable;
import com.ralredex.dietplan.repository.room.entity.WaterRecordDietPlanTable;
import com.ralredex.dietplan.repository.room.entity.WeightRecordDietPlanTable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 20, 21, 41, 42: the day record, logging meals and sport, calorie search, browse and detail. */
public class DailyRecordJobsTest extends AppFlow {

    private final String today = DietPlanHelper.formatDay(System.currentTimeMillis());

    /** Timers (the splash wait) run on the main looper's clock, so idleFor moves them on. */
    @Before
    public void mainLooperTimers() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> AndroidSchedulers.from(Looper.getMainLooper()));
    }

    /** Job 20: the record tab sums the day's meals and sport, shows water, the latest weight and habit counts. */
    @Test
    public void job20_dayOverview() {
        prefs().edit().putInt("user_sex", 2).putFloat("init_weight", 70f).commit();
        DietPlanDB db = DietPlanDB.Companion.getInstance();
        // 150 g of rice (116 kcal/100 g) for breakfast, 200 g of chicken (133 kcal/100 g) for
        // lunch, 30 minutes of jogging at 600 kcal an hour
        ArrayList<DorvoNorBean> foods = new ArrayList<>();
        foods.add(new DorvoNorBean("", 0, 116f, 101, "101", "米饭", 150f, "克", 1, false));
        foods.add(new DorvoNorBean("", 0, 133f, 202, "202", "鸡胸肉", 200f, "克", 2, false));
        ArrayList<SportBean> motions = new ArrayList<>();
        motions.add(new SportBean(1, "1", "慢跑", 600f, 30f, "分钟", 0f, 1000f, 60f, 0));
        LocalDorvoNorDietPlanTable day = new LocalDorvoNorDietPlanTable();
        day.setDate(today);
        day.setFoods(foods);
        day.setMotions(motions);
        db.getLocalDorvoNorDao().insert(day);
        WaterRecordDietPlanTable water = new WaterRecordDietPlanTable();
        water.setWaterml(600);
        water.setYearDay(today);
        water.setDataTime(System.currentTimeMillis());
        db.getWaterRecordDao().addWeight(water).blockingAwait();
        WeightRecordDietPlanTable weight = new WeightRecordDietPlanTable();
        weight.setWeight(68.5f);
        weight.setDay(today);
        weight.setData_day(today);
        weight.setTime("08:30:00");
        weight.setDataTime(System.currentTimeMillis());
        db.getWeightRecordDao().addWeight1(weight);

        Activity main = openRecordTab();
        until(() -> "早餐".equals(text(main, R.id.daily_record_breakfast_text)));

        // 174 + 266 eaten, 300 burned; a 70 kg woman may eat (41.9 × 70 + 2869.1) / 4.184
        int allowance = Math.round((41.9f * 70f + 2869.1f) / 4.184f);
        assertEquals("440", text(main, R.id.daily_record_foodtext));
        assertEquals("300", text(main, R.id.daily_record_exercisetext));
        assertEquals("推荐吃" + allowance + "千卡", text(main, R.id.daily_record_needtext));
        assertEquals(String.valueOf(allowance + 300 - 440), text(main, R.id.daily_record_caloriestext));
        assertEquals("午餐", text(main, R.id.daily_record_lunch_text));
        assertEquals("+晚餐", text(main, R.id.daily_record_dinner_text));
        assertEquals("运动", text(main, R.id.daily_record_sport_text));
        assertEquals("600ml", text(main, R.id.target_amount_text));
        assertTrue(text(main, R.id.water_amount_text), text(main, R.id.water_amount_text).contains("2000"));
        assertEquals("68.5kg", text(main, R.id.daily_record_weight_text));
        // participant counts of the habits from api/record/habit
        until(() -> "52310".equals(TranslationCache.cache.get("10000")));
        assertEquals("31842", TranslationCache.cache.get("15000"));
    }

    /**
     * Job 21: breakfast → calorie list → 150 g of rice typed on the number board → submit →
     * the food record screen saves the day's row; the record tab then counts it.
     */
    @Test
    public void job21_logBreakfast() {
        Activity main = openRecordTab();
        click(main, R.id.daily_record_breakfast_layout);
        RecipeSdkHostActivity host = (RecipeSdkHostActivity) startNext();
        CalorieHomeFragment home = (CalorieHomeFragment) host.currentFragment;
        assertEquals("添加早餐", home.titleBar.getTitleView().getText().toString());
        CalorieListFragment staples = page(home, 0);

        row(staples.recyclerView, indexOf(staples, "米饭")).performClick();
        idle();
        CalorieSelectDialog dialog = (CalorieSelectDialog) ShadowDialog.getLatestDialog();
        assertEquals(new SimpleDateFormat("M月dd日", Locale.CHINA).format(new Date()) + "/早餐",
                text(dialog, R.id.tv_title));
        type(dialog, R.id.tv_num_nat, R.id.tv_num_1, R.id.tv_num_5, R.id.tv_num_0);
        assertEquals("174千卡", text(dialog, R.id.tv_cur_value));
        dialog.findViewById(R.id.tv_add_sure).performClick();
        idle();
        assertEquals("1", text(host, R.id.food_num));

        click(host, R.id.tv_submit);
        Intent next = nextStarted();
        assertEquals(DietPlanFoodRecordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(today, next.getStringExtra("init_date"));
        assertEquals(1, next.getIntExtra("food_menu_type", 0));
        Activity record = start(next);
        until(() -> DietPlanDB.Companion.getInstance().getLocalDorvoNorDao().findByDay(today) != null);
        List<DorvoNorBean> foods = DietPlanDB.Companion.getInstance().getLocalDorvoNorDao().findByDay(today).getFoods();
        assertEquals(1, foods.size());
        assertEquals("米饭", foods.get(0).name);
        assertEquals(1, foods.get(0).type);
        assertEquals(150f, foods.get(0).weight, 0.01f);
        assertEquals(116f, foods.get(0).heat, 0.01f);
        assertTrue(prefs().getBoolean("food_menu_edit_deal", false));
        until(() -> hasText(record.findViewById(R.id.rvDorvoNor), "米饭"));
        assertEquals("174", text(record, R.id.tvCalorieValue));

        // back on the main screen: the record tab reloads when shown again
        click(main, R.id.id_7f090231);
        click(main, R.id.id_7f090485);
        until(() -> "早餐".equals(text(main, R.id.daily_record_breakfast_text)));
        assertEquals("174", text(main, R.id.daily_record_foodtext));
    }

    /**
     * Job 41: search from the meal picker: no result shows vg_no_result; found words go to the
     * history (newest first) in recipe_cache; the history shows as tags and can be cleared.
     */
    @Test
    public void job41_searchWithHistory() {
        RecipeSdkHostActivity host = openLunch();
        click(host, R.id.search_view);
        CalorieSearchActivity search = (CalorieSearchActivity) startNext();

        search(search, "榴莲酥");
        until(() -> search.findViewById(R.id.vg_no_result).getVisibility() == View.VISIBLE);
        search(search, "鸡");
        until(() -> search.listFragment.adapter.getItemCount() > 0);
        assertEquals(View.GONE, search.findViewById(R.id.vg_no_result).getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.search_content_container).getVisibility());
        assertTrue(names(search.listFragment).contains("鸡蛋"));
        assertTrue(names(search.listFragment).contains("鸡胸肉"));
        String history = app().getSharedPreferences("recipe_cache", 0).getString("calorie_history_food", "");
        assertEquals("[\"鸡\",\"榴莲酥\"]", history);

        click(search, R.id.iv_clear);
        until(() -> search.findViewById(R.id.vg_search_history).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, search.findViewById(R.id.search_content_container).getVisibility());
        assertEquals(2, search.historyAdapter.getItemCount());

        click(search, R.id.tv_clear_history);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_confirm).performClick();
        idle();
        assertEquals(View.GONE, search.findViewById(R.id.vg_search_history).getVisibility());
        assertEquals("", app().getSharedPreferences("recipe_cache", 0).getString("calorie_history_food", null));

        // a result tapped and added closes the search and joins the lunch menu
        search(search, "鸡蛋");
        until(() -> search.listFragment.adapter.getItemCount() > 0);
        row(search.listFragment.recyclerView, indexOf(search.listFragment, "鸡蛋")).performClick();
        idle();
        Dialog amount = ShadowDialog.getLatestDialog();
        amount.findViewById(R.id.tv_add_sure).performClick();
        idle();
        assertTrue(search.isFinishing());
        assertEquals("1", text(host, R.id.food_num));
    }

    /** Job 41: a new word after a loaded second page starts on its own first page and pages on. */
    @Test
    public void job41_newWordStartsOnFirstPage() {
        server.data().pageSize = 1;
        click(openLunch(), R.id.search_view);
        CalorieSearchActivity search = (CalorieSearchActivity) startNext();
        search(search, "鸡");
        until(() -> search.listFragment.adapter.getItemCount() > 0);
        loadMore(search.listFragment);
        assertEquals(Arrays.asList("鸡蛋", "鸡胸肉"), names(search.listFragment));

        search(search, "豆");
        until(() -> !names(search.listFragment).contains("鸡蛋"));
        assertEquals(Arrays.asList("豆腐"), names(search.listFragment));
        loadMore(search.listFragment);
        assertEquals(Arrays.asList("豆腐", "无糖豆浆"), names(search.listFragment));
    }

    /**
     * Job 42: the food tabs come from Api/Food/Index and another tab loads Api/Food/Search; the
     * sport picker lists api/calorie/searchSport, and 30 minutes of a sport are saved as motion.
     */
    @Test
    public void job42_browseFoodTabsAndSports() {
        Activity main = openRecordTab();
        click(main, R.id.daily_record_dinner_layout);
        RecipeSdkHostActivity host = (RecipeSdkHostActivity) startNext();
        CalorieHomeFragment home = (CalorieHomeFragment) host.currentFragment;
        CalorieListFragment staples = page(home, 0);
        assertEquals(5, home.fragments.size());
        assertTrue(names(staples).contains("米饭"));
        home.viewPager.setCurrentItem(1);
        CalorieListFragment meat = page(home, 1);
        assertEquals("肉蛋豆", meat.sortName);
        assertTrue(names(meat).contains("鸡蛋"));

        click(main, R.id.daily_record_sport_layout);
        RecipeSdkHostActivity sportHost = (RecipeSdkHostActivity) startNext();
        CalorieHomeFragment sportHome = (CalorieHomeFragment) sportHost.currentFragment;
        assertEquals("添加运动", sportHome.titleBar.getTitleView().getText().toString());
        CalorieListFragment sports = page(sportHome, 0);
        assertTrue(sports.adapter.sportMode);
        int jogging = indexOf(sports, "慢跑");
        CalorieListItemBean bean = sports.items.get(jogging);
        row(sports.recyclerView, jogging).performClick();
        idle();
        CalorieSelectDialog dialog = (CalorieSelectDialog) ShadowDialog.getLatestDialog();
        type(dialog, R.id.tv_num_nat, R.id.tv_num_3, R.id.tv_num_0);
        long perHour = Math.round(Double.parseDouble(bean.getGalories()));
        assertEquals(Math.round(perHour / 2.0) + "千卡", text(dialog, R.id.tv_cur_value));
        dialog.findViewById(R.id.tv_add_sure).performClick();
        idle();
        click(sportHost, R.id.tv_submit);
        start(nextStarted());
        until(() -> DietPlanDB.Companion.getInstance().getLocalDorvoNorDao().findByDay(today) != null);
        List<SportBean> motions = DietPlanDB.Companion.getInstance().getLocalDorvoNorDao().findByDay(today).getMotions();
        assertEquals(1, motions.size());
        assertEquals("慢跑", motions.get(0).name);
        assertEquals(30f, motions.get(0).duration, 0.01f);
        assertEquals(String.valueOf(Math.round(perHour / 2.0)), motions.get(0).getBurnedCalories());
    }

    /** Job 42: scrolled to its end, the first food tab adds the next page after the preloaded one. */
    @Test
    public void job42_loadMoreFoods() {
        server.data().pageSize = 2;
        Activity main = openRecordTab();
        click(main, R.id.daily_record_breakfast_layout);
        RecipeSdkHostActivity host = (RecipeSdkHostActivity) startNext();
        CalorieListFragment staples = page((CalorieHomeFragment) host.currentFragment, 0);
        assertEquals(Arrays.asList("米饭", "全麦面包"), names(staples));

        loadMore(staples);
        assertEquals(Arrays.asList("米饭", "全麦面包", "燕麦片", "红薯"), names(staples));
        assertEquals(4, staples.adapter.getItemCount());
    }

    /**
     * Job 42: the recipe tab's food search is in check mode: a found food opens its detail page
     * (Api/Food/Detail), whose title-bar button switches kcal and kJ.
     */
    @Test
    public void job42_foodDetail() {
        Activity main = launchToMain();
        click(main, R.id.id_7f090231);
        click(main, R.id.search_layout);
        CalorieSearchActivity search = (CalorieSearchActivity) startNext();
        search(search, "米饭");
        until(() -> search.listFragment.adapter.getItemCount() > 0);
        row(search.listFragment.recyclerView, indexOf(search.listFragment, "米饭")).performClick();
        idle();
        RecipeSdkHostActivity host = (RecipeSdkHostActivity) startNext();
        CalorieDetailFragment detail = (CalorieDetailFragment) host.currentFragment;
        until(() -> "米饭".equals(text(host, R.id.tv_name)));
        assertEquals("116大卡/100克", text(host, R.id.tv_value));
        assertEquals("116大卡", text(host, R.id.tv_heat_value));
        TextView portion = detail.heatListView.getChildAt(0).findViewById(R.id.tv_name);
        assertEquals("1碗", portion.getText().toString());
        click(host, R.id.tv_func_kit_title_bar_right);
        assertEquals(1, detail.unitType);
        assertEquals("485千焦/100克", text(host, R.id.tv_value));
        click(host, R.id.tv_func_kit_title_bar_right);
        assertEquals("116大卡/100克", text(host, R.id.tv_value));
    }

    // ---- helpers

    private RecipeSdkHostActivity openLunch() {
        click(openRecordTab(), R.id.daily_record_lunch_layout);
        RecipeSdkHostActivity host = (RecipeSdkHostActivity) startNext();
        page((CalorieHomeFragment) host.currentFragment, 0);
        return host;
    }

    private static void loadMore(CalorieListFragment list) {
        // the list comes to rest after a scroll down with its last row shown
        row(list.recyclerView, list.adapter.getItemCount() - 1);
        list.recyclerView.scrolledDown = true;
        list.recyclerView.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        until(() -> !list.recyclerView.loading);
    }

    private Activity openRecordTab() {
        Activity main = launchToMain();
        click(main, R.id.id_7f090485);
        until(() -> text(main, R.id.daily_record_breakfast_text).contains("早餐"));
        return main;
    }

    /** The list of a calorie home page, once it shows rows. */
    private static CalorieListFragment page(CalorieHomeFragment home, int index) {
        until(() -> home.fragments.size() > index && home.fragments.get(index).adapter != null
                && home.fragments.get(index).adapter.getItemCount() > 0);
        return home.fragments.get(index);
    }

    private static List<String> names(CalorieListFragment list) {
        List<String> names = new ArrayList<>();
        for (CalorieListItemBean item : list.items) {
            names.add(item.getName());
        }
        return names;
    }

    private static int indexOf(CalorieListFragment list, String name) {
        int index = names(list).indexOf(name);
        assertTrue(name + " not in " + names(list), index >= 0);
        return index;
    }

    private static void search(CalorieSearchActivity search, String word) {
        ((EditText) search.findViewById(R.id.et_search)).setText(word);
        click(search, R.id.tv_to_search);
    }

    private static void type(Dialog dialog, int... keys) {
        for (int key : keys) {
            dialog.findViewById(key).performClick();
        }
        idle();
    }

    private static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        return view.getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        TextView view = dialog.findViewById(id);
        assertNotNull("no view " + dialog.getContext().getResources().getResourceEntryName(id), view);
        return view.getText().toString();
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getChildCount() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 1080, 4000);
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
