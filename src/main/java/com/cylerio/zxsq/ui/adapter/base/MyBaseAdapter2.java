package com.cylerio.zxsq.ui.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cylerio.zxsq.ui.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter that makes the rows itself: the subclass names each row's layout
 * (getItemResource) and binds it through a ViewHolder (getItemView).
 */
public abstract class MyBaseAdapter2<T> extends BaseAdapter {

    protected Context context;
    protected List<T> data;

    public MyBaseAdapter2(Context context, List<T> data) {
        this.context = context;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    /** Adds item at the end; notify redraws the list at once. */
    public void addItem(T item, boolean notify) {
        data.add(item);
        if (notify) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(getItemResource(position), parent,
                    false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        return getItemView(position, convertView, holder, parent);
    }

    /** The layout of the row at pos. */
    public abstract int getItemResource(int pos);

    /** Binds the row at position and returns its view. */
    public abstract View getItemView(int position, View view, ViewHolder holder, ViewGroup parent);
}
