/*
 * Callback for a tap on one tag, given its layout, view and position.
 */
package com.cylerio.common.widget.flowtaglayout;

import android.view.View;

/**
 * Tag Click 监听器
 * 
 */
public interface OnTagClickListener {
	public void onItemClick(FlowTagLayout parent, View view, int position);
}
