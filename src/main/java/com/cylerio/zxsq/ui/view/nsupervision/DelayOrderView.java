/*
 * Declares one callback that passes a NewDeylayChangeOrder and a refresh flag to its implementer.
 */
package com.cylerio.zxsq.ui.view.nsupervision;

import com.cylerio.zxsq.http.bean.norder.NewDeylayChangeOrder;

/**
 * 获取延期变更订单
 */
public interface DelayOrderView {
	void displayDelayOrder(boolean isRefresh, NewDeylayChangeOrder order);
}
