package com.cylerio.zxsq.ui.view.pay;

import com.cylerio.zxsq.http.bean.norder.NewPayInfo;

/**
 * 支付首页view
 *
 */
public interface IOrderShowPayView {

	/**
	 * 
	 * <p>Title: showMydecarationMoneyInfo</p>   
	 * <p>Description:显示支付信息 </p>   
	 * @param newPayInfo
	 */
	void showMydecarationMoneyInfo(NewPayInfo newPayInfo);

}
