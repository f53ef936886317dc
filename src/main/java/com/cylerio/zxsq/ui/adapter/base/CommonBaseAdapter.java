package com.cylerio.zxsq.ui.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over a List<T>; the subclass writes getView. setList, addList and removeItem
 * redraw the list.
 */
public abstract class CommonBaseAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    private List<T> mList;

    public CommonBaseAdapter(Context context) {
        mContext = context;
        if (context != null) {
            mLayoutInflater = LayoutInflater.from(context);
        }
    }

    /** Shows list (kept by reference; null shows nothing). */
    public void setList(List<T> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public List<T> getList() {
        return mList;
    }

    /** Appends list to the rows. */
    public void addList(List<T> list) {
        if (list == null) {
            return;
        }
        if (mList == null) {
            mList = new ArrayList<T>();
        }
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        if (mList != null && position >= 0 && position < mList.size()) {
            mList.remove(position);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList == null ? null : mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
