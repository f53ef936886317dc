/*
 * Adds the same gap on all four sides of every RecyclerView item, so with a Space of 8,
 * neighbouring items end up 16 pixels apart.
 */
package com.cylerio.zxsq.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;

public class MyItemDecoration extends RecyclerView.ItemDecoration {

    int Space;

    public int getSpace() {
        return Space;
    }

    public void setSpace(int Space) {
        this.Space = Space;
    }

    public MyItemDecoration(int Space) {
        this.Space =Space;
    }
    @Deprecated
    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        outRect.set(Space, Space, Space, Space);
    }
}
