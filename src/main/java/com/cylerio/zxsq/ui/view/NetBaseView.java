/*
 * Routes list-loading outcomes either to a DataLoadingLayout's full-screen states or to toasts,
 * and keeps one reusable LoadingDialog. A refresh over empty data, as the subclass reports through
 * isCurrentEmptyData, goes to the layout. A load-more, or a refresh over existing data, keeps the
 * current content and may show a toast. Toasts and the dialog use the activity that was current
 * when the object was built.
 */
package com.cylerio.zxsq.ui.view;

import android.app.Activity;
import android.view.View;

import com.cylerio.zxsq.ZxsqActivityManager;
import com.cylerio.zxsq.utils.ToastUtil;
import com.cylerio.zxsq.widget.DataLoadingLayout;
import com.cylerio.zxsq.widget.dialog.LoadingDialog;

/**
 * 网络相关基类View
 */
public abstract class NetBaseView {

	/**
	 * Fixed at construction, so it stays the same even if another activity later becomes current.
	 */
	private Activity mActivity;
	
	/**
	 * May be null; every layout call checks it first.
	 */
	private DataLoadingLayout mDataLoadingLayout;
	
	private LoadingDialog mLoadingDialog;

	public NetBaseView(DataLoadingLayout mDataLoadingLayout) {
		this.mActivity = ZxsqActivityManager.getInstance().getCurrentActivity();
		this.mDataLoadingLayout = mDataLoadingLayout;
	}

	/** 设置 数据加载布局 */
	public void setmDataLoadingLayout(DataLoadingLayout mDataLoadingLayout) {
		this.mDataLoadingLayout = mDataLoadingLayout;
	}

	/** 列表 加载中 */
	public void showDataLoading(boolean isRefresh) {
		// A load-more, or a refresh over existing data, leaves the current content untouched.
		if (isRefresh && isCurrentEmptyData()) {
			// 刷新，如果当前数据为空，则显示 加载中界面
			if(mDataLoadingLayout != null)
				mDataLoadingLayout.showDataLoading();
		}
	}

	/** 列表 加载 没有数据 */
	public void showDataEmptyView(boolean isRefresh) {
		// A refresh over existing data does nothing here; a load-more shows a fixed no-more-data
		// toast.
		if (isRefresh) {
			// 刷新，如果当前数据为空，则显示 空数据界面
			if (isCurrentEmptyData())
				if(mDataLoadingLayout != null)
					mDataLoadingLayout.showDataEmptyView();
		} else {
			ToastUtil.showMessage(mActivity, "没有更多数据了");
		}
	}
	
	/** 列表 加载 没有数据 */
	public void showDataEmptyView(boolean isRefresh,String emptyTips) {
		if (isRefresh) {
			// 刷新，如果当前数据为空，则显示 空数据界面
			if (isCurrentEmptyData())
				if(mDataLoadingLayout != null)
					mDataLoadingLayout.showDataLoadEmpty(emptyTips);
		} else {
			ToastUtil.showMessage(mActivity, emptyTips);
		}
	}

	/** 列表 加载 失败 */
	public void showDataLoadFailed(boolean isRefresh, String erroMsg) {
		// A refresh failure reaches the layout only when data is empty and the layout exists;
		// every other case toasts the message.
		if (isRefresh) {
			// 刷新，如果当前数据为空，则显示 数据失败界面
			if (isCurrentEmptyData())
				if(mDataLoadingLayout != null)
					mDataLoadingLayout.showDataLoadFailed(erroMsg);
				else
					ToastUtil.showMessage(mActivity, erroMsg);
			else
				ToastUtil.showMessage(mActivity, erroMsg);
		} else {
			ToastUtil.showMessage(mActivity, erroMsg);
		}
	}
	
	/** 列表 加载 失败 */
	public void showDataLoadFailed(boolean isRefresh, String erroMsg,View.OnClickListener onClickListener) {
		// On an empty refresh the reload listener is attached after the failure state is shown;
		// with a null layout nothing is shown.
		if (isRefresh) {
			// 刷新，如果当前数据为空，则显示 数据失败界面
			if (isCurrentEmptyData()) {
				if(mDataLoadingLayout != null){
					mDataLoadingLayout.showDataLoadFailed(erroMsg);
					mDataLoadingLayout.setOnReloadClickListener(onClickListener);
				}
			} else
				ToastUtil.showMessage(mActivity, erroMsg);
		} else {
			ToastUtil.showMessage(mActivity, erroMsg);
		}
	}
	
	/** 数据加载成功，界面占时显示 */
	public void showDataLoadSuccess(boolean isRefresh){
		// Switches the layout to its success state regardless of isRefresh.
		if(mDataLoadingLayout != null)
			mDataLoadingLayout.showDataLoadSuccess();
	}

	public void hideWaitDialog() {
		if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
			mLoadingDialog.dismiss();
		}
	}

	public void showWaitDialog(String msg) {
			if (mLoadingDialog == null) {
				mLoadingDialog = new LoadingDialog(mActivity);
			}
			// The text is set even while the dialog is showing, so repeated calls change the
			// message without opening a second dialog.
			mLoadingDialog.setText(msg);
			if (!mLoadingDialog.isShowing()) {
				mLoadingDialog.show();
			}
	}

	/** 当前数据是否为空 */
	public abstract boolean isCurrentEmptyData();
	
	/**  刷新（加载更多）完成 */
	public abstract void showDataLoadFinish(boolean isRefresh);
	
}
