// Stand-in for PickerView's com.contrarywind.adapter.WheelAdapter (library not served by any registry).
package com.contrarywind.adapter;

/** Items of a WheelView; each item is drawn as String.valueOf(item). */
public interface WheelAdapter {

    int getItemsCount();

    Object getItem(int index);

    int indexOf(Object o);
}
