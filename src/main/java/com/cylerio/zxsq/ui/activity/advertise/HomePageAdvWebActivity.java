/*
 * Shows a full-screen web page for a URL passed in the launching Intent, with a back button and,
 * when the "from_i_am_hz" extra is true, a share button that calls WebUtil.goToDecorationFundPage.
 * The title, URL and flag are read in getIntentExtra and must already be set when super.onCreate
 * returns, because initActionBar and then initViews read them right after. Page start and finish
 * events switch the DataLoadingLayout between its loading and success states. A missing or
 * scheme-less URL puts the layout into a failure state and nothing is loaded.
 */
package com.cylerio.zxsq.ui.activity.advertise;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.cylerio.zxsq.utils.NetworkUtil;
import com.cylerio.zxsq.utils.WebUtil;
import com.cylerio.zxsq.widget.DataLoadingLayout;
import com.cylerio.zxsq.widget.SecretWebView;
import com.cylerio.zxsq.widget.actionbar.CommonActionBar;

public class HomePageAdvWebActivity extends
		CopyOfBaseActivity{
	private String mUrl;
	private CommonActionBar mCommonActionBar;
	private DataLoadingLayout mDataLoadingLayout;
	private SecretWebView mWebView;
	private String mtitle;
	private boolean isFromIAmHz;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initActionBar();
		initViews();
	}

	@Override
	public int getContentViewRes() {
		return R.layout.activity_home_page_adv;
	}

	@Override
	public void getIntentExtra(Intent intent) {
		super.getIntentExtra(intent);
		if (intent != null) {
			mUrl = getIntent().getStringExtra("url");
			mtitle = getIntent().getStringExtra("title");
			isFromIAmHz = getIntent().getBooleanExtra("from_i_am_hz",false);
		}
	}

	private void initActionBar() {
		mCommonActionBar = (CommonActionBar) findViewById(R.id.common_action_bar);
		// An empty or null title extra falls back to the app name.
		mCommonActionBar.setActionBarTitle(TextUtils.isEmpty(mtitle) ? getString(R.string.app_name) : mtitle);
		mCommonActionBar.setLeftImgBtn(R.drawable.global_back_selector,
				new MyOnClickListener(ClassName,"back") {
					@Override
					public void myOnClick(View v) {
						finish();
					}
				});
		
		// The share button is added only when the launching Intent set this flag; otherwise the
		// right side of the bar stays empty.
		if(isFromIAmHz){
			mCommonActionBar.setRightImgBtn(R.drawable.ic_actionbar_share,
					new MyOnClickListener(ClassName,"share") {
						@Override
						public void myOnClick(View v) {
							WebUtil.goToDecorationFundPage(HomePageAdvWebActivity.this, HomePageAdvWebActivity.this, null, null,false);
						}
					});
		}
		
	}

	// get all views
	private void initViews() {
		mDataLoadingLayout = (DataLoadingLayout) findViewById(R.id.data_loading_layout);
		mWebView = (SecretWebView) findViewById(R.id.web_view);
		WebSettings webSettings = mWebView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		WebViewClient webViewClient = new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning false lets this WebView load every link itself instead of handing it
				// to another app.
				return false;
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				mDataLoadingLayout.showDataLoading();
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				mDataLoadingLayout.showDataLoadSuccess();
			}

			@Override
			public WebResourceResponse shouldInterceptRequest(WebView view,
					String url) {
				return super.shouldInterceptRequest(view, url);
			}
		};
		mWebView.setWebViewClient(webViewClient);
		if (!TextUtils.isEmpty(mUrl)) {
			// The test looks for the scheme anywhere in the string, not only at the start. A bare
			// host name with neither "http:" nor "https:" goes straight to the failure view
			// without any load.
			if (mUrl.contains("http:")
					|| mUrl.contains("https:")) {
				mWebView.loadUrl(mUrl, true);
			} else {
				mDataLoadingLayout.showDataLoadFailed("url错误...");
			}
		} else {
			// With no URL at all, the failure message depends on connectivity: offline shows the
			// network prompt, online reports the empty URL.
			if (!NetworkUtil.isConnect(this)) {
				mDataLoadingLayout.showDataLoadFailed("请检查网络连接");
			} else {
				mDataLoadingLayout.showDataLoadFailed("url为空...");
			}
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back always closes the activity rather than stepping back through the WebView history,
		// and the event is still passed to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
