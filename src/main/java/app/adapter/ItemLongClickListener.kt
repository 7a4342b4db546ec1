/*
 * Forwards a long press on a row to the adapter's d listener with the holder's adapter position
 * minus a(), returning false when no d is set.
 */
package app.adapter

import android.view.View
import com.lxj.easyadapter.MultiItemTypeAdapter
import com.lxj.easyadapter.ViewHolder

class ItemLongClickListener(val adapter: MultiItemTypeAdapter, val holder: ViewHolder) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        //如果没有设置，则为空
        if (adapter.d == null) return false
        //获取当前位置并减去 adapter.a() 的值
        val position = holder.adapterPosition - adapter.a()
        // Whatever the listener returns tells Android whether this long press was consumed.
        return adapter.d!!.onItemLongClick(v, holder, position)
    }
}
