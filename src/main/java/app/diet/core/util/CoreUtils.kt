package app.diet.core.util

import android.widget.TextView
import app.rx.task.RxTask
import app.util.CommonUtils

/**
 * Kotlin forms of the core helpers in app.util.CommonUtils.
 */

/** A short toast; empty text shows nothing. */
fun showToast(message: String?) {
    CommonUtils.showToast(message)
}

/** Runs the task's IO part on a worker thread, then its UI part on the main thread. */
fun runInBackground(task: RxTask<*, *>) {
    CommonUtils.runTask(task)
}

/** Compound drawables by resource id; a side left null gets none. */
fun TextView.setDrawables(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    CommonUtils.setDrawables(this, left, top, right, bottom, 0)
}
