package com.cylerio.zxsq.ui.adapter.product;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ui.adapter.base.CommonBaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The tags of a FlowTagLayout: each item shows as a text tag.
 */
public class TagAdapter<T> extends CommonBaseAdapter<T> {

    public TagAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) convertView;
        if (view == null) {
            float density = mContext.getResources().getDisplayMetrics().density;
            view = new TextView(mContext);
            view.setTextSize(12);
            view.setTextColor(mContext.getResources().getColor(R.color.color_808080));
            view.setPadding((int) (8 * density), (int) (4 * density), (int) (8 * density), (int) (4 * density));
        }
        view.setText(String.valueOf(getItem(position)));
        return view;
    }

    /** Replaces the tags with datas. */
    public void clearAndAddAll(List<T> datas) {
        setList(new ArrayList<T>(datas));
    }
}
