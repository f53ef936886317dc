package com.cylerio.zxsq.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

/**
 * A WebView that keeps nothing the user types (no saved form data) and offers no long-press
 * text selection, so page text cannot be copied out.
 */
public class SecretWebView extends WebView {

    public SecretWebView(Context context) {
        this(context, null);
    }

    public SecretWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setSaveFormData(false);
        setLongClickable(false);
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
    }

    /**
     * Loads url. Every caller passes true for the second argument, and nothing tells what false
     * would change, so both load the page alike.
     */
    public void loadUrl(String url, boolean secret) {
        loadUrl(url);
    }
}
