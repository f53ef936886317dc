package com.cylerio.zxsq.ui.adapter.base;

import android.content.Context;

import java.util.List;

/**
 * CommonBaseAdapter with the constructors its callers use: without a context (mContext and
 * mLayoutInflater stay null) and with the first rows.
 */
public abstract class MyBaseAdapter<T> extends CommonBaseAdapter<T> {

    public MyBaseAdapter() {
        super(null);
    }

    public MyBaseAdapter(Context context) {
        super(context);
    }

    public MyBaseAdapter(Context context, List<T> list) {
        super(context);
        setList(list);
    }
}
