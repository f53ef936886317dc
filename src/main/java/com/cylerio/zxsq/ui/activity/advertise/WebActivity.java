package com.cylerio.zxsq.ui.activity.advertise;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;

/**
 * An online pay page (UnionPay, Yeepay): loads the extra url, posting url_data to it when given,
 * under the extra title. "我已完成支付" returns RESULT_OK so the pay screen checks the result.
 */
public class WebActivity extends CopyOfBaseActivity {

    @Override
    public int getContentViewRes() {
        return R.layout.activity_web;
    }

    @Override
    public void initialActionBar() {
        String title = getIntent().getStringExtra("title");
        setUpBackActionBar(TextUtils.isEmpty(title) ? "在线支付" : title);
    }

    @Override
    public void initialView() {
        WebView webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        String data = getIntent().getStringExtra("url_data");
        if (!TextUtils.isEmpty(url)) {
            if (TextUtils.isEmpty(data)) {
                webView.loadUrl(url);
            } else {
                webView.postUrl(url, data.getBytes());
            }
        }
        findViewById(R.id.btn_ensure).setOnClickListener(new MyOnClickListener(ClassName, "payDone") {
            @Override
            public void myOnClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
