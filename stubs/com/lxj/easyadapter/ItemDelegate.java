// Stand-in for EasyAdapter's com.lxj.easyadapter.ItemDelegate (XPopup's companion library, not
// served by any registry).
package com.lxj.easyadapter;

/** One row type of a MultiItemTypeAdapter: its layout, which items it shows, and how. */
public interface ItemDelegate<T> {

    int getLayoutId();

    boolean isForViewType(T item, int position);

    void bind(ViewHolder holder, T item, int position);
}
