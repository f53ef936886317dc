package com.cylerio.zxsq.ui.activity.advertise;

import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.cylerio.zxsq.utils.ActivityUtil;
import com.cylerio.zxsq.utils.JavaScriptUtil;
import com.cylerio.zxsq.utils.WebUtil;
import com.cylerio.zxsq.widget.actionbar.CommonActionBar;

/**
 * An H5 page of the app (ActivityUtil.switchHzone): loads url with page appended, under the title
 * unless t_hide is "true"; the page talks to the app through JavaScriptUtil.
 */
public class WebJSActivity extends CopyOfBaseActivity {

    @Override
    public int getContentViewRes() {
        return R.layout.activity_web_js;
    }

    @Override
    public void initialActionBar() {
        CommonActionBar actionBar = setUpBackActionBar(getIntent().getStringExtra(ActivityUtil.EXTRA_TITLE));
        if ("true".equals(getIntent().getStringExtra(ActivityUtil.EXTRA_TITLE_HIDE))) {
            actionBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void initialView() {
        WebView webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String host = Uri.parse(url).getHost();
                String current = view.getUrl();
                if (host != null && current != null && host.equalsIgnoreCase(Uri.parse(current).getHost())) {
                    return false;
                }
                WebUtil.openOutside(WebJSActivity.this, url);
                return true;
            }
        });
        webView.addJavascriptInterface(new JavaScriptUtil(this, String.valueOf(mPageId)), "HZ_APP_JSSDK");
        String url = getIntent().getStringExtra(ActivityUtil.EXTRA_URL);
        String page = getIntent().getStringExtra(ActivityUtil.EXTRA_PAGE);
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(TextUtils.isEmpty(page) ? url : url + page);
        }
    }
}
