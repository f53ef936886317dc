/*
 * Shows a product's guarantee page in a web view that sits inside a rebound scroll view.
 * newInstance takes the URL from the third TabWeb and stores it in the arguments, and onCreateView
 * reads it into mUrl. onViewCreated then sets up the web view and either loads that URL or hides
 * the web view when the URL is empty. The web client keeps http(s) links on the same host inside
 * the web view and hands every other link to the system. The scroll listeners toggle a back-to-top
 * button, and a pull-down asks the host activity to go to its details top.
 */
package com.cylerio.zxsq.rebuild.product.afragment;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cylerio.common.helper.BackToTopHelper;
import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.product.TabWeb;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.rebuild.product.ProductDetailsAActivity;
import com.cylerio.zxsq.ui.fragment.base.BaseFragment;
import com.cylerio.zxsq.utils.JavaScriptUtil;
import com.cylerio.zxsq.utils.LogUtil;
import com.cylerio.zxsq.widget.DataLoadingLayout;
import com.cylerio.zxsq.widget.ReboundScrollView;
import com.cylerio.zxsq.widget.SecretWebView;

import java.util.List;

public class ProductGuaranteeFragment extends BaseFragment {
    private SecretWebView mWebView;
    private DataLoadingLayout loadingLayout;
    private ReboundScrollView mScrollView;
    private String mUrl;

    /**
     * Only index 2 is read. A null list, a list with fewer than three entries, or an empty URL at
     * that index all give an empty string. For example, two tabs give "" and the page hides its
     * web view.
     */
    public static ProductGuaranteeFragment newInstance(List<TabWeb> tabWebs) {
        ProductGuaranteeFragment fragment = new ProductGuaranteeFragment();
        String url = "";
        if (tabWebs != null && tabWebs.size() >= 3 &&
                !TextUtils.isEmpty(tabWebs.get(2).getImg_http_url())) {
            url = tabWebs.get(2).getImg_http_url();
        }
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mNotPushPv = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        LogUtil.d("onCreateView");
        // Relies on the arguments set by newInstance; without them getArguments() returns null and
        // this line throws.
        mUrl = getArguments().getString("url");
        return inflater.inflate(R.layout.fragment_product_guarantee, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mScrollView = (ReboundScrollView) view.findViewById(R.id.scroll_view);
        // The web view must be set up before the load below, so that the JavaScript interface and
        // the client are in place for the first page.
        initWebView(view);
        LogUtil.d("onCreateViewurl" + mUrl);
        if (TextUtils.isEmpty(mUrl)) {
            mWebView.setVisibility(View.GONE);
        } else {
            mWebView.setVisibility(View.VISIBLE);
            mWebView.loadUrl(mUrl, true);
        }

        backToTop(view);
    }

    private void backToTop(View view) {
        final View backToTopView = view.findViewById(R.id.btn_back_to_top);
        backToTopView.setVisibility(View.GONE);
        backToTopView.setOnClickListener(new MyOnClickListener(ClassName, "backtotop") {
            @Override
            public void myOnClick(View view) {
                BackToTopHelper.onBackToTop(mScrollView);
            }
        });

        // 滚动监听
        mScrollView.setOnScrollListener(new ReboundScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {

                // The button shows only after the user scrolls past one full view height. Example:
                // with a scroll view 800 px tall, scrollY 900 shows it and scrollY 500 hides it.
                if (scrollY > mScrollView.getHeight()) {
                    backToTopView.setVisibility(View.VISIBLE);
                } else {
                    backToTopView.setVisibility(View.GONE);
                }
            }
        });

        // Pulling down casts the host to ProductDetailsAActivity, so this fragment must live
        // inside that activity; pulling up does nothing.
        mScrollView.setOnPullListener(new ReboundScrollView.OnPullListener(
        ) {
            @Override
            public void onPullDown() {
                ((ProductDetailsAActivity) getActivity()).go2DetailsTop();
            }

            @Override
            public void onPullUp() {
            }
        });
    }

    public void go2Top() {
        BackToTopHelper.onBackToTop(mScrollView);
    }

    /**
     * Call this only after onViewCreated has set mWebView. mUrl is left unchanged here, so
     * isSameHost keeps comparing links with the host of the argument URL.
     */
    public void setLoadUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            mWebView.setVisibility(View.GONE);
        } else {
            mWebView.setVisibility(View.VISIBLE);
            mWebView.loadUrl(url, true);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(View v) {
        mWebView = (SecretWebView) v.findViewById(R.id.product_guarantee_web);
        loadingLayout = (DataLoadingLayout) v.findViewById(R.id.data_loading_layout);
        // Exposes a JavaScriptUtil, bound to the activity and the page id, to page scripts under
        // the name HZ_APP_JSSDK.
        mWebView.addJavascriptInterface(new JavaScriptUtil(getActivity(),
                String.valueOf(mPageId)), "HZ_APP_JSSDK");
        final WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Network images stay blocked until the first page finishes; onPageFinished lifts the
        // block and nothing turns it back on.
        webSettings.setBlockNetworkImage(true);
        WebViewClient webViewClient = new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true on both paths means the WebView never navigates by itself.
                // Same-host links are reloaded through mWebView.loadUrl, and others go to an
                // ACTION_VIEW activity in a new task; if no app can open a link, it is only
                // logged.
                if (isSameHost(url)) {
                    mWebView.loadUrl(url, true);
                } else {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        view.getContext().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        LogUtil.d("no activity for " + url);
                    }
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // the default implementation cancels the load
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each page start shows the loading state, and the matching onPageFinished
                // switches it to success.
                loadingLayout.showDataLoading();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                webSettings.setBlockNetworkImage(false);
                loadingLayout.showDataLoadSuccess();
            }

            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return super.shouldInterceptRequest(view, url);
            }
        };

        mWebView.setWebViewClient(webViewClient);
    }

    /**
     * True only for an http or https link whose host equals mUrl's host, ignoring case. A link
     * with scheme HTTPS and the same host in upper case matches; a tel: link, or an http link to
     * any other host, does not. If mUrl is null or empty, its host is null and every link counts
     * as external.
     */
    private boolean isSameHost(String url) {
        Uri target = Uri.parse(url);
        Uri base = Uri.parse(mUrl == null ? "" : mUrl);
        String scheme = target.getScheme();
        return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                && target.getHost() != null
                && target.getHost().equalsIgnoreCase(base.getHost());
    }
}
