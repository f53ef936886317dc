/*
 * Switches fragments in one container by tab index. Each tab's fragment is created once through
 * the adapter, then added and cached by index. Switching detaches the previous fragment and
 * attaches the chosen one in a single transaction, which is committed and executed at once.
 */
package com.cylerio.common.helper.tab;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.util.SparseArrayCompat;

/**
 * Manage your tabs with this class
 *
 */
public class TabManager {

	private final SparseArrayCompat<Fragment> mTabs = new SparseArrayCompat<Fragment>();
	private final FragmentActivity mActivity;
	private final int mContainerID;
    private Fragment mLastTab;
    private TabAdapter mTabAdapter;

	public TabManager(FragmentActivity activity, TabAdapter tabAdapter,int containerID) {
		mActivity = activity;
		mContainerID = containerID;
		this.mTabAdapter = tabAdapter;
	}

	public void onTabChanged(int index) {
		onTabChanged(index, null);
	}

	public void onTabChanged(int index, Bundle args) {

        FragmentManager fm = mActivity.getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();

		Fragment tab = mTabs.get(index);
		if (tab == null) {
			tab = mTabAdapter.getItem(index);
			ft.add(mContainerID, tab, tab.getTag());
			mTabs.put(index, tab);
		}

		// Selecting the tab that is already current does nothing, so any args passed with it are
		// not applied.
		if (mLastTab != tab) {
			if (mLastTab != null)
				ft.detach(mLastTab);
			if (args != null)
				tab.setArguments(args);
			ft.attach(tab);
			mLastTab = tab;
			ft.commit();
			fm.executePendingTransactions();
		}
	}
}
