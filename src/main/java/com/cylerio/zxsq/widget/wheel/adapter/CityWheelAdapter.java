package com.cylerio.zxsq.widget.wheel.adapter;

import android.content.Context;

import com.cylerio.zxsq.http.bean.area.AreaItem;

import java.util.List;

/**
 * City wheel: shows each city's area_name; getItemAreaId gives its area_id.
 */
public class CityWheelAdapter<T extends AreaItem> extends AbstractWheelTextAdapter {

    private List<T> items;

    public CityWheelAdapter(Context context, List<T> items) {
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
