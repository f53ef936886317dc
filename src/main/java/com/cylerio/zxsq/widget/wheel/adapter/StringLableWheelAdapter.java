package com.cylerio.zxsq.widget.wheel.adapter;

import android.content.Context;

import java.util.List;

/**
 * Wheel items from a list of labels.
 */
public class StringLableWheelAdapter extends AbstractWheelTextAdapter {

    private List<String> items;

    public StringLableWheelAdapter(Context context, List<String> items) {
        super(context);
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public CharSequence getItemText(int index) {
        return items.get(index);
    }
}
