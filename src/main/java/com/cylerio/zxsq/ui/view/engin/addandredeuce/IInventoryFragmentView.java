/*
 * Callbacks to set up the view, bind NewOrder base data and display a tips string.
 */
package com.cylerio.zxsq.ui.view.engin.addandredeuce;

import com.cylerio.zxsq.http.bean.norder.order.NewOrder;

public interface IInventoryFragmentView {

	void setView();

	void setOrderBaseData(NewOrder newOrder);

	void displayTipsInfo(String ifAllConfirm);
}
