/*
 * Renders a loaded calorie detail into the fragment's views when the view model reports a result.
 * The StatusResource must carry the first status constant and a non-null CalorieDetail; otherwise
 * nothing changes. The detail bean fills the title, icon, value, GI and GL figures and the
 * comparison block. When quantity entries exist, it also builds a tab navigator whose
 * DetailTabAdapter later changes the fragment's unit and multiplier and rebinds the nutrients.
 * Each fragment view field may be null, so each is checked before use.
 */
package app.calorie.detail.callbacks;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.recipe.client.util.SpanTextBuilder;
import app.recipe.client.util.ViewUtils2;
import app.recipe.viewmodel.StatusResource;
import app.util.CommonUtils;

import com.jalnevia.func.module.calorie.detail.CalorieDetail;
import com.jalnevia.func.module.calorie.detail.CalorieDetailBean;
import com.jalnevia.func.module.calorie.detail.CalorieDetailFragment;
import com.jalnevia.func.module.calorie.detail.CalorieQuantityHeatDetail;

import java.util.ArrayList;
import java.util.Objects;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public final class CalorieDetailObserver implements Observer {
    public final CalorieDetailFragment fragment;

    public CalorieDetailObserver(CalorieDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        CalorieDetailFragment fragment = this.fragment;
        StatusResource resource = (StatusResource) obj;
        Objects.requireNonNull(fragment);
        // A null resource or any other status ordinal leaves the screen unchanged; no error status
        // is handled here.
        if (resource != null && resource.status.ordinal() == 0) {
            CalorieDetail calorieDetail = (CalorieDetail) resource.data;
            if (CommonUtils.isNotNull(calorieDetail)) {
                // The whole detail is stored on the fragment before any view is bound, so later
                // handlers can read it.
                fragment.detail = calorieDetail;
                CalorieDetailBean detail = calorieDetail.getDetail();
                TextView titleView = fragment.titleView;
                String title = detail.getName();
                if (titleView != null) {
                    titleView.setText(title);
                }

                CommonUtils.loadImage(fragment.iconView, detail.getImgUrl());
                TextView nameView = fragment.nameView;
                String name = detail.getName();
                if (nameView != null) {
                    nameView.setText(name);
                }

                TextView valueView = fragment.valueView;
                SpanTextBuilder spanBuilder = new SpanTextBuilder();
                // The calorie text comes from getRealGaloriesStr for the fragment's unitType,
                // drawn at size 20; the fixed suffix after it uses size 16, and both are #222222.
                spanBuilder.appendText(detail.getRealGaloriesStr(fragment.unitType), 20, "#222222");
                spanBuilder.append("/100\u514b", 16, "#222222");
                SpannableStringBuilder valueText = spanBuilder.build();
                if (valueView != null) {
                    valueView.setText(valueText);
                }

                // With no quantity entries, the indicator is hidden (8 is View.GONE) and no
                // navigator is built.
                if ((detail.getQuantityHeatDetail() == null) || detail.getQuantityHeatDetail().isEmpty()) {
                    ViewUtils2.setVisibility(8, fragment.magicIndicator);
                } else {
                    // titles and weights are parallel lists, and DetailTabAdapter reads index i of
                    // both when tab i is clicked. Slot 0 is always the fixed first tab with weight
                    // "100"; for example, two non-null quantity entries give three tabs.
                    ArrayList titles = new ArrayList<>();
                    titles.add("\u6bcf100\u514b");
                    ArrayList weights = new ArrayList<>();
                    weights.add("100");
                    if ((detail.getQuantityHeatDetail() != null) && !detail.getQuantityHeatDetail().isEmpty()) {
                        for (CalorieQuantityHeatDetail heatDetail : detail.getQuantityHeatDetail()) {
                            // A null entry is skipped in both lists at once, which keeps the two
                            // lists aligned.
                            if (CommonUtils.isNotNull(heatDetail)) {
                                weights.add(heatDetail.getNum());
                                titles.add(heatDetail.getName());
                            }
                        }
                    }

                    CommonNavigator commonNavigator = new CommonNavigator(fragment.getActivity());
                    commonNavigator.setScrollPivotX(0.25f);
                    commonNavigator.setAdapter(new DetailTabAdapter(fragment, titles, weights, detail));
                    FrameLayout frameLayout = fragment.magicIndicator;
                    if (frameLayout != null) {
                        // The navigator is installed only if the indicator view exists; otherwise
                        // it is simply dropped.
                        frameLayout.setBackgroundColor(Color.parseColor("#ffffff"));
                        fragment.magicIndicator.setNavigator(commonNavigator);
                    }
                }

                // Nutrients are bound with whatever unit and multiplier the fragment holds now; a
                // tab click rebinds them later.
                fragment.bindNutrients(detail);
                TextView giValueView = fragment.giValueView;
                // GI and GL are both passed through formatNumber with 1 as the second argument.
                String giValue = CommonUtils.formatNumber(detail.getGi(), 1);
                if (giValueView != null) {
                    giValueView.setText(giValue);
                }

                TextView giNoteView = fragment.giNoteView;
                String giNote = detail.getGiNote();
                if (giNoteView != null) {
                    giNoteView.setText(giNote);
                }

                TextView glValueView = fragment.glValueView;
                String glValue = CommonUtils.formatNumber(detail.getgL(), 1);
                if (glValueView != null) {
                    glValueView.setText(glValue);
                }

                TextView glNoteView = fragment.glNoteView;
                String glNote = detail.getgLNote();
                if (glNoteView != null) {
                    glNoteView.setText(glNote);
                }

                // The comparison view, its divider and its title are shown (0 is View.VISIBLE)
                // only when a compare object exists, and are hidden otherwise.
                if (CommonUtils.isNotNull(detail.getCompare())) {
                    CommonUtils.loadImage(fragment.heatIconView, detail.getCompare().getImageUrl(detail.getImageHost()));
                    TextView heatNameView = fragment.heatNameView;
                    String multiStr = detail.getCompare().getMultiStr();
                    if (heatNameView != null) {
                        heatNameView.setText(multiStr);
                    }

                    TextView heatSummaryValueView = fragment.heatSummaryValueView;
                    // getMultiValue is given the food name, so the summary text depends on it.
                    String multiValue = detail.getCompare().getMultiValue(detail.getName());
                    if (heatSummaryValueView != null) {
                        heatSummaryValueView.setText(multiValue);
                    }

                    ViewUtils2.setVisibility(0, fragment.heatView, fragment.heatDividerView, fragment.heatViewTitle);
                } else {
                    ViewUtils2.setVisibility(8, fragment.heatView, fragment.heatDividerView, fragment.heatViewTitle);
                }

                // The raw quantity list is passed on, and it may be null or empty.
                fragment.bindHeatDetails(detail.getQuantityHeatDetail());
                fragment.nutrient = detail.getNutrient();
            }
        }
    }
}
