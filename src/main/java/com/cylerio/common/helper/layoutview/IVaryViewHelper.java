/*
 * Contract for a helper that swaps what a view area displays: it shows or hides a given view or an
 * inflated layout resource, and can restore the original view.
 */
package com.cylerio.common.helper.layoutview;

import android.content.Context;
import android.view.View;

/**
 * 布局帮助类
 * 
 */
public interface IVaryViewHelper {
	/**
	 * 获取该Helper所关联的布局
	 */
	public View getView();

	/**
	 * 获取该Helper当前显示的界面
	 */
	public View getCurrentLayout();

	/**
	 * 重写显示布局
	 */
	public void restoreView();

	/**
	 * 显示指定的布局
	 * 
	 * @param view
	 *            需要进行显示的布局view
	 */
	public void showLayout(View view);

	/**
	 * 隐藏指定的布局
	 */
	public void hideLayout(View view);

	public void showLayout(int layoutId);

	public View inflate(int layoutResID);

	public Context getContext();
}
