/*
 * Shows one onboarding step that asks for either the current weight or the goal weight, chosen by
 * the "type" argument, on a horizontal ruler built from a snapping RecyclerView. Each ruler item's
 * Int tag is read as tenths of a unit. The scroll listener turns the snapped tag into a weight,
 * always stored in kg on IntroductionActivity. The current-weight step lets a TabLayout switch the
 * ruler between kg and 斤. The goal step reads the activity's height and current weight to show BMI
 * and a healthy range, and pushes the goal back below the current weight when it is set too high.
 * scrollToIndex is shared by the tab switch and the goal check, and works in item widths.
 */
package com.ralredex.dietplan.module.guide.step

import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.ralredex.dietplan.R
import com.ralredex.dietplan.base.BaseFragment
import com.ralredex.dietplan.module.guide.IntroductionActivity
import com.ralredex.dietplan.module.guide.step.adapter.StepWeightAdapter
import com.ralredex.dietplan.utils.AnimatorUtils
import util.kit.SpanBuilder
import app.guide.step.WeightScrollTask
import app.dietplan.util.DietPlanHelper as EventTracker
import app.state.AppState
import app.util.CommonUtils
import kotlin.math.pow

private const val STEP_TYPE_CURRENT = 0
private const val STEP_TYPE_GOAL = 1

class WeightFragment(
    type: Int = STEP_TYPE_CURRENT,
) : BaseFragment() {
    init {
        // Kept in the arguments, which the system hands back when it rebuilds the step with the
        // no-argument constructor.
        arguments = Bundle().apply { putInt("type", type) }
    }

    /**
     * Read from the arguments on every access, so it still gives the right step after the fragment
     * is rebuilt; the init block always fills them.
     */
    private val type: Int get() = requireArguments().getInt("type")
    private var hintGroup: View? = null
    private var dataGroup: View? = null
    private var bmiTextView: TextView? = null
    private var rangeTextView: TextView? = null
    private var summaryTextView: TextView? = null
    private var unitTextView: TextView? = null

    // 0 = kg, 1 = 斤
    private var weightIndex = 0
    private var recyclerView: RecyclerView? = null
    private val snapHelper = LinearSnapHelper()
    private var tabLayout: TabLayout? = null
    /**
     * Ruler values in tenths: 200..1500 is 20.0 to 150.0 kg, and the 斤 list covers the same
     * weights doubled.
     */
    private val kgItems = (200..1500).toList()
    private val jinItems = (400..3000).toList()
    /**
     * The ruler's single adapter; its list is swapped between kgItems and jinItems instead of
     * making a new adapter.
     */
    @JvmField val adapter = StepWeightAdapter()
    val mode: Int get() = type
    /**
     * The healthy goal range in kg, filled only on the goal step and only when the activity is an
     * IntroductionActivity.
     */
    @JvmField var minWeight = 0f
    @JvmField var maxWeight = 0f

    override fun getLayoutId(): Int {
        return R.layout.action_guide_step_fragment_weight
    }

    override fun initView(view: View) {
        if (type == STEP_TYPE_GOAL) {
            EventTracker.trackEvent("yd_mbweight")

            val titleView = view.findViewById<TextView>(R.id.title_label)
            titleView?.text = "你的目标体重是多少？"

            val spaceView = view.findViewById<View>(R.id.space_view)
            (spaceView?.layoutParams as ConstraintLayout.LayoutParams?)?.verticalBias = 0f
            hintGroup = view.findViewById(R.id.group_hint)
            CommonUtils.setVisibility(View.GONE, hintGroup)
            dataGroup = view.findViewById(R.id.group_data)
            CommonUtils.setVisibility(View.VISIBLE, dataGroup)

            val activity = activity as IntroductionActivity?
            if (activity != null) {
                // Height is in cm, so 170 gives 1.7 squared, which is 2.89.
                val heightSquare = (activity.height / 100f).pow(2f).toFloat()
                // For example 65 kg over 2.89 gives a BMI of about 22.49.
                val bmi = activity.currentWeight / heightSquare
                bmiTextView = view.findViewById(R.id.text_bmi)
                bmiTextView?.text = SpanBuilder().apply {
                    appendText("当前BMI：", 15, CommonUtils.colorOf(R.color.grey_A1A5C5))
                    appendText("${CommonUtils.formatNumber(bmi)}", 15, CommonUtils.colorOf(R.color.main_B197FC))
                }.build()

                // healthy BMI range 18.5 ~ 24.9
                minWeight = 18.5f * heightSquare
                maxWeight = 24.9f * heightSquare
                rangeTextView = view.findViewById(R.id.text_range)
                rangeTextView?.text = SpanBuilder().apply {
                    // 斤 is shown as kg times two, so the same range reads about 106.9 to 143.9.
                    val n1 = minWeight * if (CommonUtils.isJinUnit()) 2 else 1
                    val n2 = maxWeight * if (CommonUtils.isJinUnit()) 2 else 1
                    val range = "${CommonUtils.formatNumber(n1)}~${CommonUtils.formatNumber(n2)}${if (CommonUtils.isJinUnit()) "斤" else "kg"}"
                    appendText("推荐减重范围：", 15, CommonUtils.colorOf(R.color.grey_A1A5C5))
                    appendText(range, 15, CommonUtils.colorOf(R.color.grey_A1A5C5))
                }.build()
            }

            summaryTextView = view.findViewById(R.id.text_summary)

            unitTextView = view.findViewById(R.id.text_unit)
            unitTextView?.text = if (CommonUtils.isJinUnit()) "斤" else "kg"

            // fades in the three text views one after another
            AnimatorUtils.createAnimator(
                floatArrayOf(0f, 3f),
                1200, 0, 300, null, null, null,
                object : AnimatorUtils.ValueCallback {
                    // The animated value runs from 0 to 3, and each whole step fades in one view:
                    // 0.5 sets the BMI text's alpha to 0.5, and 2.5 sets the summary's alpha to
                    // 0.5.
                    override fun onUpdate(value: Float) {
                        if (value <= 1) {
                            bmiTextView?.alpha = value
                        } else if (value <= 2) {
                            rangeTextView?.alpha = value - 1
                        } else {
                            summaryTextView?.alpha = value - 2
                        }
                    }
                }, 0
            ).start()

            // The goal ruler follows the saved unit preference because it has no tabs of its own.
            if (CommonUtils.isJinUnit()) adapter.setList(jinItems) else adapter.setList(kgItems)
        } else {
            EventTracker.trackEvent("yd_weight")
            EventTracker.trackEvent("yd_weight_kg")

            // The current-weight ruler starts in kg, in step with weightIndex 0 and the
            // "yd_weight_kg" event above.
            adapter.setList(kgItems)

            tabLayout = view.findViewById(R.id.tab_layout)
            unitTextView = view.findViewById(R.id.text_unit)
            tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    val adapter = adapter
                    var result = 0f
                    val activity = activity as IntroductionActivity?
                    if (activity != null) {
                        // The current weight in kg is turned into tenths, so 65.0 becomes 650,
                        // which matches the kg tags.
                        result = activity.currentWeight * 10f
                    }
                    val hint = tab?.text
                    if (TextUtils.equals(hint, "kg")) {
                        unitTextView?.text = "kg"
                        adapter.setList(kgItems)
                        weightIndex = 0
                        EventTracker.trackEvent("yd_weight_kg")
                    } else if (TextUtils.equals(hint, "斤")) {
                        unitTextView?.text = "斤"
                        adapter.setList(jinItems)
                        weightIndex = 1
                        // Doubled for the 斤 list, so 650 becomes 1300.
                        result *= 2f
                        EventTracker.trackEvent("yd_weight_jin")
                    }
                    // Saves the chosen unit for the whole app; the goal step later reads it back
                    // through CommonUtils.isJinUnit.
                    AppState.weightUnitIndex = weightIndex
                    // Posted so the new list is laid out before scrolling. A value missing from
                    // the list makes indexOf return -1.
                    recyclerView?.post {
                        scrollToIndex(
                            adapter.data.indexOf(result.toInt()),
                        )
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
        }

        recyclerView = view.findViewById(R.id.recycler_view)
        val recyclerView = recyclerView
        if (recyclerView != null) {
            snapHelper.attachToRecyclerView(recyclerView)
            recyclerView.post {
                // Run after the first layout pass, so measuredWidth is known when the adapter is
                // attached.
                requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
                val m = requireView().findViewById<RecyclerView>(R.id.recycler_view).measuredWidth
                // half-width padding lets the first and last items reach the center
                val roomWidth = (0.5f * m).toInt()
                requireView().findViewById<RecyclerView>(R.id.recycler_view).setPadding(
                    roomWidth,
                    0,
                    roomWidth,
                    0,
                )
                // WeightScrollTask is given this fragment and queued after the padding change.
                requireView().findViewById<RecyclerView>(R.id.recycler_view).post(WeightScrollTask(this))
            }

            // lastLabel holds the last snapped tag as text, so repeated onScrolled calls on the
            // same item do nothing.
            var lastLabel: String? = null
            var isDragging = false
            recyclerView.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    // Marks that the user has touched the ruler, and nothing resets it. Returning
                    // false leaves the touch to RecyclerView's own scrolling.
                    isDragging = true
                    return false
                }
            })
            // A one-slot array so the listener can update it. It makes the "move" event fire only
            // on the first change of value.
            val isValueChanged = booleanArrayOf(false)
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // The check runs only when a goal-step scroll comes to rest after a touch, so
                    // scrolls made by code before any touch skip it.
                    if (type == STEP_TYPE_GOAL && isDragging && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val activity = activity as IntroductionActivity?
                        // the goal weight must stay below the current weight
                        if (activity != null && activity.goalWeight >= activity.currentWeight) {
                            CommonUtils.showToast("目标体重只能小于当前体重哦")
                            val items = adapter.data
                            val weight = activity.currentWeight
                            // Targets one tenth below the current weight. For 60.0 kg this is 599
                            // (59.9 kg), or 1199 in 斤. toInt cuts off any fraction.
                            val goalIndex = items.indexOf(
                                (if (CommonUtils.isJinUnit()) weight * 20 - 1.0 else weight * 10 - 1.0).toInt(),
                            )
                            scrollToIndex(goalIndex)
                        }
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The snapped view is the item nearest the center, so its tag is the selected
                    // value.
                    val snapView = snapHelper.findSnapView(recyclerView.layoutManager)
                    val tag = snapView?.tag
                    if (tag != null && tag.toString() != lastLabel) {
                        lastLabel = tag.toString()
                        if (tag is Int) {
                            // A tag of 653 shows as 65.3.
                            view.findViewById<TextView>(R.id.text_label)?.text = (tag / 10f).toString()

                            (tag / 10f).let {
                                val activity = activity as IntroductionActivity?
                                if (type == STEP_TYPE_CURRENT) {
                                    (if (weightIndex == 0) it else it / 2).also { value ->
                                        activity?.currentWeight = value
                                    }
                                } else {
                                    (if (CommonUtils.isJinUnit()) it / 2f else it).also { value ->
                                        activity?.goalWeight = value
                                    }
                                }
                            }
                        }
                        if (!isValueChanged[0]) {
                            if (type == STEP_TYPE_GOAL) {
                                EventTracker.trackEvent("yd_mbweight_move")
                            } else {
                                EventTracker.trackEvent("yd_weight_move")
                            }
                        }
                        isValueChanged[0] = true
                    }
                }
            })
            // draws the whole-number labels under every tenth tick
            val itemDecoration = object : RecyclerView.ItemDecoration() {
                private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    textAlign = Paint.Align.CENTER
                    textSize = CommonUtils.dpToPx(12f).toFloat()
                    color = CommonUtils.getColor(R.color.grey_41445E)
                }

                override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                    super.onDrawOver(c, parent, state)
                    for (i in 0 until parent.childCount) {
                        val childView = parent.getChildAt(i)
                        val tag = childView.tag
                        if (tag !is Int) continue
                        // Only every tenth tick gets a label. Tag 650 draws "65", centered on the
                        // item and 5dp above its bottom edge.
                        if (tag % 10 == 0) {
                            c.drawText(
                                "${tag / 10}",
                                childView.left + childView.width / 2f,
                                (childView.bottom - CommonUtils.dpToPx(5f)).toFloat(),
                                paint,
                            )
                        }
                    }
                }
            }
            requireView().findViewById<RecyclerView>(R.id.recycler_view).addItemDecoration(itemDecoration)
        }
    }

    /**
     * Scrolls so that the item at index is placed by offset arithmetic. All items are taken to be
     * as wide as the first child on screen, and nothing happens while the list has no children.
     */
    fun scrollToIndex(index: Int, smooth: Boolean = false) {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_view)
        if (recyclerView.childCount > 0) {
            val itemView = recyclerView.getChildAt(0)
            // With 20px items and index 5 this is 20 * 5 + 10 = 110px. An index of -1 gives -10.
            val targetX = itemView.width * index + itemView.width / 2
            // The horizontal offset already scrolled is subtracted, so scrollBy gets the remaining
            // distance.
            val scrollX = targetX - recyclerView.computeHorizontalScrollOffset()
            if (smooth) {
                recyclerView.smoothScrollBy(scrollX, 0)
            } else {
                recyclerView.scrollBy(scrollX, 0)
            }
        }
    }
}
