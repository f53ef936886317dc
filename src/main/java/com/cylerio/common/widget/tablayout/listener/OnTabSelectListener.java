package com.cylerio.common.widget.tablayout.listener;

/**
 * Tab选择监听器
 * 
 */
public interface OnTabSelectListener {
    /**
     * Tab 选择
     * 
     * @param position 当前选择的位置
     */
    void onTabSelect(int position);
    /**
     * Tab重复选择
     * 
     * @param position 当前选择的位置
     */
    void onTabReselect(int position);
}
