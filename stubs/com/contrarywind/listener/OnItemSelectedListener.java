// Stand-in for PickerView's com.contrarywind.listener.OnItemSelectedListener (library not served by any registry).
package com.contrarywind.listener;

/** Told the index of the item a WheelView settles on after the user scrolled or tapped it. */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
