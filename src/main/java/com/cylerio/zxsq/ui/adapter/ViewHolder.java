package com.cylerio.zxsq.ui.adapter;

import android.util.SparseArray;
import android.view.View;

/**
 * Holds one row's view and caches the child views looked up in it (stored as the row's tag).
 */
public class ViewHolder {

    private final View mConvertView;
    private final SparseArray<View> mViews = new SparseArray<View>();

    public ViewHolder(View convertView) {
        mConvertView = convertView;
    }

    /** The child with id, looked up once. */
    public View getView(int id) {
        View view = mViews.get(id);
        if (view == null) {
            view = mConvertView.findViewById(id);
            mViews.put(id, view);
        }
        return view;
    }
}
