/*
 * Callbacks that take a TabLayout tab and a view, for when the tab becomes selected or unselected.
 */
package com.ralredex.dietplan.module.main;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

public interface TabViewPagerHelper {

	void onSelected(TabLayout.Tab tab, View view);


	void onUnselected(TabLayout.Tab tab, View view);
}
