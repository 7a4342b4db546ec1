/*
 * Handles the confirm button of the clear-history dialog. It empties the in-memory history list
 * for the activity's current keyword, overwrites the stored history for that keyword with an empty
 * string, clears the adapter's items and hides the history section. Cancel does nothing.
 */
package app.calorie.search.callbacks

import android.view.View
import android.widget.LinearLayout
import com.jalnevia.func.R
import com.jalnevia.func.base.widget.dialog.TwoButtonDialog
import com.jalnevia.func.module.calorie.search.CalorieSearchActivity
import app.recipe.client.util.CacheStore

class HistoryClearListener(private val activity: CalorieSearchActivity) : TwoButtonDialog.ClickListener {
    override fun onConfirm(dialog: TwoButtonDialog?) {
        dialog?.dismiss()
        val cacheMap = SearchHistoryStore.getInstance()
        val keyword = activity.currentKeyword()
        val strings: MutableList<String>? = cacheMap.historyMap[keyword]
        // A null list is left alone; the map entry stays in place and only its contents are
        // emptied.
        if (!strings.isNullOrEmpty()) {
            strings.clear()
        }

        //更新缓存
        val cacheStore = CacheStore.getInstance()
        // The key is the prefix joined directly to the keyword, so keyword "rice" is written under
        // "calorie_historyrice".
        cacheStore.putString("calorie_history" + keyword, "")


        // 清除后刷新界面
        if (!activity.adapter?.items.isNullOrEmpty()) {
            activity.adapter?.items?.clear()
        }
        activity.adapter?.notifyDataSetChanged()
        val vgHistory = activity.findViewById<LinearLayout>(R.id.vg_search_history)
        vgHistory?.visibility = View.GONE
    }

    override fun onCancel(dialog: TwoButtonDialog?) {
    }
}
