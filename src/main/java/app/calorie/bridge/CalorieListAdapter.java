/*
 * Lists calorie items, either foods or sports, in a RecyclerView, and on a tap opens either a
 * detail page or a quantity dialog. The public fields sportMode, detailMode, mealType and
 * imageHost are read at bind and click time, so they must be set before rows are bound; sportMode
 * also picks the row layout. A tap builds the per-unit heat list and passes it, with the item, to
 * CalorieSelectListener through the dialog config.
 */
package app.calorie.bridge;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.calorie.select.CalorieSelectConfig;
import app.calorie.select.CalorieSelectDialog;
import app.recipe.client.util.SpanTextBuilder;
import app.recipe.client.util.ViewUtils2;
import app.util.CommonUtils;

import com.jalnevia.func.R;
import com.jalnevia.func.base.recyclerview.RecipeBaseRecyclerAdapter;
import com.jalnevia.func.base.recyclerview.RecipeBaseViewBinder;
import com.jalnevia.func.module.calorie.check.CalorieListItemBean;
import com.jalnevia.func.module.calorie.detail.CalorieDetailFragment;
import com.jalnevia.func.module.calorie.detail.CalorieQuantityHeatDetail;

import java.util.ArrayList;
import java.util.List;

public class CalorieListAdapter extends RecipeBaseRecyclerAdapter<RecipeBaseViewBinder<CalorieListItemBean>, CalorieListItemBean> {
    /**
     * True for exercise items. Units then become minutes with a 60-minute base, instead of grams
     * with a 100-gram base.
     */
    public boolean sportMode;

    /**
     * When true, a tap opens the food detail page, or does nothing for sports, instead of the add
     * dialog.
     */
    public boolean detailMode;

    public String mealType;

    /**
     * Prefix joined to each cover's relative URL, for the row icon, the dialog image and the menu
     * food image.
     */
    public String imageHost;
    public CalorieListAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    public RecipeBaseViewBinder<CalorieListItemBean> createViewHolder(View view, int viewType) {
        return new RecipeBaseViewBinder<CalorieListItemBean>(view) {
            public ImageView iconView;
            public TextView nameView;
            public TextView valueView;
            public TextView unitView;

            @Override
            public void initView() {
                iconView = (ImageView) getView(R.id.iv_icon);
                nameView = (TextView) getView(R.id.tv_name);
                valueView = (TextView) getView(R.id.tv_value);
                getView(R.id.divider_view);
                unitView = (TextView) getView(R.id.tv_unit);
            }

            @Override
            public void onBind(CalorieListItemBean itemBean) {
                // Invalid items are hidden rather than removed, so the adapter's positions stay
                // the same.
                if (!CommonUtils.isValid(itemBean)) {
                    ViewUtils2.setVisibility(View.GONE, itemView);
                    return;
                }
                ViewUtils2.setVisibility(View.VISIBLE, itemView);

                if (itemBean.getCover() != null) {
                    CommonUtils.loadImage(iconView, imageHost + itemBean.getCover().getUrl());
                }

                String name = itemBean.getName();
                if (nameView != null) {
                    nameView.setText(name);
                }

                SpanTextBuilder valueBuilder = new SpanTextBuilder();
                // Calories are formatted with 0 decimals and followed by the kilocalorie label.
                // The base amount beside them is 60 minutes or 100 grams.
                valueBuilder.append(CommonUtils.formatNumber(itemBean.getGalories(), 0), 15, "#ff5000");
                valueBuilder.append("千卡", 13, "#777777");
                SpannableStringBuilder valueText = valueBuilder.build();
                if (valueView != null) {
                    valueView.setText(valueText);
                }

                SpanTextBuilder unitBuilder = new SpanTextBuilder();
                unitBuilder.append(sportMode ? "60分钟" : "100克", 13, "#777777");
                SpannableStringBuilder unitText = unitBuilder.build();
                if (unitView != null) {
                    unitView.setText(unitText);
                }
            }

            @Override
            public void onItemClick(View v, CalorieListItemBean itemBean) {
                if (!CommonUtils.isValid(itemBean)) {
                    return;
                }

                // The standard entry always comes first: 100 grams, or 60 minutes, at the item's
                // calorie value. Any extra quantity details the item carries follow it.
                List<CalorieQuantityHeatDetail> heatDetails = new ArrayList<>();
                CalorieQuantityHeatDetail standDetail = new CalorieQuantityHeatDetail();
                standDetail.setName(sportMode ? "分钟" : "克");
                standDetail.setNum(sportMode ? "60.0" : "100.0");
                standDetail.setValue(itemBean.getGalories());
                heatDetails.add(standDetail);

                if (itemBean.getQuantityHeatDetail() != null && !itemBean.getQuantityHeatDetail().isEmpty()) {
                    heatDetails.addAll(itemBean.getQuantityHeatDetail());
                }

                if (detailMode) {
                    if (sportMode) {
                        return;
                    }

                    CalorieDetailFragment.open(itemBean.getId());
                } else {
                    if (sportMode) {
                        CommonUtils.trackEvent("jl_add_sport");
                    } else {
                        CommonUtils.trackEvent("jl_addfood");
                    }

                    CalorieSelectConfig config = new CalorieSelectConfig(2);
                    config.context = getContext();
                    // The listener gets this binder, the item and the same heatDetails list placed
                    // in the config, and builds the menu food when the user confirms.
                    config.listener = new CalorieSelectListener(CalorieListAdapter.this, this, itemBean, heatDetails);
                    int recipeMainColor = R.color.recipe_main_color;
                    CommonUtils.getColor(recipeMainColor);
                    CommonUtils.getColor(recipeMainColor);
                    config.mealType = mealType;
                    config.showImage = true;
                    config.name = itemBean.getName();
                    config.defaultNum = sportMode ? 60 : 100;
                    config.imageUrl = itemBean.getCover() == null ? "" : imageHost + itemBean.getCover().getUrl();

                    SpanTextBuilder builder = new SpanTextBuilder();
                    builder.append(CommonUtils.formatNumber(itemBean.getGalories(), 0), 14, "#ff0000");
                    builder.append("千卡/100克", 14, "#999999");
                    builder.build();
                    // Calories per single gram or minute, computed from the whole-number string
                    // that formatNumber produces. For a value of "250" this gives 250 / 100 = 2.5
                    // per gram, or 250 / 60 ≈ 4.17 per minute in sport mode.
                    config.caloriePerUnit = CommonUtils.parseLong(CommonUtils.formatNumber(itemBean.getGalories(), 0)) / (sportMode ? 60f : 100f);
                    config.heatDetails = heatDetails;

                    config.unit = sportMode ? "分钟" : "克";

                    new CalorieSelectDialog(config).show();
                }
            }
        };
    }

    @Override
    public int getLayoutRes(int viewType) {
        return sportMode ? R.layout.recipe_item_calorie_sport_list : R.layout.recipe_item_calorie_list;
    }
}
