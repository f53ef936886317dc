package com.cylerio.zxsq.widget.wheel.adapter;

import android.content.Context;

import com.cylerio.zxsq.http.bean.area.DistrictArea;

import java.util.List;

/**
 * Province wheel: shows each province's area_name.
 */
public class ProWheelAdapter<T extends DistrictArea> extends AbstractWheelTextAdapter {

    private List<T> items;

    public ProWheelAdapter(Context context, List<T> items) {
        super(context);
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public CharSequence getItemText(int index) {
        return items.get(index).getArea_name();
    }
}
