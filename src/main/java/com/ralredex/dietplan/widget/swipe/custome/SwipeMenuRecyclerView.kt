/*
 * Extends RecyclerView touch dispatch to coordinate the swipe menus in its rows. Every event
 * passes through dispatchTouchEvent, which records each pointer's down position in downX/downY and
 * marks it in activePointerMask. It then closes menus, claims a swiping pointer, or rewrites the
 * action to ACTION_CANCEL before handing the event to RecyclerView. swipingPointerId and
 * pendingCancel carry state across one gesture, and ACTION_DOWN resets swipingPointerId for each
 * new gesture.
 */
package com.ralredex.dietplan.widget.swipe.custome

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralredex.dietplan.widget.swipe.SwipeLayout
import kotlin.math.abs

/**
 * Closes open swipe menus when a touch starts elsewhere, and once one pointer starts a horizontal
 * swipe, cancels the moves of the other pointers after that pointer lifts.
 */
class SwipeMenuRecyclerView : RecyclerView {
    /**
     * Reused by findChildAt so hit testing allocates no Rect per event.
     */
    private val hitRect = Rect()
    /**
     * Movement threshold in pixels from ViewConfiguration; a move beyond it counts as a drag
     * rather than a tap.
     */
    private var touchSlop: Int = 0
    /**
     * Indexed by pointer id, not pointer index; recordPointerDown grows it when a larger id
     * arrives.
     */
    private var downX: FloatArray = FloatArray(1)
    private var downY: FloatArray = FloatArray(1)
    /**
     * Id of the pointer that started a horizontal swipe on a swipeable row, or -1 while none has.
     */
    private var swipingPointerId = -1
    // Set when an open menu was closed by ACTION_DOWN, so the gesture's end is turned into a cancel
    private var pendingCancel = false
    // One bit per pointer id whose ACTION_DOWN was recorded
    private var activePointerMask = 0

    constructor(context: Context) : this(context, null) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val vc = ViewConfiguration.get(context)
        touchSlop = vc.scaledTouchSlop
    }

    /**
     * Rows whose SwipeLayout reports onScreen above zero; rebuilt on every read by walking all
     * attached children.
     */
    private val onScreenItems: List<View>
        private get() {
            val list: MutableList<View> = ArrayList<View>()
            for (i in 0 until childCount) {
                val view = getChildAt(i)
                findSwipeLayout(view)?.let {
                    if ((it.onScreen > 0f)) {
                        list.add(view)
                    }
                }
            }
            return list
        }

    /**
     * Descends only through the child at index 0 at each level, so a SwipeLayout under any other
     * child is not found; a null view or an empty group gives null.
     */
    private fun findSwipeLayout(view: View?): SwipeLayout? {
        if (view is SwipeLayout) {
            return view
        }
        if (view is ViewGroup) {
            if (view.childCount > 0) {
                return findSwipeLayout(view.getChildAt(0))
            }
        }
        return null
    }

    /**
     * Returns the first visible child whose hit rect, in this view's coordinates, contains the
     * point.
     */
    private fun findChildAt(left: Int, top: Int): View? {
        for (i in 0 until childCount) {
            val view = getChildAt(i)
            if (view.visibility == VISIBLE) {
                view.getHitRect(hitRect)
                if (hitRect.contains(left, top)) return view
            }
        }
        return null
    }

    /**
     * Arrays grow to exactly pointerId + 1 and keep earlier entries; e.g. size 1 and pointer id 2
     * gives size 3 with index 0 copied.
     */
    private fun recordPointerDown(x: Float, y: Float, pointerId: Int) {
        if (downX.size <= pointerId) {
            val newDownX = FloatArray(pointerId + 1)
            val newDownY = FloatArray(pointerId + 1)
            downX.copyInto(newDownX)
            downX = newDownX
            downY.copyInto(newDownY)
            downY = newDownY
        }
        downX[pointerId] = x
        downY[pointerId] = y
        activePointerMask = activePointerMask or (1 shl pointerId)
    }


    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                swipingPointerId = -1
                val pointerId = ev.getPointerId(0)
                recordPointerDown(ev.x, ev.y, pointerId)
                // The row under the touch keeps its menu; every other open row is closed with
                // animation and pendingCancel is set, which turns this gesture's ACTION_UP into
                // ACTION_CANCEL unless a pointer later moves beyond the slop.
                val found = findChildAt(ev.x.toInt(), ev.y.toInt())
                val items = onScreenItems
                for (item in items) {
                    if ((item != found)) {
                        val layout = findSwipeLayout(item)
                        if (layout != null) {
                            layout.close(true)
                        }
                        pendingCancel = true
                    }
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (downX.isNotEmpty()) {
                    val pointerCount = ev.pointerCount
                    for (p in 0 until pointerCount) {
                        val pointerId = ev.getPointerId(p)
                        // A pointer without a recorded down has no start position in downX/downY,
                        // so it is skipped.
                        if ((activePointerMask and (1 shl pointerId)) == 0) {
                            Log.e(
                                "SwipeMenuRecyclerView",
                                "Ignoring pointerId=" + pointerId
                                    + " because ACTION_DOWN was not received for this pointer before"
                                    + " ACTION_MOVE. It likely happened because " +
                                    " SwipeMenuRecyclerView did not receive all the events in the" +
                                    " event stream."
                            )
                            continue
                        }
                        val x = ev.getX(p)
                        val y = ev.getY(p)
                        val dx = x - downX[pointerId]
                        val dy = y - downY[pointerId]
                        // Squared distances avoid a square root; e.g. slop 8 gives 64, so dx 6, dy
                        // 6 (72) clears pendingCancel.
                        if ((dx * dx + dy * dy) > (touchSlop * touchSlop)) {
                            pendingCancel = false
                        }
                        // The first pointer that moves mostly horizontally beyond the slop over a
                        // row with swipeEnable set claims the swipe; e.g. with slop 8, dx 20, dy 5
                        // qualifies, but dx 20, dy 25 does not.
                        if (swipingPointerId == -1) {
                            val itemView = findChildAt(x.toInt(), y.toInt())
                            val layout = if (itemView != null) findSwipeLayout(itemView) else null
                            if (layout != null) {
                                if (layout.swipeEnable && (abs(dx) > touchSlop && abs(dx) > abs(dy))) {
                                    swipingPointerId = pointerId
                                }
                            }
                        } else {
                            if ((swipingPointerId != pointerId) && ev.findPointerIndex(swipingPointerId) == -1) {
                                // Once a pointer owns the swipe and has lifted, a move from any other
                                // pointer is rewritten as a cancel before children see it.
                                ev.action = MotionEvent.ACTION_CANCEL
                            }
                        }
                    }
                }
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                val actionIndex = ev.actionIndex
                recordPointerDown(ev.getX(actionIndex), ev.getY(actionIndex), ev.getPointerId(actionIndex))
                val openItems = onScreenItems
                // While any menu is open, a second finger's down is recorded but returns false
                // without calling super, so children never receive it.
                if (openItems.isNotEmpty()) {
                    return false
                }
            }
            MotionEvent.ACTION_POINTER_UP -> {
                val liftingPointerId = ev.getPointerId(ev.actionIndex)
                // Clearing the slot and bit means a reused id must be recorded again before its
                // moves count.
                if ((downX.isNotEmpty() && ((activePointerMask and (1 shl liftingPointerId)) != 0))) {
                    downX[liftingPointerId] = 0f
                    downY[liftingPointerId] = 0f
                    activePointerMask = activePointerMask and (1 shl liftingPointerId).inv()
                }
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // End of gesture clears all positions and bits; array sizes are kept.
                if (downX.isNotEmpty()) {
                    downX.fill(0f)
                    downY.fill(0f)
                    activePointerMask = 0
                }
                if (pendingCancel) {
                    ev.action = MotionEvent.ACTION_CANCEL
                    pendingCancel = false
                }
            }
            else -> {}
        }
        return super.dispatchTouchEvent(ev)
    }

}
