/*
 * Hands a fixed list of fragments and optional page titles to a ViewPager through
 * FragmentPagerAdapter; the page count and order come straight from the list.
 */
package com.ralredex.dietplan.module.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 用于容纳 {@link Fragment} 实例并将其提供给 ViewPager
 */
public final class MFragmentAdapter extends FragmentPagerAdapter {

	// Fragment 列表
	public final List<? extends Fragment> fragments;

	// 页面标题数组
	public final String[] pageTitles;

	// defaultMask 中置位的参数使用默认值：4 表示无标题，8 表示只恢复当前页面
	public MFragmentAdapter(FragmentManager fragmentManager,
							List<? extends Fragment> fragments,
							String[] pageTitles,
							int behavior,
							int defaultMask) {
		// Bit 8 in defaultMask replaces behavior with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, and
		// bit 4 drops pageTitles; e.g. a mask of 12 does both, while 0 keeps both arguments.
		super(fragmentManager, (defaultMask & 8) != 0 ? BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT : behavior);
		this.fragments = fragments;
		this.pageTitles = (defaultMask & 4) != 0 ? null : pageTitles;
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// With no titles, or a position past the end of the array, this returns null instead of
		// throwing.
		if (pageTitles == null || position >= pageTitles.length) {
			return null;
		}
		return pageTitles[position];
	}
}
