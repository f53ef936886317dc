/*
 * Outcomes of loading and confirming an arrangement. The base load and the editable load both
 * deliver an EnginArrange with a Calendar start and end. They differ only in taking an int affirm
 * status versus an int edit flag. Confirmation reports success, failure with a message, or empty,
 * each with isRefresh.
 */
package com.cylerio.zxsq.ui.view.engin.arrange;

import com.cylerio.zxsq.http.bean.engin.arrange.EnginArrange;

import java.util.Calendar;

/**
 * 类描述： 细节工序安排Fragment ------ Fragment 设置视图接口
 */
public interface IEnginArrangeView {
	public void showBaseEnginArrangeSuccess(boolean isRefresh,EnginArrange enginArrange,int currentAffirmStatus,Calendar startTime,Calendar endTime);

	public void showEditEnginArrangeSuccess(boolean isRefresh,EnginArrange enginArrange,int canEdit,Calendar startTime,Calendar endTime);

	public void showEnginArrangeAffrimFailure(boolean isRefresh, String message);

	public void showEnginArrangeAffrimSuccess(boolean isRefresh);

	public void showEnginArrangeAffrimEmpty(boolean isRefresh);

}
