/*
 * Forwards a click on a list row to the adapter's d listener, passing the holder's adapter
 * position minus a(); with no d set, the click is ignored.
 */
package app.adapter

import android.view.View
import com.lxj.easyadapter.MultiItemTypeAdapter
import com.lxj.easyadapter.ViewHolder

class ItemClickListener(val adapter: MultiItemTypeAdapter, val holder: ViewHolder) : View.OnClickListener {


    override fun onClick(v: View) {
        //如果没有设置，则为空
        if (adapter.d != null) {
            //获取当前位置并减去 adapter.a() 的值
            val position = holder.adapterPosition - adapter.a()
            adapter.d!!.onItemClick(v, holder, position)
        }
    }
}
