/*
 * Abstract source of tab fragments; subclasses return the fragment for each tab position.
 */
package com.cylerio.common.helper.tab;

import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * Tab Adapter
 *
 */
public abstract class TabAdapter {
	List<Fragment> fragments = new ArrayList<Fragment>();

	public abstract Fragment getItem(int position);
}
