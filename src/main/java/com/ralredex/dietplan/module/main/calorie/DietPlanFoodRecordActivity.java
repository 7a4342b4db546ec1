/*
 * Shows and edits one day's food and exercise calorie log. The day's record is loaded from the
 * Room database through LiveData into dorvoNorTable. refreshSummary turns that record into meal
 * header nodes for the list and fills in the calorie header. Edits, deletes and menu imports
 * change dorvoNorTable in place and then write the whole record back with saveDorvoNor. The
 * external recipe client is created in performDataRequest, opens the add and edit screens, and is
 * released in onDestroy. The paired adapter draws each header node and the food or exercise rows
 * under it.
 */
package com.ralredex.dietplan.module.main.calorie;

import android.graphics.Color;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.state.feedback.node.DietCategoryNode;
import app.store.cache.CacheManager;
import app.dietplan.util.DietPlanHelper;
import app.dorvonor.listeners.AddSportCalorieClickListener;
import app.dorvonor.listeners.CalorieMenuCallback;
import app.dorvonor.listeners.DeleteFoodCompleteCallback;
import app.dorvonor.listeners.DeleteMotionCompleteCallback;
import app.dorvonor.listeners.FinishClickListener;
import app.dorvonor.listeners.FoodItemChildClickListener;
import app.dorvonor.listeners.FoodItemClickListener;
import app.dorvonor.listeners.MealSlotFourClickListener;
import app.dorvonor.listeners.MealSlotOneClickListener;
import app.dorvonor.listeners.MealSlotThreeClickListener;
import app.dorvonor.listeners.MealSlotTwoClickListener;
import app.dorvonor.listeners.MonthPickerClickListener;
import app.dorvonor.listeners.NextDayClickListener;
import app.dorvonor.listeners.PreviousDayClickListener;
import app.util.BodyUtils;
import app.util.CommonUtils;
import app.util.ElapsedTimeId;
import app.util.Md5Hasher;
import app.rx.task.RxTask;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.ralredex.dietplan.R;
import com.ralredex.dietplan.base.BaseActivity;
import com.ralredex.dietplan.repository.bean.record.DorvoNorBean;
import com.ralredex.dietplan.repository.bean.record.SportBean;
import com.ralredex.dietplan.repository.room.DietPlanDB;
import com.ralredex.dietplan.repository.room.entity.LocalDorvoNorDietPlanTable;
import com.ralredex.dietplan.widget.ImageProgressView;
import com.ralredex.dietplan.widget.popup.RemindPopupView;
import com.jalnevia.func.RecipeSDK;
import com.jalnevia.func.api.IRecipeClient;
import com.jalnevia.func.module.calorie.add.menu.CalorieMenu;
import com.jalnevia.func.module.calorie.add.menu.CalorieMenuFood;

import kotlin.collections.CollectionsKt;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public class DietPlanFoodRecordActivity extends BaseActivity {
    /**
     * Meal slot (1 to 4) that importMenu stamps on new food entries. It is set by setMealType or
     * by the "food_menu_type" intent extra, and the constructor starts it at 1.
     */
    public int mealType;

    public IRecipeClient recipeClient;
    /**
     * Selected day as "yyyy-MM-dd". It is the key for findByDayObs and the date written into
     * imported records.
     */
    public String date;
    public static final int DEFAULT_MEAL_TYPE = 0;
    public Calendar calendar;
    public RecyclerView recyclerView;
    public DietPlanFoodRecordItemAdapter adapter;

    /**
     * Subscription for the day currently shown. observeDayRecord keeps exactly one observer on it
     * by removing the old one before replacing it.
     */
    public LiveData<LocalDorvoNorDietPlanTable> dayRecordLiveData;
    /**
     * In-memory record for the shown day. Its food and motion lists are changed in place, and the
     * whole object is inserted again on every save.
     */
    public LocalDorvoNorDietPlanTable dorvoNorTable;




    public DietPlanFoodRecordActivity() {
        mealType = 1;
        calendar = Calendar.getInstance();
        adapter = new DietPlanFoodRecordItemAdapter();
    }

    /**
     * Applies calories and quantity from the edit screen to the entry with the same id. It
     * searches motions when the item is a sport and foods otherwise, and stops at the first match.
     * If there is no table or no list, it returns without saving. If no id matches, nothing
     * changes, but the record is still saved and the toast still shows. Float.valueOf throws on a
     * non-numeric calorie or quantity string before anything is saved.
     */
    public static void updateEditedItem(DietPlanFoodRecordActivity activity, CalorieMenuFood food) {
        Log.d("DorvoNorActivity", "" + food.toString());
        if (activity.dorvoNorTable == null) {
            return;
        }
        int index = -1;
        if (food.isSport()) {
            List<SportBean> motions = activity.dorvoNorTable.getMotions();
            if (motions == null) {
                return;
            }
            for (int i = 0; i < motions.size(); i++) {
                if (Objects.equals(motions.get(i).sportId, food.getId())) {
                    index = i;
                    break;
                }
            }
            SportBean sportBean = index != -1 ? motions.get(index) : null;
            if (sportBean != null) {
                sportBean.calorie = Float.valueOf(food.getGalories());
                sportBean.duration = Float.valueOf(food.getQuantity());
                motions.set(index, sportBean);
            }
        } else {
            List<DorvoNorBean> foods = activity.dorvoNorTable.getFoods();
            if (foods == null) {
                return;
            }
            for (int i = 0; i < foods.size(); i++) {
                if (foods.get(i).dietId.equals(food.getId())) {
                    index = i;
                    break;
                }
            }
            DorvoNorBean foodBean = index != -1 ? foods.get(index) : null;
            if (foodBean != null) {
                foodBean.heat = Float.valueOf(food.getGalories());
                foodBean.weight = Float.valueOf(food.getQuantity());
                foods.set(index, foodBean);
            }
        }
        activity.saveDorvoNor(activity.dorvoNorTable, true);
    }

    public static void setMealType(DietPlanFoodRecordActivity activity, int mealType) {
        activity.mealType = mealType;
        // The date is parsed from the "yyyy-MM-dd" field. The result may be null, and it is passed
        // to the client as is.
        Long millis = DietPlanHelper.parseDateToMillis(activity.date, "yyyy-MM-dd");
        IRecipeClient client = activity.recipeClient;
        if (null != client) {
            String meal;
            // Turns slot 1 to 4 into its meal label. Any other value, 0 included, falls through to
            // the slot-1 label because case 1 shares the default branch.
            switch (mealType) {
                case 1:
                default:
                    meal = "早餐";
                    break;
                case 2:
                    meal = "午餐";
                    break;
                case 3:
                    meal = "晚餐";
                    break;
                case 4:
                    meal = "加餐";
            }
            client.addMealsCalorie(meal, millis);
        }

    }

    /**
     * Reached from a list child click. Only the close icon does anything, and the node type picks
     * the prompt text and the delete callback. Headers and other views are ignored. The callback
     * gets this activity and the node, so the delete happens only after the user confirms.
     */
    public void confirmDeleteItem(DietPlanFoodRecordActivity activity, View view, int position) {

        BaseNode node = activity.adapter.getItem(position);
        if (view.getId() == R.id.ivClose) {
            if (node instanceof DorvoNorBean) {
                String content = "确定删除该食物吗？";
                RemindPopupView dialog = RemindPopupView.Companion.create$default(RemindPopupView.Companion, activity, "提示", content, null, "确认", null, new DeleteFoodCompleteCallback(this, node), 40);

                dialog.setTextColor2(R.color.f94236);
                dialog.show();
            } else if (node instanceof SportBean) {
                String content = "确定删除该运动吗？";
                RemindPopupView dialog = RemindPopupView.Companion.create$default(RemindPopupView.Companion, activity, "提示", content, null, "确认", null, new DeleteMotionCompleteCallback(this, node), 40);

                dialog.setTextColor2(R.color.f94236);
                dialog.show();
            }
        }
    }



    /**
     * Switches the screen to another day. The header reads "today" for the current date and "M月d日"
     * otherwise.
     */
    public void setCalendarDate(Calendar newCalendar) {
            if (DietPlanHelper.isSameDay(newCalendar.getTimeInMillis())) {
                ((TextView) findViewById(R.id.tvDate)).setText("今天");
            } else {
                ((TextView) findViewById(R.id.tvDate)).setText(DietPlanHelper.formatTimeWithPattern(newCalendar.getTimeInMillis() , "M月d日"));
            }
            calendar = newCalendar;
            date = DietPlanHelper.formatTimeWithPattern(newCalendar.getTimeInMillis() , "yyyy-MM-dd");

            // A fresh table replaces the previous day's record right away. If the new day has no
            // stored row, LiveData emits null, and the screen then shows an empty log with the
            // current recommendation instead of the old day's entries.
            dorvoNorTable = new LocalDorvoNorDietPlanTable();
            dorvoNorTable.setRecommendKa(BodyUtils.getRecommendedCalories());

            observeDayRecord(date);

    }

    /**
     * Opens the client's edit screen for the tapped row. Only food and exercise rows react, and
     * header nodes fall through. Nothing opens when the client has not been created yet.
     */
    public void editCalorieItem(DietPlanFoodRecordActivity activity, BaseQuickAdapter adapter, int position) {
        String category;
        BaseNode baseNode = activity.adapter.getItem(position);

        if (baseNode instanceof DorvoNorBean) {
            DorvoNorBean foodBean  = (DorvoNorBean) baseNode;

            String id = foodBean.dietId;
            float total = foodBean.weight;

            // id, calories, quantity, name, imageUrl
            CalorieMenuFood food = new CalorieMenuFood();
            food.setId(id);
            food.setName(foodBean.name);
            food.setType(0);
            food.setGalories("" + foodBean.heat);
            // The weight is cut to a whole number, not rounded. For example, 150.7 becomes "150".
            food.setQuantity(String.valueOf((long) total) );
            food.setImgUrl(foodBean.coverImage);

            if (this.recipeClient != null) {
                category = "";
                if (null != adapter && null != adapter.getData() && DietPlanHelper.allNotEmpty((List<?>) adapter.getData())) {
                    BaseNode categoryNode = null;
                    List<Object> data = adapter.getData();
                    // Walks back from the tapped row to the nearest meal header above it. Headers
                    // and their children are flattened into one list, so that header names the
                    // meal, and its title is sent as the category. If no header is found, the
                    // category stays "".
                    for (int i = position; i >= 0; --i) {
                        Object item = data.get(i);
                        categoryNode = null;
                        if (item instanceof DietCategoryNode) {
                            categoryNode = (BaseNode) item;
                            break;
                        }
                    }
                    if (categoryNode instanceof DietCategoryNode) {
                        category = ((DietCategoryNode) categoryNode).title;
                    }
                }
                this.recipeClient.startEditCalorie(activity, category, activity.calendar.getTimeInMillis(), food);
            }
        } else if (baseNode instanceof SportBean) {
            // Exercise rows are sent as type 1 with the duration cut to a whole number. They never
            // carry an image URL and always use the fixed exercise category.
            CalorieMenuFood food = new CalorieMenuFood();
            SportBean sportBean = (SportBean) baseNode;
            food.setType(1);
            food.setName(sportBean.name);
            food.setGalories("" + sportBean.calorie);
            food.setQuantity(String.valueOf((long) sportBean.duration));
            food.setId(sportBean.sportId);

            if (recipeClient != null) {
                recipeClient.startEditCalorie(activity, "运动", activity.calendar.getTimeInMillis(), food);
            }
        }

    }






    /**
     * Empty or null dates are ignored. Every call re-queries Room for that date.
     */
    public final void observeDayRecord(String date) {
        if (date == null || date.length() == 0) return;
        LiveData<LocalDorvoNorDietPlanTable> liveData = this.dayRecordLiveData;
        // The previous day's LiveData must stop feeding this screen first. Otherwise its later
        // emissions would overwrite dorvoNorTable with the wrong day.
        if (liveData != null) {
            liveData.removeObservers(DietPlanFoodRecordActivity.this);
        }
        this.dayRecordLiveData = DietPlanDB.Companion.getInstance().getLocalDorvoNorDao().findByDayObs(date);
        // This runs on every emission for the day, including the first load and emissions that
        // follow database writes.
        this.dayRecordLiveData.observe(this, new Observer() {
            @Override
            public final void onChanged(Object it) {
                LocalDorvoNorDietPlanTable dayRecord = (LocalDorvoNorDietPlanTable) it;
                // A null emission means there is no stored row. The current table, usually the
                // fresh one from setCalendarDate or onViewInitialized, is kept and redrawn.
                if (dayRecord != null) {
                    DietPlanFoodRecordActivity.this.dorvoNorTable = dayRecord;
                }
                DietPlanFoodRecordActivity.this.refreshSummary();
                // With no stored row, the section titles are reset to their plain labels without
                // an icon. This overrides the "+" labels that refreshSummary has just set.
                if (it == null) {
                    ((TextView) DietPlanFoodRecordActivity.this.findViewById(R.id.tvBreakfastTitle)).setText("早餐");
                    CommonUtils.setTextDrawables((TextView)findViewById(R.id.tvBreakfastTitle), null, null, null, null, 15);
                    ((TextView) DietPlanFoodRecordActivity.this.findViewById(R.id.tvLunchTitle)).setText("午餐");
                    CommonUtils.setTextDrawables((TextView)findViewById(R.id.tvLunchTitle), null, null, null, null, 15);
                    ((TextView) DietPlanFoodRecordActivity.this.findViewById(R.id.tvDinnerTitle)).setText("晚餐");
                    CommonUtils.setTextDrawables((TextView)findViewById(R.id.tvDinnerTitle), null, null, null, null, 15);
                    ((TextView) DietPlanFoodRecordActivity.this.findViewById(R.id.tvSnackTitle)).setText("加餐");
                    CommonUtils.setTextDrawables((TextView)findViewById(R.id.tvSnackTitle), null, null, null, null, 15);
                    ((TextView) DietPlanFoodRecordActivity.this.findViewById(R.id.tvMotionTitle)).setText("运动");
                    CommonUtils.setTextDrawables((TextView)findViewById(R.id.tvMotionTitle), null, null, null, null, 15);
                }

                String bundleKey = "food_menu_edit_deal";
                // A menu passed in the intent is imported at most once, guarded by a cached flag.
                // The import runs inside the observer, so the day's stored record is loaded first
                // and the menu items are appended to it rather than replacing it. The flag is set
                // only when a menu was actually present.
                if (!CacheManager.getNetworkCache().getBoolean(bundleKey, false)) {
                    CalorieMenu menu = (CalorieMenu)DietPlanFoodRecordActivity.this.getIntent().getSerializableExtra("food_menu");
                    // The meal slot from the intent is read before importMenu so that imported
                    // foods get that slot.
                    DietPlanFoodRecordActivity.this.mealType = DietPlanFoodRecordActivity.this.getIntent().getIntExtra("food_menu_type", DietPlanFoodRecordActivity.this.mealType);
                    if (menu != null) {
                        DietPlanFoodRecordActivity.this.importMenu(menu);
                        CacheManager.getNetworkCache().saveBoolean(bundleKey, true);
                    }

                }

            }
        });
    }

    /**
     * Writes the record off the UI thread, then optionally shows a success toast and redraws. The
     * redraw reads the dorvoNorTable field, not the entity argument.
     */
    public void saveDorvoNor(final LocalDorvoNorDietPlanTable localDorvoNorEntity, final boolean showToast) {
        final String source = "";
        CommonUtils.runRxTask(new RxTask<Object, Object>(source) {
            @Override
            public void doInUIThread(Object result) {
                if (showToast) {
                    CommonUtils.showToast("添加成功");
                }
                refreshSummary();
            }
            @Override
            public Object doInIOThread(Object obj) {
                DietPlanDB.Companion.getInstance().getLocalDorvoNorDao().insert(localDorvoNorEntity);
                return null;
            }
        });
    }

    /**
     * Rebuilds the whole list and header from dorvoNorTable. It returns before touching any view
     * when the table is null. Sport calories are shown separately and never count toward
     * totalCount or the remaining-calorie figure.
     */
    public final void refreshSummary() {
        // The list is created before the null check, so a null table returns early without
        // touching the adapter or any view.
        List<BaseNode> dataList = new ArrayList();

        if (dorvoNorTable == null) {
            return;
        }

        final int MEAL_BREAKFAST = 1;
        final int MEAL_LUNCH = 2;
        final int MEAL_DINNER = 3;
        final int MEAL_SNACK = 4;
        final int MEAL_SPORT = 5;

        
        /**
         * Food Group
         * */
        Map<Integer, List<DorvoNorBean>> map = new LinkedHashMap();


        // Groups foods by their type field. Types outside 1 to 4 are grouped but never shown or
        // counted.
        if (dorvoNorTable.getFoods() != null) {
            for (Object foodBean : dorvoNorTable.getFoods()) {
                Integer k = ((DorvoNorBean) foodBean).type;
                List<DorvoNorBean>  foodList = map.get(k);
                if (foodList == null) {
                    foodList = new ArrayList();
                    map.put(k, foodList);
                }
                foodList.add((DorvoNorBean) foodBean);
            }
        }


        /**
         * Count
         * */
        float totalCount = 0.0f;
        /**
         * Breakfast
         * */
        List<DorvoNorBean> foodList = map.get(MEAL_BREAKFAST);
        // Each meal section works the same way. If it has entries, it gets an open icon, the sum
        // of its entry calories and a header node with a target, and its sum is added to
        // totalCount. If it has none, its title gets a "+" label and no node is added. Sections
        // are added in a fixed order: breakfast, lunch, dinner, snack, exercise.
        if (foodList != null && !foodList.isEmpty()) {
            ((TextView) findViewById(R.id.tvBreakfastTitle)).setText("早餐");
            CommonUtils.setTextDrawables((TextView)findViewById(R.id.tvBreakfastTitle), Integer.valueOf(R.drawable.ic_group_open_normal), null, null, null, 14);
            float mealCalories = 0.0f;

            Iterator it = foodList.iterator();

            while (it.hasNext()) {
                DorvoNorBean food = (DorvoNorBean) it.next();
                // Breakfast entries are not null-checked here, unlike the other meals, so a null
                // entry would throw.
                mealCalories += Float.parseFloat(food.getHeatText());
            }
            LocalDorvoNorDietPlanTable dorvoNorTable = this.dorvoNorTable;
            if (dorvoNorTable != null) {
                // The breakfast target is 4/12 of the daily recommendation. For example, 1800 kcal
                // gives 600. Lunch gets 5/12 (750) and dinner 3/12 (450).
                DietCategoryNode mealNode = new DietCategoryNode(MEAL_BREAKFAST, "早餐", mealCalories, (float) dorvoNorTable.getRecommendKa() * 4.0f / (float) 12, CollectionsKt.toMutableList((Iterable<? extends BaseNode>) foodList));
                dataList.add(mealNode);
                // Assigned rather than added because breakfast is the first section that adds to
                // the total.
                totalCount = mealCalories + 0.0f;
            }
        } else {
            ((TextView) findViewById(R.id.tvBreakfastTitle)).setText("+早餐");
            CommonUtils.setTextDrawables((TextView)findViewById(R.id.tvBreakfastTitle), null, null, null, null, 15);
        }


        /**
         * Lunch
         * */
        foodList = map.get(MEAL_LUNCH);
        if (foodList != null && !foodList.isEmpty()) {
            ((TextView) findViewById(R.id.tvLunchTitle)).setText("午餐");
            CommonUtils.setTextDrawables((TextView)findViewById(R.id.tvLunchTitle), Integer.valueOf(R.drawable.ic_group_open_normal), null, null, null, 14);
            float mealCalories = 0.0f;
            Iterator it = foodList.iterator();

            while (it.hasNext()) {
                DorvoNorBean food = (DorvoNorBean) it.next();
                if (food == null) {
                    continue;
                }
                mealCalories += Float.parseFloat(food.getHeatText());
            }
            LocalDorvoNorDietPlanTable dorvoNorTable = this.dorvoNorTable;
            if (dorvoNorTable != null) {
                DietCategoryNode mealNode = new DietCategoryNode(MEAL_LUNCH, "午餐", mealCalories, (float) dorvoNorTable.getRecommendKa() * 5.0f / (float) 12, CollectionsKt.toMutableList((Iterable<? extends BaseNode>) foodList));
                dataList.add(mealNode);
                totalCount += mealCalories;
            }
        } else {
            ((TextView) findViewById(R.id.tvLunchTitle)).setText("+午餐");
            CommonUtils.setTextDrawables((TextView)findViewById(R.id.tvLunchTitle), null, null, null, null, 15);
        }

        /**
         * Dinner
         * */
        foodList = map.get(MEAL_DINNER);
        if (foodList != null && !foodList.isEmpty()) {
            ((TextView) findViewById(R.id.tvDinnerTitle)).setText("晚餐");
            CommonUtils.setTextDrawables((TextView)findViewById(R.id.tvDinnerTitle), Integer.valueOf(R.drawable.ic_group_open_normal), null, null, null, 14);
            float mealCalories = 0.0f;
            Iterator it = foodList.iterator();

            while (it.hasNext()) {
                DorvoNorBean food = (DorvoNorBean) it.next();
                if (food == null) {
                    continue;
                }
                mealCalories += Float.parseFloat(food.getHeatText());
            }
            LocalDorvoNorDietPlanTable dorvoNorTable = this.dorvoNorTable;
            if (dorvoNorTable != null) {
                DietCategoryNode mealNode = new DietCategoryNode(MEAL_DINNER, "晚餐", mealCalories, (float) dorvoNorTable.getRecommendKa() * 3.0f / (float) 12, CollectionsKt.toMutableList((Iterable<? extends BaseNode>) foodList));
                dataList.add(mealNode);
                totalCount += mealCalories;
            }
        } else {
            ((TextView) findViewById(R.id.tvDinnerTitle)).setText("+晚餐");
            CommonUtils.setTextDrawables((TextView)findViewById(R.id.tvDinnerTitle), null, null, null, null, 15);
        }

        /**
         * Snack
         * */
        foodList = map.get(MEAL_SNACK);
        if (foodList != null && !foodList.isEmpty()) {
            ((TextView) findViewById(R.id.tvSnackTitle)).setText("加餐");
            CommonUtils.setTextDrawables((TextView)findViewById(R.id.tvSnackTitle), Integer.valueOf(R.drawable.ic_group_open_normal), null, null, null, 14);
            float mealCalories = 0.0f;
            Iterator it = foodList.iterator();

            while (it.hasNext()) {
                DorvoNorBean food = (DorvoNorBean) it.next();
                if (food == null) {
                    continue;
                }
                mealCalories += Float.parseFloat(food.getHeatText());
            }
            // Snacks are counted in the total but have no target of their own, so 0 is passed.
            DietCategoryNode snackNode = new DietCategoryNode(MEAL_SNACK, "加餐", mealCalories, 0.0f, CollectionsKt.toMutableList((Iterable<? extends BaseNode>) foodList));
            dataList.add(snackNode);
            totalCount += mealCalories;
        } else {
            ((TextView) findViewById(R.id.tvSnackTitle)).setText("+加餐");
            CommonUtils.setTextDrawables((TextView)findViewById(R.id.tvSnackTitle), null, null, null, null, 15);
        }

        /**
         * Sports
         * */
        float totalSportCount = 0.0f;
            // Exercise calories are summed separately in totalSportCount. They are shown on their
            // own and do not reduce totalCount or the remaining figure.
            if (dorvoNorTable.getMotions() != null && !dorvoNorTable.getMotions().isEmpty()) {
                ((TextView) findViewById(R.id.tvMotionTitle)).setText("运动");
                CommonUtils.setTextDrawables((TextView)findViewById(R.id.tvMotionTitle), Integer.valueOf(R.drawable.ic_group_open_normal), null, null, null, 14);
                float mealCalories = 0.0f;

                Iterator it = dorvoNorTable.getMotions().iterator();
                while (it.hasNext()) {
                    SportBean s = (SportBean) it.next();
                    if (s == null) {
                        continue;
                    }
                    mealCalories += Float.parseFloat(s.getBurnedCalories());
                }
                LocalDorvoNorDietPlanTable dorvoNorTable = this.dorvoNorTable;
                if (dorvoNorTable != null) {
                    DietCategoryNode mealNode = new DietCategoryNode(MEAL_SPORT, "运动", mealCalories, 0.0f, CollectionsKt.toMutableList((Iterable<? extends BaseNode>) dorvoNorTable.getMotions()));
                    dataList.add(mealNode);
                    totalSportCount = mealCalories;
                }
            } else {
                ((TextView) findViewById(R.id.tvMotionTitle)).setText("+运动");
                CommonUtils.setTextDrawables((TextView)findViewById(R.id.tvMotionTitle), null, null, null, null, 15);
            }

        /**
         *  Total calorie
         * */
        ((TextView) findViewById(R.id.tvCalorieValue)).setText(CommonUtils.formatCalorie(totalCount));
        ((TextView) findViewById(R.id.tvGoalCalories)).setText("推荐" + dorvoNorTable.getRecommendKa());
        ((TextView) findViewById(R.id.tvMotionValue)).setText(CommonUtils.formatCalorie(totalSportCount));

        int recommendCalories = dorvoNorTable.getRecommendKa();
        // For example, with a recommendation of 1800 and 1200 eaten, the label shows the remaining
        // 600 and the ring is at 1200/1800 ≈ 0.67. With 2000 eaten, it shows the excess 200 and
        // the ring is set to 1.0.
        if (recommendCalories >= totalCount) {
            ((TextView) findViewById(R.id.tvRemainLabel)).setText("还可以吃");
            ((TextView) findViewById(R.id.remain)).setText(String.valueOf(CommonUtils.roundCalorie((float) dorvoNorTable.getRecommendKa() - totalCount)));
            ((ImageProgressView) findViewById(R.id.iv_progress)).setProgressColor(Color.parseColor("#FFA74A"));
            ((ImageProgressView) findViewById(R.id.iv_progress)).setProgress(totalCount / (float) dorvoNorTable.getRecommendKa());
        } else {
            ((TextView) findViewById(R.id.tvRemainLabel)).setText("多吃了");
            ((TextView) findViewById(R.id.remain)).setText(String.valueOf(CommonUtils.roundCalorie(totalCount - (float) dorvoNorTable.getRecommendKa())));
            ((ImageProgressView) findViewById(R.id.iv_progress)).setProgressColor(Color.parseColor("#FF7C4A"));
            ((ImageProgressView) findViewById(R.id.iv_progress)).setProgress(1.0f);
        }


        // The list is replaced in one call, so the previous headers and rows are discarded on
        // every refresh.
        adapter.setList(dataList);
    }


    /**
     * Turns a menu from the client into entries for the shown day, appends them and saves. Nothing
     * happens for a null menu or an empty item list.
     */
    public final void importMenu(CalorieMenu calorieMenu) {

        // traverse list and add to db
        if (calorieMenu == null) {
            return;
        }
        List<CalorieMenuFood> menuFoodList = calorieMenu.getItems();

        if (menuFoodList != null && !menuFoodList.isEmpty()) {
            ArrayList foodBeans = new ArrayList();
            ArrayList sportBeans = new ArrayList();
            // One NumberFormatException stops the loop. Items converted before the bad one stay in
            // the lists and are still appended and saved, and the rest are dropped.
            try {

                for (CalorieMenuFood calorieMenuFood : menuFoodList) {

                    if (calorieMenuFood.isSport()) {
                        // Exercise ids must be numeric strings because the id is parsed with
                        // Integer.valueOf. Calories and duration must parse as floats.
                        var sportBean = new SportBean(Integer.valueOf(calorieMenuFood.getId()), calorieMenuFood.getId(), calorieMenuFood.getName(),
                                Float.valueOf(calorieMenuFood.getGalories()), Float.valueOf(calorieMenuFood.getQuantity()),
                                calorieMenuFood.getUnit() , 0.0f, 1000.0f, 60.0f, 0);
                        sportBeans.add(sportBean);

                    } else {

                        String url = calorieMenuFood.getImgUrl();
                        int sportId;
                        synchronized (ElapsedTimeId.class) {
                            // Each food gets an int taken from the uptime clock in milliseconds,
                            // under a lock on ElapsedTimeId.class. Two foods read in the same
                            // millisecond get the same value.
                            sportId = (int) SystemClock.elapsedRealtime();
                        }
                        var gStr = calorieMenuFood.getGalories();
                        var gNumber = Double.valueOf(gStr);
                        String g;
                        if (gNumber == null) {
                            g = "0.00";
                        } else {
                            // Calories are rounded to one decimal in US format with grouping
                            // commas removed. For example, "1234.56" becomes "1,234.6" and then
                            // 1234.6. Without removing the comma, Float.parseFloat would throw.
                            NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
                            nf.setMaximumFractionDigits(1);
                            g = nf.format(gNumber.doubleValue());
                            g = g.replace(",", "");
                        }
                        float galories = Float.parseFloat(g);


                        int dietId;
                        // A food without an id gets one from the uptime clock. Otherwise its id
                        // must be a numeric string, or the import stops as described above.
                        if (calorieMenuFood.getId() == null) {
                            synchronized (ElapsedTimeId.class) {
                                dietId = (int) SystemClock.elapsedRealtime();
                            }
                        } else {
                            dietId = Integer.valueOf(calorieMenuFood.getId());
                        }

                        String dietIdCredit = Md5Hasher.md5Digest(Md5Hasher.instance, null, 1);
                        String name = calorieMenuFood.getName();

                        String f = calorieMenuFood.getQuantity();
                        var number = Double.valueOf(f);
                        String formated;
                        if (number == null) {
                            formated = "0.00";
                        } else {
                            NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
                            nf.setMaximumFractionDigits(1);
                            formated = nf.format(number.doubleValue());
                            formated = formated.replace(",", "");
                        }
                        float quantity = Float.parseFloat(formated);

                        String unit = calorieMenuFood.getUnit();
                        // Every imported food takes the current meal slot, so the slot must be set
                        // before importing.
                        int type = this.mealType;

                        DorvoNorBean dorvoNorBean = new DorvoNorBean(url, sportId, galories, dietId, dietIdCredit, name, quantity, unit, type, false);
                        foodBeans.add(dorvoNorBean);
                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            // Creates the table and its lists if none exist, so the appends below never hit a null
            // list.
            if (dorvoNorTable == null) {
                dorvoNorTable = new LocalDorvoNorDietPlanTable();
                dorvoNorTable.setRecommendKa(BodyUtils.getRecommendedCalories());
            }

            if (dorvoNorTable.getFoods() == null) {
                dorvoNorTable.setFoods(new ArrayList());
            }

            if (dorvoNorTable.getMotions() == null) {
                dorvoNorTable.setMotions(new ArrayList());
            }


            for (DorvoNorBean foodBean : (ArrayList<DorvoNorBean>) foodBeans) {
                dorvoNorTable.getFoods().add(foodBean);
            }

            for (SportBean sportBean : (ArrayList<SportBean>) sportBeans) {
                dorvoNorTable.getMotions().add(sportBean);
            }

            String day = this.date;
            // With no selected date, the record is filed under today.
            if (day == null || day.equals("")) {
                day = DietPlanHelper.formatDay(System.currentTimeMillis());
            }

            dorvoNorTable.setDate(day);

            saveDorvoNor(dorvoNorTable, true);
        }

    }



    @Override
    public int provideContentView() {
        return R.layout.activity_diet_plan_food_record;
    }

    @Override
    public void onDestroy() {
        if (recipeClient != null) {
            this.recipeClient.onHandleRelease();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewInitialized() {
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new FinishClickListener(this));

        this.recyclerView = (RecyclerView) this.findViewById(R.id.rvDorvoNor);
        if (recyclerView != null) {
            // The adapter is attached only if the layout contains the list view.
            recyclerView.setAdapter(adapter);
        }

        if (!this.adapter.hasEmptyView()) {
            View view = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
            // The empty view is sized to match its parent in both directions (-1).
            view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            this.adapter.setEmptyView(view);
        }

        // Row taps open the edit flow, and close-icon taps go to the delete prompt.
        this.adapter.setOnItemClickListener(new FoodItemClickListener(this));

        this.adapter.setOnItemChildClickListener(new FoodItemChildClickListener(this));


        ((TextView) findViewById(R.id.tvDate)).setOnClickListener(new MonthPickerClickListener(this));

        ((ImageView) findViewById(R.id.ivPreviousDay)).setOnClickListener(new PreviousDayClickListener(this));

        ((ImageView) findViewById(R.id.ivNextDay)).setOnClickListener(new NextDayClickListener(this));

        ((LinearLayout) findViewById(R.id.layBreakfast)).setOnClickListener(new MealSlotOneClickListener(this));

        ((LinearLayout) findViewById(R.id.layLunch)).setOnClickListener(new MealSlotTwoClickListener(this));

        ((LinearLayout) findViewById(R.id.layDinner)).setOnClickListener(new MealSlotThreeClickListener(this));

        ((LinearLayout) findViewById(R.id.layRefreshment)).setOnClickListener(new MealSlotFourClickListener(this));

        ((LinearLayout) findViewById(R.id.layMotion)).setOnClickListener(new AddSportCalorieClickListener(this));

        String stringExtra = getIntent().getStringExtra("init_date");

        // An "init_date" extra chooses the starting day and must be in "yyyy-MM-dd" form. Without
        // it, the screen opens on today.
        date = stringExtra == null ? DietPlanHelper.formatDay(System.currentTimeMillis()) : stringExtra;

        dorvoNorTable = new LocalDorvoNorDietPlanTable();
        dorvoNorTable.setRecommendKa(BodyUtils.getRecommendedCalories());


        var millis = DietPlanHelper.parseDateToMillis(date, "yyyy-MM-dd");

        // If the date does not parse, the calendar stays at now and the date label is not set. The
        // day is still observed by its string.
        if (millis != null) {
            calendar.setTimeInMillis(millis.longValue());
            setCalendarDate(calendar);
        }
        // When setCalendarDate has already observed this date, this second call removes that
        // observer and registers again, so only one stays active.
        observeDayRecord(date);

    }

    @Override
    public void performDataRequest() {

        // The client's callback is where edit results and picked menus come back to this screen.
        this.recipeClient = RecipeSDK.createDietClient();

        recipeClient.setCallback(new CalorieMenuCallback(this));

    }
}
