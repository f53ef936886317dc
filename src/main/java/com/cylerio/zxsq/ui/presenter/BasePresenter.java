/*
 * Abstract base presenter that keeps the Android context given at construction for use by
 * subclasses.
 */
package com.cylerio.zxsq.ui.presenter;

import android.content.Context;

public abstract class BasePresenter{

    protected Context mContext;

    public BasePresenter(Context context){
        mContext = context;
    }
}
