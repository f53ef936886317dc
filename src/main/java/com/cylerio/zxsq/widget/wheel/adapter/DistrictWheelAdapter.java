package com.cylerio.zxsq.widget.wheel.adapter;

import android.content.Context;

import com.cylerio.zxsq.http.bean.area.Area;

import java.util.List;

/**
 * District wheel: shows each district's area_name; getItemAreaId gives its area_id.
 */
public class DistrictWheelAdapter<T extends Area> extends AbstractWheelTextAdapter {

    private List<T> items;

    public DistrictWheelAdapter(Context context, List<T> items) {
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

    public String getItemAreaId(int index) {
        return items.get(index).getArea_id();
    }
}
