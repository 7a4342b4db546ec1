/*
 * Shows the no-result layout when the search reports a count of 0 and hides it for any other
 * count; the `?.` skips the change if the screen has no such view.
 */
package app.calorie.search.callbacks

import android.view.View
import android.widget.RelativeLayout
import com.jalnevia.func.R
import com.jalnevia.func.module.calorie.check.CalorieListFragment
import com.jalnevia.func.module.calorie.search.CalorieSearchActivity

class CalorieSearchDataCallback(private val activity: CalorieSearchActivity) :
    CalorieListFragment.IDataCallBack {
    override fun dataSize(count: Int, duration: Int) {
        // 如果没有结果，显示无结果布局
        val vgNoResult = activity.findViewById<RelativeLayout>(R.id.vg_no_result)
        vgNoResult?.visibility = if (count == 0) View.VISIBLE else View.GONE
    }
}
