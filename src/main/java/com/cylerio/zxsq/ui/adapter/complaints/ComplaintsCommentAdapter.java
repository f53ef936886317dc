package com.cylerio.zxsq.ui.adapter.complaints;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylerio.zxsq.http.bean.evaluation.NewCommentLableInfo;
import com.cylerio.zxsq.ui.adapter.base.CommonBaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The evaluation tags of a FlowTagLayout: each shows its display text, orange while selected.
 */
public class ComplaintsCommentAdapter<T extends NewCommentLableInfo> extends CommonBaseAdapter<T> {

    public ComplaintsCommentAdapter(Context context) {
        super(context);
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
        view.setText(getItem(position).getDisplay());
        return view;
    }

    /** Replaces the tags with datas (null clears them). */
    public void clearAndAddAll(List<T> datas) {
        setList(datas == null ? null : new ArrayList<T>(datas));
    }
}
