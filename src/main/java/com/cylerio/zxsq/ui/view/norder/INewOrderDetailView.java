package com.cylerio.zxsq.ui.view.norder;

import com.cylerio.zxsq.http.bean.norder.order.NewOrder;

/**
 * 新订单详情页面View
 * 
 */
public interface INewOrderDetailView {

	/**
	 * 
	 * <p>
	 * Title: displayPartDecorateTipsInfo
	 * </p>
	 * <p>
	 * Description: 显示外包提示信息
	 * </p>
	 * 
	 * @param content
	 */
	void displayPartDecorateTipsInfo(String content);

	/**
	 * 
	 * <p>
	 * Title: displayTipsInfo
	 * </p>
	 * <p>
	 * Description: 显示提示信息
	 * </p>
	 * 
	 * @param content
	 */
	void displayTipsInfo(String content);

	/**
	 * 
	 * <p>
	 * Title: setOrderBaseData
	 * </p>
	 * <p>
	 * Description: 将订单数据加载到对应控件
	 * </p>
	 * 
	 * @param order
	 */
	void setOrderBaseData(NewOrder order);

	/**
	 * 
	 * <p>
	 * Title: setButtomButton
	 * </p>
	 * <p>
	 * Description: 设置订单对应按钮是否显示
	 * </p>
	 * 
	 */
	void setButtomButton();

	/**
	 * 
	 * <p>
	 * Title: deleteorderFailure
	 * </p>
	 * <p>
	 * Description: 删除订单失败
	 * </p>
	 * 
	 * @param msg
	 */
	void deleteorderFailure(String msg);

	/**
	 * 
	 * <p>
	 * Title: deleteOrderSuccess
	 * </p>
	 * <p>
	 * Description: 删除成功，跳转至订单页面
	 * </p>
	 * 
	 */
	void deleteOrderSuccess();

	/**
	 * 
	 * <p>
	 * Title: goToComplaint
	 * </p>
	 * <p>
	 * Description: 跳转至投诉页面
	 * </p>
	 * 
	 * @param orderId
	 * @param contractMobile
	 */
	void goToComplaint(String orderId, String contractMobile);

	/**
	 * 
	 * <p>
	 * Title: setActionBar
	 * </p>
	 * <p>
	 * Description: 设置标题栏
	 * </p>
	 * 
	 * @param title
	 *            标题
	 * @param isShowBack
	 *            是否显示返回按钮
	 * @param isShowRight
	 *            是否显示右侧按钮
	 */
	void setActionBar(String title, boolean isShowBack, boolean isShowRight);

	/**
	 * 
	 * <p>
	 * Title: setView
	 * </p>
	 * <p>
	 * Description: 设置界面显示
	 * </p>
	 * 
	 */
	void setView();

	/**
	 * 
	 * <p>
	 * Title: alreadyComlaint
	 * </p>
	 * <p>
	 * Description: 投诉信息已存在，不能再次投诉
	 * </p>
	 * 
	 * @param orderId
	 * @param contactMobile
	 */
	void alreadyComlaint(final String orderId, final String contactMobile);

	/**
	 * 
	 * <p>
	 * Title: showPartDecorateView
	 * </p>
	 * <p>
	 * Description: 显示外包View布局
	 * </p>
	 * 
	 */
	void showPartDecorateView();

}
