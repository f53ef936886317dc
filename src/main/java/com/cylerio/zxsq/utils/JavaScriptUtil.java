package com.cylerio.zxsq.utils;

import android.app.Activity;
import android.os.Message;
import android.webkit.JavascriptInterface;

import com.cylerio.zxsq.ui.activity.share.JsShareCallBack;

/**
 * The bridge the app's H5 pages call, added to a WebView as "HZ_APP_JSSDK".
 */
public class JavaScriptUtil {

    private final Activity mActivity;
    private final String mPageId;

    public JavaScriptUtil(Activity activity, String pageId) {
        mActivity = activity;
        mPageId = pageId;
    }

    /** Shares what the page describes (the share JSON ShareUtil.shareToDifPlatform takes). */
    @JavascriptInterface
    public void share(final String json) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ShareUtil.shareToDifPlatform(mActivity, mActivity, json, new JsShareCallBack(true) {
                    @Override
                    public boolean myHandleMessage(Message msg) {
                        return false;
                    }
                });
            }
        });
    }

    /** Closes the page's screen. */
    @JavascriptInterface
    public void close() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mActivity.finish();
            }
        });
    }

    /** The id of the page that opened the H5 page (for its event reports). */
    @JavascriptInterface
    public String getPageId() {
        return mPageId;
    }
}
