package com.cylerio.zxsq.ui.view;

import android.app.Activity;
import android.os.Bundle;

/**
 * View基类接口
 */
public interface BaseView {

	/** 数据加载中 */
	public void showDataLoading();

	/** 加载成功，有数据 */
	public void showDataLoadSuccess();

	/** 加载成功，没有数据 */
	public void showDataEmptyView();

	/** 加载失败 */
	public void showDataLoadFailed(String message);

	/**
	 * 跳转到下个Activity
	 * 
	 * @param preActivity
	 *            当前Activity所在的Activity
	 * @param cls
	 *            需要跳转到的Activity
	 * @param bundle
	 * @param finish
	 *            是否销毁当前Activity
	 */
	public <T> void toNextActivity(Activity preActivity, Class<T> cls,
			Bundle bundle, boolean finish);

	/**
	 * Called when a pull-to-refresh finishes, separately from the data-state callbacks above.
	 */
	public void onRefreshComplete();

	/**
	 * Load-more counterpart of onRefreshComplete.
	 */
	public void onLoadMoreComplete();

}
