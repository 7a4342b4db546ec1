package app.guide.step

import android.view.MotionEvent
import android.view.View
import kotlin.jvm.internal.Ref

/**
 * result is shared with the creator, which reads element to see whether the view was touched; this
 * listener never resets it.
 */
class FlagSetTouchListener(val result: Ref.BooleanRef) : View.OnTouchListener{

    /**
     * Called when a touch event is dispatched to a view. This allows listeners to
     * get a chance to respond before the target view.
     *
     * @param v     The view the touch event has been dispatched to.
     * @param event The MotionEvent object containing full information about
     *              the event.
     * @return True if the listener has consumed the event, false otherwise.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {

        // 标记已触摸，不消费事件
        this.result.element = true

        // Returning false leaves the event to the view's own handling, so touches are only
        // recorded.
        return false
    }

}
