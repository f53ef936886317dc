package com.cylerio.zxsq.ui.adapter.complaints;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cylerio.zxsq.http.bean.evaluation.NewCommentLableInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The evaluation tags of a FlowTagLayout: each shows its display text, orange while selected.
 */
public class ComplaintsCommentAdapter<T extends NewCommentLableInfo> extends BaseAdapter {

    private final Context mContext;
    private final List<T> mDataList = new ArrayList<T>();

    public ComplaintsCommentAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public T getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) convertView;
        if (view == null) {
            float density = mContext.getResources().getDisplayMetrics().density;
            view = new TextView(mContext);
            view.setTextSize(13);
            view.setTextColor(new ColorStateList(new int[][]{
                    {android.R.attr.state_selected}, {}}, new int[]{0xFFFF6C38, 0xFF808080}));
            view.setPadding((int) (10 * density), (int) (5 * density), (int) (10 * density), (int) (5 * density));
        }
        view.setText(mDataList.get(position).getDisplay());
        return view;
    }

    /** Replaces the tags with datas (null clears them). */
    public void clearAndAddAll(List<T> datas) {
        mDataList.clear();
        if (datas != null) {
            mDataList.addAll(datas);
        }
        notifyDataSetChanged();
    }
}
