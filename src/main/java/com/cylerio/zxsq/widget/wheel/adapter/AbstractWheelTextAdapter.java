package com.cylerio.zxsq.widget.wheel.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Base of the wheel adapters: each item is the layout set by setItemResource, whose TextView
 * (setItemTextResource) shows getItemText. Without an item resource a plain TextView is used.
 */
public abstract class AbstractWheelTextAdapter {

    protected Context context;
    private int itemResourceId;
    private int itemTextResourceId;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    public abstract int getItemsCount();

    public abstract CharSequence getItemText(int index);

    public void setItemResource(int itemResourceId) {
        this.itemResourceId = itemResourceId;
    }

    public void setItemTextResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
    }

    public View getItem(int index, ViewGroup parent) {
        View view;
        TextView textView;
        if (itemResourceId != 0) {
            view = LayoutInflater.from(context).inflate(itemResourceId, parent, false);
            textView = (TextView) (itemTextResourceId != 0 ? view.findViewById(itemTextResourceId) : view);
        } else {
            textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(16);
            int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
            textView.setPadding(0, pad, 0, pad);
            view = textView;
        }
        textView.setText(getItemText(index));
        return view;
    }
}
