/*
 * Declares callbacks for an appointment screen: the estimate display, navigation, the foreman list
 * and the submit button state.
 */
package com.cylerio.zxsq.ui.view.order;

import android.os.Bundle;

import com.cylerio.zxsq.http.bean.foreman.ForemanToOrder;

import java.util.List;

public interface OrderAppointmentView {

	/**
	 * 显示效果图计算器的预算结果
	 * @param probably
	 */
	public void showProbablyMoney(String probably);

	/**
	 * Takes a route string and a Bundle of extras for the next screen.
	 */
	public void toNextActivity(String route, Bundle extras);

	/**
	 * 显示工长气泡
	 */
	public void showForeManBar(List<ForemanToOrder> foremans, boolean isRefresh);

	/**
	 * 设置提交按钮是否可用
	 * @param enable
	 */
	public void setSubmitBtn(boolean enable);

}
