/*
 * Shows the recommended meals for one day of the plan in use. refreshRecipeList reads
 * AppState.usingPlan and picks the day at selectedDayPosition. It filters that day's meals by the
 * plan's skip_diet mode and builds one equal-width tab per meal. It then hands up to three recipes
 * of the selected tab to the adapter, and updateTotalHeat totals their heat. The selected tab
 * lives in the day model's selPosition, and each tap rebuilds the whole tab row. initView hands
 * adapter child clicks, the see-more text, the VIP image and three bus events to listener objects
 * that each take this fragment.
 */
package com.ralredex.dietplan.module.main.time.guide

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import app.state.AppState
import app.ui.food.recommend.listener.FoodRecommendIndexResetObserver
import app.ui.food.recommend.listener.FoodRecommendItemChildClickListener
import app.ui.food.recommend.listener.FoodRecommendRefreshObserver
import app.ui.food.recommend.listener.FoodRecommendSeeMoreListener
import app.ui.food.recommend.listener.FoodRecommendVipClickListener
import app.ui.food.recommend.listener.FoodRecommendVipLayerObserver

import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralredex.dietplan.R
import com.ralredex.dietplan.base.BaseFragment
import com.ralredex.dietplan.repository.bean.DietRecipeItemBean

class FoodRecommendFragment : BaseFragment() {
    /**
     * The RecyclerView gets this adapter only in lazyLoad, but refreshRecipeList fills the adapter
     * whether or not it is attached yet.
     */
    val adapter = DietPlanGuidelinesAdapter()
    /**
     * At -1 no day matches, because getOrNull(-1) returns null, so refreshRecipeList leaves the
     * tabs empty and hides the list until a real index is set.
     */
    var selectedDayPosition = -1
    /**
     * Type of the meal behind the selected tab, or -1 when no meal is selected.
     */
    var selectedItemType = -1
    /**
     * The full recipe list of the selected meal; the adapter is given at most its first three
     * entries.
     */
    var selectedRecipes: ArrayList<DietRecipeItemBean>? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_food_recommend
    }

    /**
     * Each time the fragment becomes visible, the VIP layer image is hidden and the content layout
     * is shown; becoming hidden changes nothing here.
     */
    override fun onVisibilityChanged(isVisible: Boolean, force: Boolean) {
        if (isVisible) {
            requireView().findViewById<View>(R.id.ystjVipLayerImg).visibility = View.GONE
            requireView().findViewById<View>(R.id.ystjLayout).visibility = View.VISIBLE
        }

    }

    override fun lazyLoad() {
        requireView().findViewById<RecyclerView>(R.id.rv_guidelines_list).adapter = adapter
    }

    override fun initView(view: View) {
        adapter.setOnItemChildClickListener(FoodRecommendItemChildClickListener(this))
        requireView().findViewById<TextView>(R.id.tv_see_more).setOnClickListener(FoodRecommendSeeMoreListener(this))

        // Each observer is bound to this fragment as lifecycle owner and reacts only to posts
        // under the exact same event name.
        LiveEventBus.get<Any>("pay_success").observe(this, FoodRecommendVipLayerObserver(this))
        LiveEventBus.get<Any>("start_plan").observe(this, FoodRecommendIndexResetObserver(this))
        LiveEventBus.get<Any>("bus_edit_recipe_recommend").observe(this, FoodRecommendRefreshObserver(this))
        requireView().findViewById<ImageView>(R.id.ystjVipLayerImg).setOnClickListener(FoodRecommendVipClickListener(this))
    }
    /**
     * Sums heat over adapter.data, which holds only the recipes shown, not all of selectedRecipes.
     * For example, if five recipes exist and the three shown have heat 200, 150 and 100, the text
     * reports 450.
     */
    fun updateTotalHeat() {
        var totalHeat = 0
        for (item in adapter.data) { totalHeat += item.heat }

        requireView().findViewById<TextView>(R.id.tv_total_plan_heat).text = "计划摄入${totalHeat}千卡"
    }

    fun refreshRecipeList() {
        // The old tabs are removed first so that repeated calls, including the rebuild on each tab
        // tap, never stack duplicate tabs.
        requireView().findViewById<LinearLayout>(R.id.ll_recipe_list).removeAllViews()
        val dataBean = AppState.usingPlan
        val weekList = dataBean?.day_recipe_recommend
        // A missing plan, a missing week list or an index out of range all yield a null day. A
        // null day then gives a null meal list.
        val weekModel = if (dataBean != null && weekList != null) weekList.getOrNull(selectedDayPosition) else null
        // Drop the meals that the plan's skip_diet mode leaves out
        val dataList = weekModel?.items?.filter {
            // When reason is true, the meal is dropped. Modes 1 and 2 drop type 1 and type 3
            // respectively. Modes 3, 4 and 5 keep only type 1, 2 or 3, and any other value keeps
            // every meal. For example, types [1, 2, 3] with skip_diet 4 leave only [2].
            val reason = when (dataBean?.skip_diet) {
                1 -> it.type == 1
                2 -> it.type == 3
                3 -> it.type != 1
                4 -> it.type != 2
                5 -> it.type != 3
                else -> false
            }

            !reason
        }

        // The recipe list is hidden when the filtered meals are null or empty, and shown
        // otherwise.
        requireView().findViewById<RecyclerView>(R.id.rv_guidelines_list).isVisible = !dataList.isNullOrEmpty()
        dataList?.forEachIndexed { i, recipe ->
            val view = LayoutInflater.from(context).inflate(R.layout.item_food_recommend, null) as LinearLayout
            val tvMealName = view.findViewById<TextView>(R.id.tv_meal_name)

            tvMealName.text = recipe.name

            // A tap on a different tab stores its index and rebuilds the tabs and the adapter
            // contents; a tap on the already selected tab does nothing.
            view.setOnClickListener {
                val position = weekModel!!.selPosition
                if (position != i) {
                    weekModel.selPosition = i
                    refreshRecipeList()
                }
            }

            val vSjx = view.findViewById<View>(R.id.sjxView)
            // selPosition indexes the filtered list, not the day's full item list. The selected
            // tab gets a bold, selected title and a visible indicator. Other tabs use INVISIBLE,
            // so their indicator still takes up space and the row keeps its height.
            if (weekModel!!.selPosition == i) {
                vSjx.isVisible = true
                tvMealName.typeface = Typeface.DEFAULT_BOLD
                tvMealName.isSelected = true
            } else {
                vSjx.visibility = View.INVISIBLE
                tvMealName.typeface = Typeface.DEFAULT
                tvMealName.isSelected = false
            }

            // Width 0 with weight 1 splits the row evenly, so three meals get a third each.
            requireView().findViewById<LinearLayout>(R.id.ll_recipe_list).addView(view, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                weight = 1f
            })

        }

        // If selPosition is past the end of the filtered list, getOrNull returns null. This
        // happens, for example, at index 2 when filtering leaves two meals. In that case no
        // recipes are shown and the type falls back to -1.
        val weekRecommendItem = if (dataList == null) null else dataList.getOrNull(weekModel?.selPosition ?: 0)

        selectedRecipes = weekRecommendItem?.recipe
        selectedItemType = weekRecommendItem?.type ?: -1
        // A meal with five recipes is cut to its first three, while three or fewer are passed
        // through as they are.
        adapter.setList(selectedRecipes?.run { if (size > 3) subList(0, 3) else this })
        updateTotalHeat()
    }

    companion object {
        const val defaultPosition = 0
    }
}
