package com.cylerio.zxsq.share;

import android.graphics.Bitmap;
import android.view.View;

/**
 * 自定义Logo
 */
public class CustomerLogo {
    /**
     * An extra share entry with its icon, caption and click handler.
     */
    public Bitmap logo;
    public String label;
    public View.OnClickListener listener;
}
