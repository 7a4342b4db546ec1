/*
 * Shows the calorie and nutrient detail page for one food item identified by an id string. open()
 * starts the fragment inside RecipeSdkHostActivity with that id, and onHandleArguments stores it.
 * onInitializeView binds the views, wires the click handlers and creates the view model, whose
 * data CalorieDetailObserver watches. performDataRequest fetches the detail on an IO thread and
 * passes the result or error to consumers built on that view model, so it does nothing until
 * onInitializeView has run. The bind methods, the title-bar unit toggle and the nutrients-page
 * launcher all read the public fields detail, nutrient, unitLabel, multiplier and unitType.
 */
package com.jalnevia.func.module.calorie.detail;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.util.CommonUtils;
import app.calorie.detail.callbacks.CalorieDetailObserver;
import app.calorie.detail.callbacks.DetailResponseConsumer;
import app.calorie.detail.callbacks.NoNetWorkConsumer;
import app.recipe.bundle.BundleHolder;
import app.calorie.kit.network.ApiClient;
import app.recipe.client.util.SpanTextBuilder;
import app.recipe.client.util.ViewUtils2;

import com.jalnevia.func.R;
import com.jalnevia.func.RecipeSDK;
import com.jalnevia.func.base.activity.RecipeSdkHostActivity;
import com.jalnevia.func.base.fragment.FuncKitSimpleTitleFragment;
import com.jalnevia.func.base.viewmodel.BaseViewModel;
import com.jalnevia.func.base.widget.bubble.FuncKitBubbleView;
import com.jalnevia.func.http.IFuncKitService;
import com.jalnevia.func.module.calorie.detail.nutrients.CalorieNutrientsFragment;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CalorieDetailFragment extends FuncKitSimpleTitleFragment {

    /**
     * 标题
     */
    public TextView titleView;
    /**
     * 图标
     */
    public ImageView iconView;
    /**
     * 名称
     */
    public TextView nameView;
    /**
     * 值
     */
    public TextView valueView;
    /**
     * 指示器
     */
    public MagicIndicator magicIndicator;
    /**
     * 营养成分表单位
     */
    public TextView nutrientsUnitView;
    /**
     * 热量
     */
    public TextView heatValueView;
    /**
     * 热量描述
     */
    public TextView heatNoteView;
    /**
     * 蛋白质
     */
    public TextView proteinValueView;
    /**
     * Each note view below a value receives the nutrient's note text, or an empty string when that
     * nutrient is missing; fiber has no note view, so bindNutrients passes null for it.
     */
    public TextView proteinNoteView;
    /**
     * 脂肪
     */
    public TextView fatValueView;
    public TextView fatNoteView;
    /**
     * 碳水化合物
     */
    public TextView carbohydrateValueView;
    public TextView carbohydrateNoteView;
    /**
     * 纤维素
     */
    public TextView fiberValueView;
    /**
     * GI值
     */
    public TextView giValueView;
    public TextView giNoteView;
    /**
     * GL值
     */
    public TextView glValueView;
    public TextView glNoteView;


    /**
     * Read by onTitleBarClick to redraw the energy values after a unit toggle; nothing is redrawn
     * unless CommonUtils.isValid accepts it.
     */
    public CalorieDetail detail;
    /**
     * Put into the nutrients-page bundle exactly as held at click time, so a null here reaches
     * CalorieNutrientsFragment as null.
     */
    public CalorieNutrientBean nutrient;
    /**
     * 当前克数对应的单位
     */
    public String unitLabel = "每100克";
    /**
     * 默认展示的是100克
     */
    public float multiplier = 1.0f;
    /**
     * 热量单位
     */
    public int unitType;
    //-------------------热量信息栏view
    public View heatView;
    public View heatDividerView;
    public ImageView heatIconView;
    public TextView heatNameView;
    public TextView heatSummaryValueView;
    /**
     * Holds one inflated row per valid CalorieQuantityHeatDetail; bindHeatDetails clears it first,
     * so binding again after a unit toggle replaces the rows instead of appending duplicates.
     */
    public LinearLayout heatListView;
    public TextView heatViewTitle;
    //----------------------------

    /**
     * id
     */
    public String calorieId;
    /**
     * 页面ViewModel
     */
    public CalorieDetailViewModel viewModel;

    /**
     * Stores the id under the key "id", the same key onHandleArguments reads, and starts the host
     * activity from RecipeSDK.getContext() rather than from a caller's activity.
     */
    public static void open(String id) {
        BundleHolder bh = BundleHolder.empty();
        bh.bundle.putString("id", id);
        RecipeSdkHostActivity.start(RecipeSDK.getContext(), CalorieDetailFragment.class, false, bh.bundle);
    }

    @Override
    public int provideContentView() {
        return R.layout.recipe_fragment_calorie_detail;
    }

    @Override
    public void onHandleArguments(@NonNull Bundle bundle) {
        // Falls back to an empty string, so a missing argument sends an empty id to the service
        // instead of null.
        calorieId = bundle.getString("id", "");
    }

    @Override
    public void onInitializeView(View rootView) {
        super.onInitializeView(rootView);
        // The title bar may be absent, so styling of its right button and title is guarded; the
        // title text is drawn with fake bold.
        if (titleBar != null) {
            TextView tvRight = titleBar.getRightBtn();
            ViewUtils2.setTextSizeAndColor(tvRight, CommonUtils.dp2px(15.0F), CommonUtils.getColor(R.color.recipe_color_black));
            titleView = titleBar.getTitleView();
            ViewUtils2.setTextSizeAndColor(titleView, CommonUtils.dp2px(17.0F), CommonUtils.getColor(R.color.recipe_color_black));
            if (titleView != null && titleView.getPaint() != null) {
                titleView.getPaint().setFakeBoldText(true);
            }
        }
        this.iconView = rootView.findViewById(R.id.iv_icon);
        this.nameView = rootView.findViewById(R.id.tv_name);
        this.valueView = rootView.findViewById(R.id.tv_value);
        this.magicIndicator = rootView.findViewById(R.id.magic_calorie);
        this.nutrientsUnitView = rootView.findViewById(R.id.tv_nutrients_unit);
        this.heatValueView = rootView.findViewById(R.id.tv_heat_value);
        this.heatNoteView = rootView.findViewById(R.id.tv_heat_note);
        this.proteinValueView = rootView.findViewById(R.id.tv_protein_value);
        this.proteinNoteView = rootView.findViewById(R.id.tv_protein_note);
        this.fatValueView = rootView.findViewById(R.id.tv_fat_value);
        this.fatNoteView = rootView.findViewById(R.id.tv_fat_note);
        this.carbohydrateValueView = rootView.findViewById(R.id.tv_carbohydrate_value);
        this.carbohydrateNoteView = rootView.findViewById(R.id.tv_carbohydrate_note);
        this.fiberValueView = rootView.findViewById(R.id.tv_fiber_value);
        // Values are read when the link is tapped, so the nutrients page opens with the current
        // unit type and multiplier under the keys bean, unit, multiply and type.
        ViewUtils2.setOnClickListener(rootView, R.id.tv_nutrients_more, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BundleHolder bh = BundleHolder.empty();
                bh.bundle.putSerializable("bean", nutrient);
                bh.bundle.putString("unit", unitLabel);
                bh.bundle.putSerializable("multiply", Float.valueOf(multiplier));
                bh.bundle.putInt("type", unitType);
                RecipeSdkHostActivity.start(RecipeSDK.getContext(), CalorieNutrientsFragment.class, false, bh.bundle);
            }
        });
        this.giValueView = rootView.findViewById(R.id.tv_gi_value);
        this.giNoteView = rootView.findViewById(R.id.tv_gi_note);
        this.glNoteView = rootView.findViewById(R.id.tv_gl_note);
        this.glValueView = rootView.findViewById(R.id.tv_gl_value);
        // The GI and GL help links each open a bubble anchored on the tapped view, each with its
        // own explanatory string.
        ViewUtils2.setOnClickListener(rootView, R.id.tv_gi_help, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CalorieDetailFragment.showHelpBubble(CalorieDetailFragment.this, view,
                        CommonUtils.getString(R.string.func_kit_calorie_detail_gi_text));
            }
        });
        ViewUtils2.setOnClickListener(rootView, R.id.tv_gl_help, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CalorieDetailFragment.showHelpBubble(CalorieDetailFragment.this, view,
                        CommonUtils.getString(R.string.func_kit_calorie_detail_gl_text));
            }
        });

        this.heatView = rootView.findViewById(R.id.tv_heat_view);
        this.heatDividerView = rootView.findViewById(R.id.heat_divider_view);
        this.heatIconView = rootView.findViewById(R.id.iv_heat_icon);
        this.heatNameView = rootView.findViewById(R.id.tv_heat_name);
        this.heatSummaryValueView = rootView.findViewById(R.id.tv_h_value);
        this.heatListView = rootView.findViewById(R.id.heat_list_view);
        rootView.findViewById(R.id.tv_heat_view_title_divider_view);
        this.heatViewTitle = rootView.findViewById(R.id.tv_heat_view_title);

        // The view model is created only here, so performDataRequest does nothing until this
        // method has run; its data is observed with this fragment as owner.
        viewModel = BaseViewModel.obtain(this, CalorieDetailViewModel.class);
        viewModel.data.observe(this, new CalorieDetailObserver(this));
    }

    @Override
    public void performDataRequest() {
        if (viewModel != null) {
            viewModel.startLoading();
            // The request runs on Schedulers.io, and results and errors are delivered on the
            // Android main thread; success goes to DetailResponseConsumer, any error to
            // NoNetWorkConsumer.
            ApiClient.getInstance().create(IFuncKitService.class).getCalorieDetailData(calorieId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DetailResponseConsumer(viewModel), new NoNetWorkConsumer(viewModel));
        }
    }

    @Override
    public void onTitleBarClick(int i) {
        // Only click code 2 toggles the energy unit; every other code is ignored.
        if (i == 2) {
            // Flips between 0 and 1: starting from the default 0, successive taps give 1, 0, 1.
            unitType = 1 - unitType;

            TextView rightButton = titleBar.getRightBtn();
            // After the flip, 0 selects the kilo_joule string and 1 the kilo_calorie string for
            // the button label; with no SDK context the label is cleared.
            final int strId = unitType == 0 ? R.string.func_kit_calorie_kilo_joule : R.string.func_kit_calorie_kilo_calorie;
            if (rightButton != null) {
                rightButton.setText(RecipeSDK.getContext() != null
                        ? RecipeSDK.getContext().getResources().getString(strId, new Object[0]) : "");
            }

            // 更新数据相关
            CalorieDetail currentCalorieDetail = detail;
            // Without a valid detail only the button label changes; otherwise the energy displays
            // and per-portion rows are redrawn, while protein, fat and the other values stay as
            // they are, because none of them depends on unitType.
            if (CommonUtils.isValid(currentCalorieDetail)) {
                CalorieDetailBean detail = currentCalorieDetail.getDetail();
                String singleNunValue = detail.getRealGaloriesStr(unitType);
                SpanTextBuilder spanTextBuilder = new SpanTextBuilder();
                spanTextBuilder.appendPrimary(singleNunValue, 20, "#222222");
                // The headline value is always per 100 grams and ignores multiplier, unlike the
                // nutrient-table energy below, which is scaled.
                spanTextBuilder.append("/100克", 16, "#222222");
                SpannableStringBuilder valueSpan = spanTextBuilder.build();
                if (valueView != null) {
                    valueView.setText(valueSpan);
                }
                // 营养表
                CalorieNutrientBean nutrientBean = detail.getNutrient();
                // A missing nutrient table becomes an empty bean, whose null calory makes the
                // energy cell "--" before unit formatting.
                if (nutrientBean == null) {
                    nutrientBean = new CalorieNutrientBean();
                }
                String nutritionValue = (nutrientBean.getCalory() != null) ? nutrientBean.getCalory().getRealValue(multiplier) : "--";
                nutritionValue = CommonUtils.formatEnergy(unitType, nutritionValue);
                if (heatValueView != null) {
                    heatValueView.setText(nutritionValue);
                }
                final List<CalorieQuantityHeatDetail> quantityHeatDetail = detail.getQuantityHeatDetail();
                bindHeatDetails(quantityHeatDetail);
            }
        }
    }

    /**
     * 绑定营养表
     */
    public final void bindNutrients(CalorieDetailBean detail) {
        // Null inputs are replaced by empty beans, so any nutrient the data omits shows "--" with
        // an empty note instead of failing.
        if (detail == null) {
            detail = new CalorieDetailBean();
        }
        CalorieNutrientBean nutrientBean = detail.getNutrient();
        if (nutrientBean == null) {
            nutrientBean = new CalorieNutrientBean();
        }
        String unitText = unitLabel;
        if (nutrientsUnitView != null) {
            nutrientsUnitView.setText(unitText);
        }
        // Energy is scaled by multiplier before unit formatting; with the default multiplier 1.0
        // and a calory value of "50", CommonUtils.multiply receives "50" and "1.0", and its result
        // (or "--" when calory is absent) goes to formatEnergy with the current unitType.
        String nutritionValue = (nutrientBean.getCalory() != null) ? nutrientBean.getCalory().getRealValue(multiplier) : "--";
        nutritionValue = CommonUtils.formatEnergy(unitType, nutritionValue);
        if (heatValueView != null) {
            heatValueView.setText(nutritionValue);
        }
        String nutritionNoteValue = (nutrientBean.getCalory() != null) ? nutrientBean.getCalory().getNote() : "";
        if (heatNoteView != null) {
            heatNoteView.setText(nutritionNoteValue);
        }

        // 蛋白质
        CalorieNutrientDetailBean protein = nutrientBean.getProtein();
        bindNutrientItem(proteinValueView, proteinNoteView, protein);
        // 脂肪
        CalorieNutrientDetailBean fat = nutrientBean.getFat();
        bindNutrientItem(fatValueView, fatNoteView, fat);
        // 碳水
        CalorieNutrientDetailBean carbohydrate = nutrientBean.getCarbohydrate();
        bindNutrientItem(carbohydrateValueView, carbohydrateNoteView, carbohydrate);
        // 纤维
        CalorieNutrientDetailBean fiberDietary = nutrientBean.getFiberDietary();
        // Fiber has only a value view, so null is passed for the note and bindNutrientItem skips
        // it.
        bindNutrientItem(fiberValueView, null, fiberDietary);
    }

    /**
     * Rebuilds the per-portion energy list from scratch; a null or empty list hides the list and
     * its divider, leaving any old rows in place but invisible.
     */
    public final void bindHeatDetails(List<CalorieQuantityHeatDetail> quantityHeatDetail) {
        if (quantityHeatDetail == null || quantityHeatDetail.isEmpty()) {
            ViewUtils2.setVisibility(View.GONE, heatListView, heatDividerView);
        } else {
            if (heatListView != null) {
                heatListView.removeAllViews();
            }
            LayoutInflater layoutInflater = LayoutInflater.from(getContext());
            // -1 is MATCH_PARENT width; each row is 45dp tall with 15dp side margins, and the same
            // params object is passed for every row.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, CommonUtils.dp2px(45.0F));
            params.leftMargin = CommonUtils.dp2px(15.0F);
            params.rightMargin = CommonUtils.dp2px(15.0F);
            for (CalorieQuantityHeatDetail quantityHeatDetail1 : quantityHeatDetail) {
                if (CommonUtils.isValid(quantityHeatDetail1)) {
                    // Inflated without a parent, so the row's size comes from params when it is
                    // added.
                    final View view = layoutInflater.inflate(R.layout.recipe_item_calorie_detail_heat, null);
                    if (view != null) {
                        TextView nameView = view.findViewById(R.id.tv_name);
                        // The local names cross over: unitView is the tv_value view and receives
                        // the energy, while valueView is the tv_unit view and receives the gram
                        // amount.
                        TextView unitView = view.findViewById(R.id.tv_value);
                        TextView valueView = view.findViewById(R.id.tv_unit);

                        String name = quantityHeatDetail1.getName();
                        // The name gets a literal "1" prefix, so a name X displays as "1X".
                        ViewUtils2.setFormattedText(nameView, "1%s", name);
                        // The amount comes from CommonUtils.parseNumber with 0 as its second
                        // argument and is followed by 克.
                        ViewUtils2.setFormattedText(valueView, "%s克", CommonUtils.parseNumber(quantityHeatDetail1.getNum(), 0));
                        String value = quantityHeatDetail1.getValue();
                        // Energy text follows the current unitType, which is why onTitleBarClick
                        // calls this method again after a toggle.
                        String v = CommonUtils.formatEnergyValue(unitType, value, 0);
                        ViewUtils2.setFormattedText(unitView, "%s", v);
                        if (heatListView != null) {
                            heatListView.addView(view, params);
                        }
                    }
                }
            }
            ViewUtils2.setVisibility(View.VISIBLE, heatListView);
        }
    }

    /**
     * 绑定营养表子Item
     */
    public final void bindNutrientItem(TextView valueTextView, TextView noteTextView, CalorieNutrientDetailBean nutrientDetail) {
        // A missing nutrient shows "--" with an empty note; otherwise the value is scaled by
        // multiplier and followed by the nutrient's unit through getRealValueStr.
        String value = (nutrientDetail != null) ? nutrientDetail.getRealValueStr(multiplier) : "--";
        if (valueTextView != null) {
            valueTextView.setText(value);
        }

        String note = (nutrientDetail != null) ? nutrientDetail.getNote() : "";
        if (noteTextView != null) {
            noteTextView.setText(note);
        }
    }

    /**
     * 显示帮助提示框
     */
    public static void showHelpBubble(CalorieDetailFragment fragment, View anchor, String text) {
        // A context is needed to inflate the layouts and an anchor to position against; without
        // either, nothing is shown.
        if (fragment.getContext() == null || anchor == null) {
            return;
        }
        int x;
        FuncKitBubbleView bubbleView;
        View helpTextView;
        int[] location = new int[2];
        anchor.getLocationInWindow(location);

        bubbleView = (FuncKitBubbleView) LayoutInflater.from(fragment.getContext()).inflate(R.layout.recipe_layout_calorie_gi_popup, null);
        if (fragment.getContext() != null) {
            helpTextView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.recipe_item_calorie_gi_text, null);
            // maxWidth holds 30dp, which is subtracted from the screen width to size the help
            // text: if dp2px(30) gives 90 on a 1080-pixel-wide screen, the text is 990 pixels
            // wide.
            int maxWidth = CommonUtils.dp2px(30.0F);
            Context context = fragment.getContext();
            int screenWidth;
            if (context != null) {
                try {
                    DisplayMetrics metrics = new DisplayMetrics();
                    ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
                    screenWidth = metrics.widthPixels;
                } catch (Exception e) {
                    e.printStackTrace();
                    screenWidth = 0;
                }
            } else {
                screenWidth = 0;
            }
            int maxWidth1 = screenWidth - maxWidth;
            helpTextView.setLayoutParams(new ViewGroup.LayoutParams(maxWidth1, ViewGroup.LayoutParams.WRAP_CONTENT));
            ViewUtils2.setText(helpTextView, R.id.tv_note, text);
        } else {
            helpTextView = null;
        }
        // Any children from the popup layout are removed, so the bubble holds only the help text
        // view.
        bubbleView.removeAllViews();
        if (helpTextView != null) {
            bubbleView.addView(helpTextView);
        }

        // Measured with unspecified size constraints, so the bubble has dimensions before show is
        // called.
        bubbleView.measure(0, 0);

        // x是箭头的中心点坐标
        x = location[0] + CommonUtils.dp2px(17.5f);
        bubbleView.arrowX = x;
        bubbleView.show(anchor, 0, Gravity.TOP);
    }

    @Override
    public boolean isStatusDark() {
        return true;
    }
}
