/*
 * Hosts the screen where foods or sports are picked: a search bar, an optional banner, category
 * tabs over a ViewPager2 of CalorieListFragment pages, a badge with the picked count and a popup
 * list of picked items. onHandleArguments has to run first, because provideContentView and
 * onInitializeView read checkMode, title and the other fields it fills. The picked items live in
 * the CalorieMenuManger singleton's menu. onInitializeView seeds that menu, refreshCalorieTotal
 * and refreshMenuBadge read it, and the submit button hands it to RecipeSDK.onHandleAdd. Category
 * data comes from CalorieHomeViewModel or, for sport, is built locally, and is laid out by
 * showHomeData.
 */
package com.jalnevia.func.module.calorie.check;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.util.CommonUtils;
import app.recipe.bundle.BundleHolder;
import app.recipe.core.base.widget.indicator.MagicIndicatorPageCallback;
import app.calorie.bridge.CalorieHomeObserver;
import app.calorie.bridge.CalorieHomePageChangeListener;
import app.calorie.bridge.CalorieListPagerAdapter;
import app.calorie.bridge.CalorieMenuChangeCallback;
import app.recipe.client.util.SpanTextBuilder;
import app.recipe.client.util.ViewUtils2;

import com.jalnevia.func.R;
import com.jalnevia.func.R;
import com.jalnevia.func.R;
import com.jalnevia.func.R;
import com.jalnevia.func.RecipeSDK;
import com.jalnevia.func.base.activity.RecipeSdkHostActivity;
import com.jalnevia.func.base.fragment.FuncKitSimpleTitleFragment;
import com.jalnevia.func.base.viewmodel.BaseViewModel;
import com.jalnevia.func.base.widget.loading.RecipeLoadingLayout;
import com.jalnevia.func.base.widget.round.RecipeRoundedImageView;
import com.jalnevia.func.base.widget.viewpager.RecipeLinePagerIndicator;
import com.jalnevia.func.base.widget.viewpager.RecipePagerTitleView;
import com.jalnevia.func.module.calorie.add.menu.CalorieMenu;
import com.jalnevia.func.module.calorie.add.menu.CalorieMenuFood;
import com.jalnevia.func.module.calorie.add.menu.CalorieMenuManger;
import com.jalnevia.func.module.calorie.search.CalorieSearchActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CalorieHomeFragment extends FuncKitSimpleTitleFragment {

    /**
     * Serves as the numeric zero, the first page index, the empty food count and the "no banner"
     * resource id.
     */
    public static final int ZERO = 0;

    public int selectedIndex = 0;
    public ViewPager2 viewPager;
    public MagicIndicator magicIndicator;
    public boolean showBack;
    public String title;
    public CalorieHomeViewModel viewModel;
    public CalorieListPagerAdapter pagerAdapter;
    public RecipeLoadingLayout loadingLayout;
    /**
     * Pages built by the last showHomeData call; they are copied into pagerAdapter.fragments, so
     * the adapter keeps its own list.
     */
    public final List<CalorieListFragment> fragments = new ArrayList<>();
    public boolean checkMode;
    /// 日期
    public String dateText;
    public CalorieMenu menu;
    public View foodNumView;
    public String dateId;
    public boolean showRecord;
    public TextView foodNumText;
    public int bannerResId;
    public ImageView bannerView;
    /**
     * Starts at the creation time; onHandleArguments overwrites it with the argument, or with the
     * current time when the argument is missing.
     */
    public long calorieTimeInMillis = System.currentTimeMillis();
    public RecipeRoundedImageView addFoodIcon;
    public View magicDividerView;
    public View addLayout;
    public RecyclerView addListView;
    public CalorieAddListAdapter addListAdapter;
    public TextView searchHintView;

    public String clientKey;
    public TextView calorieText;
    public int spareInt1, spareInt2, spareInt3, spareInt4;

    /**
     * Sport mode is chosen purely by the title "运动". It switches the search type, the search hint,
     * the total label and the local data path in performDataRequest.
     */
    public final boolean isSportMode() {
        return TextUtils.equals("运动", title);
    }

    /**
     * Packs the screen options into a Bundle under the keys onHandleArguments reads. The time goes
     * in as a boxed Long, which getLong reads back, and a bannerImageResId of 0 means no banner.
     */
    public static Bundle buildArguments(boolean showBack,
                                        String title,
                                        boolean isCheck,
                                        boolean showRecord,
                                        long calorieTimeInMills,
                                        int bannerImageResId,
                                        String clientKey) {
        BundleHolder holder = BundleHolder.empty();
        holder.bundle.putBoolean("showBack", showBack);
        holder.bundle.putString("title", title);
        holder.bundle.putBoolean("isCheck", isCheck);
        holder.bundle.putBoolean("showRecord", showRecord);
        holder.bundle.putSerializable("calorieTimeInMills", Long.valueOf(calorieTimeInMills));
        holder.bundle.putInt("bannerImageResId", bannerImageResId);
        holder.bundle.putString("clientKey", clientKey);
        return holder.bundle;
    }

    /**
     * Opens this fragment inside RecipeSdkHostActivity, always passing ZERO as the banner, so
     * screens opened this way show none.
     */
    public static void start(Context context,
                             boolean showBack,
                             String title,
                             boolean isCheck,
                             boolean showRecord,
                             long calorieTimeInMills,
                             String clientKey) {
        RecipeSdkHostActivity.start(context,
                CalorieHomeFragment.class, false,
                buildArguments(showBack,
                        title,
                        isCheck,
                        showRecord,
                        calorieTimeInMills,
                        ZERO,
                        clientKey));
    }

    @Override
    public void onHandleArguments(@NonNull Bundle arguments) {
        title = arguments.getString("title");
        showBack = arguments.getBoolean("showBack");
        checkMode = arguments.getBoolean("isCheck");
        // buildArguments never writes "date", "menu" or "dateId", so for screens opened through
        // start these read as null; dateText is replaced a few lines below anyway.
        dateText = arguments.getString("date");
        menu = (CalorieMenu) arguments.getSerializable("menu");
        dateId = arguments.getString("dateId");
        showRecord = arguments.getBoolean("showRecord");
        // The time is then shown as month and day, e.g. 3月05日 for the fifth of March.
        calorieTimeInMillis = arguments.getLong("calorieTimeInMills", System.currentTimeMillis());
        Date tempDate = new Date(calorieTimeInMillis);
        dateText = new SimpleDateFormat("M月dd日", Locale.CHINA).format(tempDate);
        bannerResId = arguments.getInt("bannerImageResId", ZERO);
        clientKey = arguments.getString("clientKey");
    }

    @Override
    public void onInitializeView(View contentView) {
        super.onInitializeView(contentView);
        if (titleBar != null) {
            ViewUtils2.setIconSizeAndColor(titleBar.getRightBtn(), CommonUtils.dp(16), CommonUtils.getColor(R.color.recipe_color_black));
            // Outside check mode the title reads "添加" plus the title, e.g. "添加运动"; in check mode
            // the bare title is shown.
            ViewUtils2.setTitleStyle(titleBar.getTitleView(), !checkMode ? String.format("添加%s", title) : title, CommonUtils.dp(17), CommonUtils.getColor(R.color.recipe_color_black));
            ViewUtils2.setVisibility(showBack ? View.VISIBLE : View.GONE, titleBar.getLeftBtn());
            // The right button ends up visible only when checkMode and showRecord are both true,
            // because the next check hides it again whenever showRecord is false.
            ViewUtils2.setVisibility(checkMode ? View.VISIBLE : View.GONE, titleBar.getRightBtn());
            if (!showRecord) {
                ViewUtils2.setVisibility(View.GONE, titleBar.getRightBtn());
            }
        }
        ViewUtils2.setClickListener(contentView, R.id.search_view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search type is 1 for sport and 0 otherwise; checkMode is passed on so search
                // opens in the same mode.
                CalorieSearchActivity.start(getActivity(), "", "", isSportMode() ? 1 : 0, checkMode);
            }
        });
        loadingLayout = contentView.findViewById(R.id.func_kit_loading_layout);
        if (loadingLayout != null) {
            loadingLayout.setClickListener(new RecipeLoadingLayout.IClickListener() {
                @Override
                public void onErrorBtnClick() {
                    // Retry on the error view requests the data again through the view model.
                    if (viewModel != null) viewModel.loadCalorieHomeData();
                }
            });
        }
        View bottomView = contentView.findViewById(R.id.func_kit_bottom_view);
        View bottomDividerView = contentView.findViewById(R.id.bottom_divider_view);

        foodNumView = contentView.findViewById(R.id.food_num_view);
        foodNumText = contentView.findViewById(R.id.food_num);
        ViewUtils2.setClickListener(contentView, R.id.tv_submit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submitting sends the whole shared menu under clientKey and then closes the
                // screen.
                RecipeSDK.onHandleAdd(clientKey, CalorieMenuManger.getInstance().menu);
                finish();
            }
        });
        // The bottom submit bar and its divider appear only outside check mode.
        ViewUtils2.setVisibility(checkMode ? View.GONE : View.VISIBLE, bottomDividerView, bottomView);
        addFoodIcon = contentView.findViewById(R.id.iv_add_food_icon);
        magicDividerView = contentView.findViewById(R.id.magic_calorie_divider_view);
        addLayout = contentView.findViewById(R.id.add_layout);
        addListView = contentView.findViewById(R.id.rv_add_list);
        ViewUtils2.setClickListener(contentView, R.id.iv_menu, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the picked-food popup. A visible popup closes, and a hidden one opens
                // only when at least one food is picked.
                if (addLayout == null) return;
                if (addLayout.getVisibility() == View.VISIBLE) {
                    ViewUtils2.setVisibility(View.GONE, addLayout);
                } else {
                    if (CalorieMenuManger.getInstance().getFoodCount() <= ZERO) return;
                    // The adapter and its layout manager are created once, on the first opening,
                    // and reused after that.
                    if (addListAdapter == null && getContext() != null) {
                        addListAdapter = new CalorieAddListAdapter(getContext());
                        if (addListView != null) {
                            addListView.setAdapter(addListAdapter);
                            addListView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                        }
                    }
                    CalorieMenu calorieMenu = CalorieMenuManger.getInstance().menu;
                    // A null menu gives an empty list, which leaves the adapter's earlier items in
                    // place.
                    List<CalorieMenuFood> items = calorieMenu != null ? calorieMenu.items : new ArrayList<>();
                    if (items != null && !items.isEmpty()) {
                        addListAdapter.setItems(items);
                        addListAdapter.notifyDataSetChanged();
                    }
                    ViewUtils2.setVisibility(View.VISIBLE, addLayout);
                }
            }
        });
        // Tapping the popup's backdrop closes it.
        ViewUtils2.setClickListener(contentView, R.id.add_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils2.setVisibility(View.GONE, addLayout);
            }
        });
        calorieText = contentView.findViewById(R.id.tv_recipe_food_calorie);
        searchHintView = contentView.findViewById(R.id.tv_recipe_search_hint);
        String searchHint = CommonUtils.getString(isSportMode() ? R.string.recipe_sport_search_hint : R.string.recipe_calorie_search_hint);
        if (searchHintView != null) {
            searchHintView.setText(searchHint);
        }
        bannerView = contentView.findViewById(R.id.banner_view);
        // A resource id of 0 hides the banner. Any other id is displayed, and taps on it go to
        // RecipeSDK.onBannerClick.
        if (bannerResId == ZERO) {
            ViewUtils2.setVisibility(View.GONE, bannerView);
        } else {
            ViewUtils2.setVisibility(View.VISIBLE, bannerView);
            if (bannerView != null) {
                bannerView.setImageResource(bannerResId);
            }
            View.OnClickListener bannerClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RecipeSDK.onBannerClick();
                }
            };
            if (bannerView != null) {
                bannerView.setOnClickListener(bannerClickListener);
            }
        }

        viewPager = contentView.findViewById(R.id.vp_calorie);
        magicIndicator = contentView.findViewById(R.id.magic_calorie);
        pagerAdapter = new CalorieListPagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        // Keeps one neighbouring page on each side alive.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setCurrentItem(ZERO);
        // The first callback keeps the tab indicator in step with swipes; the second passes page
        // changes to CalorieHomePageChangeListener, which gets this fragment.
        viewPager.registerOnPageChangeCallback(new MagicIndicatorPageCallback(magicIndicator));
        if (viewPager != null) {
            viewPager.registerOnPageChangeCallback(new CalorieHomePageChangeListener(this));
        }
        viewModel = BaseViewModel.createViewModel(this, CalorieHomeViewModel.class);
        // Results published by loadCalorieHomeData go to CalorieHomeObserver, which holds this
        // fragment, for as long as this fragment's lifecycle allows.
        viewModel.modelData.observe(this, new CalorieHomeObserver(this));
        // With no menu argument, a non-empty title starts a fresh CalorieMenu named after it,
        // while an empty title keeps whatever menu the manager already holds. A passed menu
        // replaces the shared one.
        if (menu == null) {
            CalorieMenuManger manger = CalorieMenuManger.getInstance();
            if (!TextUtils.isEmpty(title)) {
                manger.menu = new CalorieMenu();
                manger.menu.setName(title);
            }
        } else {
            CalorieMenuManger.getInstance().menu = menu;
        }
        // The badge and the total are drawn from the menu just set, before the change callback is
        // installed.
        refreshMenuBadge();
        refreshCalorieTotal();
        // Later changes to the shared menu reach this fragment through CalorieMenuChangeCallback.
        CalorieMenuManger.getInstance().callback = new CalorieMenuChangeCallback(this);
    }


    /**
     * 设置首页总卡路里
     */
    public final void refreshCalorieTotal() {
        // Returns early when the layout has no total view.
        if (calorieText == null) return;
        CalorieMenu calorieMenu = CalorieMenuManger.getInstance().menu;
        long totalCalorie = ZERO;
        // An invalid menu counts as 0. Otherwise each non-null item's getSumValue goes through
        // CommonUtils.toLongValue and is added, e.g. items converting to 120 and 80 give 200.
        if (!CommonUtils.isValid(calorieMenu)) {
            totalCalorie = ZERO;
        } else {
            List<CalorieMenuFood> items = calorieMenu.items;
            if (items != null && !items.isEmpty()) {
                for (CalorieMenuFood item : items) {
                    if (item == null) continue;
                    totalCalorie += CommonUtils.toLongValue(item.getSumValue());
                }
            }
        }
        SpanTextBuilder spanBuilder = new SpanTextBuilder();
        // The label is "运动" in sport mode and "午餐" otherwise, followed by the bold total, e.g. "午餐
        // 200千卡".
        spanBuilder.append(isSportMode() ? "运动  " : "午餐  ", 13, "#777777");
        spanBuilder.appendBold(totalCalorie + "千卡", 15, "#000000");
        SpannableStringBuilder spanValue = spanBuilder.build();
        if (calorieText != null) {
            calorieText.setText(spanValue);
        }
    }

    public final void showHomeData(CalorieHomeBean calorieHomeBean) {
        // An invalid bean shows the error view, whose retry button calls loadCalorieHomeData
        // again.
        if (!CommonUtils.isValid(calorieHomeBean)) {
            if (loadingLayout != null) {
                loadingLayout.showError();
            }
            return;
        }
        if (loadingLayout != null) {
            loadingLayout.showContent();
        }
        List<CalorieSortBean> sortList = calorieHomeBean.getSortList();
        int size = sortList.size();
        // Pages are rebuilt from scratch on each call, one per category, in sortList order.
        fragments.clear();
        // Each page gets the date then the title as its path, e.g. "3月05日/运动".
        String flurryPath = String.format("%s/%s", dateText, title);
        for (int index = ZERO; index <= size - 1; index++) {
            // Only the first page gets the preloaded food list; every other page gets null.
            CalorieListFragment calorieListFragment = CalorieListFragment.newInstance(sortList.get(index),
                    index == ZERO ? calorieHomeBean.getFoodList() : null,
                    checkMode,
                    flurryPath);
            fragments.add(calorieListFragment);
        }
        CommonNavigator navigator = new CommonNavigator(getActivity());
        // The pivot of 0.25 sets where the selected tab settles, a quarter of the row's width from
        // the left, when the tab row scrolls.
        navigator.setScrollPivotX(0.25f);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Captured from the enclosing call, so the tab count always matches the pages
                // built in that call.
                return size;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                RecipePagerTitleView pagerTitleView = new RecipePagerTitleView(context);
                pagerTitleView.setText(sortList.get(index).getName());
                pagerTitleView.setNormalColor(CommonUtils.getColor(R.color.recipe_color_666666));
                pagerTitleView.setSelectedColor(CommonUtils.getColor(R.color.recipe_color_black));
                pagerTitleView.setPadding(CommonUtils.dp(15), 0, CommonUtils.dp(15), 0);
                pagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (viewPager != null) {
                            // Tapping a tab moves the pager to the page with the same index.
                            viewPager.setCurrentItem(index);
                        }
                    }
                });
                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                RecipeLinePagerIndicator indicator = new RecipeLinePagerIndicator(context);
                // The same value is used for both colours and both gradient ends, so the line is
                // drawn in one colour.
                Integer color = -8160;
                indicator.setMode(2);
                indicator.setColors(color, color);
                indicator.setGradientColors(color, color);
                indicator.setLineHeight(CommonUtils.dp(3.5f));
                indicator.setLineWidth(CommonUtils.dp(30));
                indicator.setRoundRadius(CommonUtils.dp(1.75f));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                return indicator;
            }
        });
        if (magicIndicator != null) {
            magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
            magicIndicator.setNavigator(navigator);
        }
        // With one category or none, as in sport mode, the tab row and its divider are hidden.
        if (size <= 1) {
            ViewUtils2.setVisibility(View.GONE, magicIndicator, magicDividerView);
        } else {
            ViewUtils2.setVisibility(View.VISIBLE, magicIndicator, magicDividerView);
        }
        if (pagerAdapter != null) {
            // The adapter's list is cleared even when no pages were built, then the adapter is
            // notified so the pager redraws.
            pagerAdapter.fragments.clear();
            if (fragments != null && !fragments.isEmpty()) {
                // Replaces the adapter's own list with the new fragments, then refreshes the pager.
                pagerAdapter.fragments.addAll(fragments);
            }
            pagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void performDataRequest() {
        if (TextUtils.equals("运动", title)) {
            // sport mode has a single local category and does not load from the server
            CalorieHomeBean calorieHomeBean = new CalorieHomeBean();
            List<CalorieSortBean> sortList = new ArrayList<>();
            CalorieSortBean sortBean = new CalorieSortBean();
            sortList.add(sortBean);
            calorieHomeBean.setSortList(sortList);
            // The local bean goes straight to showHomeData, bypassing the view model; its single
            // default category leaves the tab row hidden.
            showHomeData(calorieHomeBean);
        } else {
            // Other modes load from the server; the result arrives later through the view model's
            // observer.
            if (viewModel != null) viewModel.loadCalorieHomeData();
        }
    }

    @Override
    public boolean isStatusDark() {
        return true;
    }

    @Override
    public int provideContentView() {
        // Check mode uses a layout of its own, so checkMode has to be set by onHandleArguments
        // before this is called.
        return checkMode ? R.layout.recipe_fragment_calorie_home_check :
                R.layout.recipe_fragment_calorie_home;
    }

    @Override
    public void onTitleBarClick(int viewId) {

    }

    /**
     * Redraws the count badge from the shared menu; it does nothing until onInitializeView has
     * found foodNumView.
     */
    public final void refreshMenuBadge() {
        if (foodNumView != null) {
            int foodCount = CalorieMenuManger.getInstance().getFoodCount();
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) foodNumView.getLayoutParams();
            // Counts from 0 to 9 get a fixed 16dp width and an oval. Larger counts get a rounded
            // rectangle as wide as the measured text plus 12dp, e.g. "12" gives its two-digit
            // width plus 12dp.
            if (foodCount >= 0 && foodCount <= 9) {
                params.width = CommonUtils.dp(16f);
            } else {
                params.width = (int) (foodNumText.getPaint().measureText(String.valueOf(foodCount)) + CommonUtils.dp(12f));
            }
            foodNumView.setLayoutParams(params);
            foodNumText.setText(String.valueOf(foodCount));
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(Color.parseColor("#ff0000"));
            if (foodCount >= 0 && foodCount <= 9) {
                drawable.setShape(GradientDrawable.OVAL);
            } else {
                drawable.setShape(GradientDrawable.RECTANGLE);
            }
            int dp19 = CommonUtils.dp(19f);
            // Eight equal radii round all four corners, which turns the rectangle into a pill; an
            // oval ignores the radii.
            drawable.setCornerRadii(new float[]{dp19, dp19, dp19, dp19, dp19, dp19, dp19, dp19});
            foodNumView.setBackground(drawable);
            // A count of 0 or less hides the badge, so the size and shape above only show for
            // positive counts.
            foodNumView.setVisibility(foodCount <= 0 ? View.GONE : View.VISIBLE);
        }
    }
}
