package com.cylerio.zxsq.widget.popupwindow;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.KeyValue;
import com.cylerio.zxsq.ui.adapter.base.CommonBaseAdapter;

/**
 * The tags of TagPopupWindow's grid: each KeyValue shows its name in a rounded frame.
 */
class TagAdapter extends CommonBaseAdapter<KeyValue> {

    TagAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) convertView;
        if (view == null) {
            float density = mContext.getResources().getDisplayMetrics().density;
            view = new TextView(mContext);
            view.setGravity(Gravity.CENTER);
            view.setTextSize(14);
            view.setSingleLine(true);
            view.setTextColor(mContext.getResources().getColor(R.color.widget_text_dark));
            view.setPadding(0, (int) (8 * density), 0, (int) (8 * density));
            GradientDrawable frame = new GradientDrawable();
            frame.setColor(0xFFFFFFFF);
            frame.setStroke((int) density, mContext.getResources().getColor(R.color.widget_divider));
            frame.setCornerRadius(4 * density);
            view.setBackgroundDrawable(frame);
        }
        view.setText(getItem(position).getName());
        return view;
    }
}
