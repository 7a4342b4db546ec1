/*
 * Guide step where the user picks a height by scrolling a snapping vertical list. After layout,
 * initView sets the adapter, pads the list from its measured height and posts HeightScrollTask. A
 * scroll listener reads the Int tag of the snapped item, shows it, stores it as the
 * IntroductionActivity height and vibrates on multiples of 5 when the touch flag is set. An item
 * decoration draws a red label beside every item whose tag is a multiple of 5.
 */
package com.ralredex.dietplan.module.guide.step

import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.dietplan.util.DietPlanHelper
import app.guide.step.FlagSetTouchListener
import app.guide.step.HeightScrollTask
import app.state.AppState
import app.util.CommonUtils
import app.util.VibrationHelper
import com.ralredex.dietplan.R
import com.ralredex.dietplan.base.BaseFragment
import com.ralredex.dietplan.module.guide.IntroductionActivity
import com.ralredex.dietplan.module.guide.step.adapter.HeightAdapter
import kotlin.jvm.internal.Ref

class HeightFragment : BaseFragment() {
    @JvmField var recyclerView: RecyclerView? = null
    private var arrowView: ImageView? = null
    @JvmField val adapter = HeightAdapter(CommonUtils.intRange(SIZE, DEFAULT).toList())
    override fun initView(view: View?) {
        if (view == null) return

        DietPlanHelper.trackEvent("yd_height")

        recyclerView = view.findViewById(R.id.recyclerView)

        // 显示当前所在位置
        val lastPosition = Ref.ObjectRef<String>()

        // 是否走了手动滑动逻辑
        val hasVibrate = Ref.BooleanRef()
        recyclerView?.let { recycler ->
            val snapHelper = LinearSnapHelper()
            snapHelper.attachToRecyclerView(recycler)
            // Posted so it runs after layout, when measuredHeight is known; before layout it would
            // be 0 and both paddings would come out wrong.
            recycler.post {
                val offset = CommonUtils.dp2px(1f)
                val recyclerView = recyclerView ?: return@post
                recyclerView.adapter = adapter

                val itemHeight = recyclerView.measuredHeight.toFloat()
                // Top padding is 20% of the list height plus 1dp, and bottom padding is 80% minus
                // 1dp; for example, a height of 500px with 1dp = 3px gives a top of 103 and a
                // bottom of 397.
                recyclerView.setPadding(0, (itemHeight * 0.2f).toInt() + offset, 0, (itemHeight * 0.8f).toInt() - offset) // 设置头尾分别是多高
                // Posted again so the task runs after this block, once the adapter and padding are
                // in place.
                recyclerView.post(HeightScrollTask(this))
            }
            //标志是否有主动滑动的行为
            recycler.setOnTouchListener(FlagSetTouchListener(hasVibrate))

            // 监听内容改变
            val first = BooleanArray(1)
            recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val snapView = snapHelper.findSnapView(recyclerView.layoutManager) ?: return
                    val tag: Any = snapView.tag
                    val toString = tag.toString()
                    // lastPosition starts null, so the first snapped item always passes this
                    // check; later callbacks on the same item return before the text update,
                    // vibration or tracking.
                    if (toString == lastPosition.element) {
                        // 如果在同一个位置则直接返回
                        return
                    }
                    lastPosition.element = tag.toString()

                    view.findViewById<TextView>(R.id.textView)?.setText("${tag}")
                    try {
                        if (tag is Int) {
                            // hasVibrate is handed only to the touch listener, so vibration
                            // depends on that listener setting it; once it is set, tag 170
                            // vibrates and 172 does not.
                            if (hasVibrate.element && tag % 5 == 0) {
                                VibrationHelper.instance.vibrate2(0.5f) // 每五格提示一次
                            }

                            // If the host is not an IntroductionActivity, this cast throws and the
                            // catch below prints the error.
                            val introActivity = activity as IntroductionActivity?
                            introActivity?.height = tag
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // The one-element array lets the listener flip the flag, so the move event is
                    // tracked at most once per initView call.
                    if (first[0] == false) {
                        DietPlanHelper.trackEvent("yd_height_move")
                        first[0] = true
                    }

                }
            })
            recycler.addItemDecoration(object : RecyclerView.ItemDecoration() {
                private val paint: Paint

                init {
                    paint = Paint(Paint.ANTI_ALIAS_FLAG)
                    paint.textAlign = Paint.Align.CENTER
                    paint.textSize = CommonUtils.dp2px(12f).toFloat()
                    paint.color = CommonUtils.getColor(R.color.md_red_500)
                }

                override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                    super.onDrawOver(c, parent, state)
                    // Only attached children are checked, so the labels move with the items; text
                    // is centered at 75% of the width with its baseline at the item's vertical
                    // middle.
                    for (i in 0 until parent.childCount) {
                        val view = parent.getChildAt(i)
                        val tag = view.tag // Int tag
                        if (tag !is Int) continue

                        if (tag % 5 == 0) {
                            c.drawText(
                                tag.toString(), view.width * 0.75f,
                                view.top + view.height / 2f, paint
                            )
                        }
                    }
                }
            })
            arrowView = view.findViewById(R.id.imageView20)
        }
    }

    override fun onVisibilityChanged(isVisibleToUser: Boolean, first: Boolean) {
        // Value 1 of AppState.defaultSex gives the left arrow, and any other value gives the right
        // arrow.
        arrowView?.setImageResource(
            if (AppState.defaultSex == 1) {
                R.drawable.ic_guide_jiantou_left
            } else {
                R.drawable.ic_guide_jiantou_right
            }
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_height
    }

    companion object {
        protected const val SIZE = 220
        protected const val DEFAULT = 100
    }
}
