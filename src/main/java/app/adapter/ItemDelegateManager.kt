/*
 * Keeps ItemDelegate instances for items of type T in a SparseArray keyed by int.
 */
package app.adapter

import android.util.SparseArray
import com.lxj.easyadapter.ItemDelegate

class ItemDelegateManager<T> {

    var delegates = SparseArray<ItemDelegate<T>>()

}
