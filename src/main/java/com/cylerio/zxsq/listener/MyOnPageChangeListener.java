package com.cylerio.zxsq.listener;

import android.support.v4.view.ViewPager;

import com.cylerio.zxsq.utils.pushutil.Cv2Util;

import java.util.HashMap;
import java.util.Map;

/**
 * Base for page-change listeners. Each page selection is pushed (with the one-based page as
 * "index") before myOnPageSelected; scrolling is passed through unreported.
 */
public abstract class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

	private String mClassName;
	private String mFuncName;

	public MyOnPageChangeListener(String className, String funcName) {
		this.mClassName = className;
		this.mFuncName = funcName;
	}

	@Override
	public void onPageSelected(int position) {
		Map<String, String> other = new HashMap<String, String>();
		other.put("index", (position + 1) + "");
		Cv2Util.getCvUtil().cvPush(mClassName, mFuncName, other);
		myOnPageSelected(position);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		myOnPageScrolled(position, positionOffset, positionOffsetPixels);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		myOnPageScrollStateChanged(state);
	}

	public abstract void myOnPageSelected(int position);

	public abstract void myOnPageScrolled(int position, float positionOffset, int positionOffsetPixels);

	public abstract void myOnPageScrollStateChanged(int state);
}
