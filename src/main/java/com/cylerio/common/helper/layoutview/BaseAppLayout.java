/*
 * Base for screen layouts that look up child views and can manage a loading overlay. Views are
 * looked up in the given root view, or in the activity when no root was passed. When built with
 * isLoadView true, the constructor inflates the loadview layout and shows it at once through a
 * VaryViewHelper on the activity window. The show and hide methods then switch that overlay
 * between loading, error and hidden states.
 */
package com.cylerio.common.helper.layoutview;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cylerio.common.R;

/**
 * 布局抽象类
 * 
 */
public abstract class BaseAppLayout {
	private View loadView;
	private TextView mTipsMsgView;
	private ProgressBar mPressbar;
	private VaryViewHelper varyViewHelper;
	private boolean mIsLoadView = false;
	private Activity mCtx;
	private View rootView;

	/**
	 * 初始化布局<br>
	 * 构造函数
	 * 
	 * @param context
	 *            上下文
	 * @param rootView
	 *            根结点View
	 * @param isLoadView
	 *            是否是加载框
	 */
	public BaseAppLayout(Activity context,View rootView,boolean isLoadView) {
		mCtx = context;
		this.rootView = rootView;
		mIsLoadView = isLoadView;
		// The load-view methods use the fields set up here, so they may only be called on
		// instances built with isLoadView true; both shorter constructors pass false.
		if (mIsLoadView) {
			this.initLoadView(context);
		}
	}

	/**
	 * 返回上下文
	 */
	public Activity getContext() {
		return mCtx;
	}

	/**
	 * 初始化布局<br>
	 * 构造函数
	 * 
	 * @param context
	 *            上下文
	 */
	public BaseAppLayout(Activity context) {
		this(context,null,false);
	}

	/**
	 * 初始化布局<br>
	 * 构造函数
	 * 
	 * @param context
	 *            上下文
	 * @param rootView
	 *            根节点View
	 */
	public BaseAppLayout(Activity context,View rootView) {
		this(context, rootView, false);
	}

	/**
	 * 获得Activity的View
	 */
	@SuppressWarnings("unchecked")
	protected <T extends View> T $(int id) {
		if (rootView == null)
			return (T) mCtx.findViewById(id);
		else
			return (T) rootView.findViewById(id);
	}

	/**
	 * 获取全局的根布局
	 */
	public View getRootView() {
		return rootView;
	}

	/**
	 * 初始化布局加载view
	 */
	private void initLoadView(Activity context) {
		loadView = context.getLayoutInflater().inflate(R.layout.loadview, null);
		mTipsMsgView = (TextView) loadView.findViewById(R.id.tips_msg);
		mPressbar = (ProgressBar) loadView.findViewById(R.id.pressbarupgrade);
		varyViewHelper = new VaryViewHelper(context.getWindow());
		varyViewHelper.showLayout(loadView);
	}

	/**
	 * 显示加载框
	 * 
	 * @param text
	 *            加载提示
	 */
	public void showLoadView(String text) {
		mTipsMsgView.setText(text);
		mPressbar.setVisibility(View.VISIBLE);
		varyViewHelper.showLayout(loadView);
	}
	
	/**
	 * 显示错误加载框
	 * @param text 错误文字
	 * @param listener 点击事件
	 */
	public void showErrorLoadView(String text,View.OnClickListener listener) {
		// The click listener set here stays on the tips text after a later showLoadView, which
		// does not clear it.
		mTipsMsgView.setOnClickListener(listener);
		mTipsMsgView.setText(text);
		mPressbar.setVisibility(View.GONE);
		varyViewHelper.showLayout(loadView);
	}

	/**
	 * 隐藏加载框
	 */
	public void hideLoadView() {
		varyViewHelper.hideLayout(loadView);
	}
}
