package com.cylerio.zxsq.widget.hZonePostTag;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

import com.cylerio.zxsq.R;

/**
 * One tag of a TagListView: the title in a rounded frame, with a "×" after it in delete mode.
 */
public class TagView extends TextView {

    public TagView(Context context, Tag tag, boolean deleteMode) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        setTextSize(13);
        int color = getResources().getColor(R.color.widget_accent);
        setTextColor(color);
        setPadding((int) (10 * density), (int) (5 * density), (int) (10 * density), (int) (5 * density));
        GradientDrawable frame = new GradientDrawable();
        frame.setColor(0xFFFFFFFF);
        frame.setStroke((int) density, color);
        frame.setCornerRadius(14 * density);
        setBackgroundDrawable(frame);
        setText(deleteMode ? tag.getTitle() + " ×" : tag.getTitle());
    }
}
