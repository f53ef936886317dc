package com.cylerio.common.widget.flowtaglayout;

import java.util.List;

/**
 * Tag 选择点击事件接口
 * 
 */
public interface OnTagSelectListener {
	/**
	 * 选择点击事件
	 * 
	 * @param parent
	 *            点击的父控件
	 * @param selectList
	 *            选择的参数
	 */
	void onItemSelect(FlowTagLayout parent, List<Integer> selectList);
}
