/*
 * Supplies the tab titles and gradient underline for the calorie detail navigator and handles tab
 * clicks. The titles and weights lists are parallel, built by CalorieDetailObserver with the fixed
 * first tab at index 0. A click selects the tab on the fragment's indicator and copies that tab's
 * title and weight into unitLabel and multiplier. It then rebinds the nutrients of the captured
 * detail bean for the chosen portion.
 */
package app.calorie.detail.callbacks;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import app.util.CommonUtils;

import com.jalnevia.func.base.widget.viewpager.RecipeLinePagerIndicator;
import com.jalnevia.func.base.widget.viewpager.RecipePagerTitleView;
import com.jalnevia.func.module.calorie.detail.CalorieDetailBean;
import com.jalnevia.func.module.calorie.detail.CalorieDetailFragment;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class DetailTabAdapter extends net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter {
    public final List titles;
    public final List weights;
    public final CalorieDetailBean detailBean;
    public final CalorieDetailFragment fragment;

    public DetailTabAdapter(CalorieDetailFragment fragment, List titles, List weights, CalorieDetailBean detailBean) {
        this.fragment = fragment;
        this.titles = titles;
        this.weights = weights;
        this.detailBean = detailBean;
    }

    @Override
    public int getCount() {
        // The tab count follows titles alone, so weights must have at least as many entries for
        // every tab click to find its weight.
        return this.titles.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        RecipeLinePagerIndicator indicator = new RecipeLinePagerIndicator(context);
        indicator.setMode(2);
        // The same two color values drive both the plain and the gradient settings.
        Integer startColor = Integer.valueOf(-160255);
        Integer endColor = Integer.valueOf(-45056);
        indicator.setColors(startColor, endColor);
        indicator.setGradientColors(startColor, endColor);
        // Sizes are given in dp and converted to pixels by CommonUtils.dp2px.
        indicator.setLineHeight(CommonUtils.dp2px(4.0f));
        indicator.setLineWidth(CommonUtils.dp2px(20.0f));
        indicator.setRoundRadius(CommonUtils.dp2px(4.0f));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        RecipePagerTitleView titleView = new RecipePagerTitleView(context);
        titleView.setText((CharSequence) this.titles.get(index));
        titleView.setNormalColor(Color.parseColor("#666666"));
        titleView.setSelectedColor(Color.parseColor("#222222"));
        titleView.setPadding(CommonUtils.dp2px(15.0f), 0, CommonUtils.dp2px(15.0f), 0);
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MagicIndicator magicIndicator = fragment.magicIndicator;
                // If the indicator view is gone, the click does nothing, and the nutrients are not
                // rebound.
                if (magicIndicator != null) {
                    magicIndicator.onPageSelected(index);
                    fragment.unitLabel = (String) titles.get(index);
                    // The tab's weight string becomes the multiplier, with "100.00" as
                    // valueOrDefault's fallback; for example, tapping index 0 sets it to "100".
                    fragment.multiplier = CommonUtils.valueOrDefault((String) weights.get(index), "100.00");
                    fragment.bindNutrients(detailBean);
                }
            }
        });
        return titleView;
    }
}
