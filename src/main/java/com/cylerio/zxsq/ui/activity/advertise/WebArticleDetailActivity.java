package com.cylerio.zxsq.ui.activity.advertise;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cylerio.api.bean.friend.hzone.hzone.ArticleDetail;
import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.manager.CollectionManager;
import com.cylerio.zxsq.manager.base.ManagerResponseHandler;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.cylerio.zxsq.ui.activity.user.UserMessageLoginActivity;
import com.cylerio.zxsq.utils.ActivityUtil;
import com.cylerio.zxsq.widget.DataLoadingLayout;
import com.cylerio.zxsq.widget.SecretWebView;
import com.cylerio.zxsq.widget.actionbar.CommonActionBar;

/**
 * Shows the article of the "param_article" extra (an ArticleDetail) and lets the reader collect
 * it. Whenever the screen closes it hands the article back under "param_article" (RESULT_OK) with
 * the reader's collected flag, so the opening list can update its row. "immerse_mode" hides the
 * action bar; "back_close" makes back close the screen instead of going back in the page.
 */
public class WebArticleDetailActivity extends CopyOfBaseActivity {

    private ArticleDetail mArticle;
    private boolean mImmerseMode;
    private boolean mBackClose;
    private CommonActionBar mCommonActionBar;
    private SecretWebView mWebView;
    private DataLoadingLayout mDataLoadingLayout;

    @Override
    public int getContentViewRes() {
        return R.layout.activity_web_article_detail;
    }

    @Override
    public void getIntentExtra(Intent intent) {
        mArticle = intent.getParcelableExtra("param_article");
        mImmerseMode = intent.getBooleanExtra("immerse_mode", false);
        mBackClose = intent.getBooleanExtra("back_close", false);
    }

    @Override
    public void initialActionBar() {
        mCommonActionBar = (CommonActionBar) findViewById(R.id.common_action_bar);
        if (mImmerseMode) {
            mCommonActionBar.setVisibility(View.GONE);
        }
        String title = mArticle == null ? null : mArticle.getTitle();
        mCommonActionBar.setActionBarTitle(TextUtils.isEmpty(title) ? getString(R.string.app_name) : title);
        mCommonActionBar.setLeftImgBtn(R.drawable.global_back_selector, new MyOnClickListener(ClassName, "back") {
            @Override
            public void myOnClick(View v) {
                finish();
            }
        });
        if (mArticle != null && !mArticle.isPlainPage()) {
            showCollectButton();
        }
    }

    private void showCollectButton() {
        mCommonActionBar.setRightTxtBtn(mArticle.getCollected() == 1 ? "已收藏" : "收藏",
                new MyOnClickListener(ClassName, "collect") {
                    @Override
                    public void myOnClick(View v) {
                        toggleCollection();
                    }
                });
    }

    private void toggleCollection() {
        if (!ZxsqApplication.getInstance().isLogged()) {
            ActivityUtil.next(this, UserMessageLoginActivity.class);
            return;
        }
        final boolean collect = mArticle.getCollected() != 1;
        ManagerResponseHandler<String> handler = new ManagerResponseHandler<String>() {
            @Override
            public void onSuccess(String result) {
                mArticle.setCollected(collect ? 1 : 0);
                showToastMsg(collect ? "收藏成功！" : "取消收藏！");
                showCollectButton();
            }

            @Override
            public void onFailure(int code, String error) {
                showToastMsg(error);
            }
        };
        String id = String.valueOf(mArticle.getId());
        String type = String.valueOf(mArticle.getType());
        if (collect) {
            CollectionManager.getInstance().addCollection(ClassName, id, type, "", handler);
        } else {
            CollectionManager.getInstance().delCollection(ClassName, id, type, handler);
        }
    }

    @Override
    public void initialView() {
        mDataLoadingLayout = (DataLoadingLayout) findViewById(R.id.data_loading_layout);
        mWebView = (SecretWebView) findViewById(R.id.web_view);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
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
        });
        String url = mArticle == null ? null : mArticle.getUrl();
        if (TextUtils.isEmpty(url)) {
            mDataLoadingLayout.showDataLoadFailed("url为空...");
        } else {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (!mBackClose && mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        if (mArticle != null) {
            Intent data = new Intent();
            data.putExtra("param_article", mArticle);
            setResult(RESULT_OK, data);
        }
        super.finish();
    }
}
