/*
 * Callbacks for a main-material arrangement flow: six success and failure pairs plus an empty-data
 * signal, each receiving isRefresh. Loads deliver either an MArrange list with its
 * MainMaterialArrange, or an MStayAudit list. Confirmations and audits report only success, or a
 * message on failure.
 */
package com.cylerio.zxsq.ui.view.engin.arrange;

import com.cylerio.zxsq.http.bean.engin.arrange.MArrange;
import com.cylerio.zxsq.http.bean.engin.arrange.MStayAudit;
import com.cylerio.zxsq.http.bean.engin.arrange.MainMaterialArrange;

import java.util.List;

public interface IMainMaterialArrangeDateView {
	public void showEmptyData(boolean isRefresh);

	public void getMainMatetialAllInfoSuccess(boolean isRefresh,
			List<MArrange> mainArrange, MainMaterialArrange materialArrange);

	public void getMainMatetialAllInfoFailure(boolean isRefresh, String message);

	/**
	 * Confirming the arrangement carries no payload, only success here or a message on failure.
	 */
	public void MainMaterialArrangeAffirmSuccess(boolean isRefresh);

	public void MainMaterialArrangeAffirmFailure(boolean isRefresh,
			String message);

	public void getStayAuditMainMaterialSuccess(boolean isRefresh,
			List<MStayAudit> mStayAudits);

	public void getStayAuditMainMaterialFailure(boolean isRefresh, String message);

	public void AuditMainMaterialArriveSuccess(boolean isRefresh);

	public void AuditMainMaterialArriveFailure(boolean isRefresh, String message);

	/**
	 * Takes the same MArrange list and MainMaterialArrange pair as getMainMatetialAllInfoSuccess.
	 */
	public void getEditMainMatetialArrangeSuccess(boolean isRefresh,
			List<MArrange> mainArrange, MainMaterialArrange materialArrange);

	public void getEditMainMatetialArrangeFailure(boolean IsRefresh,
			String message);

	public void MainMaterialArriveAffirmSuccess(boolean isRefresh);

	public void MainMaterialArriveAffirmFailure(boolean isRefresh,
			String message);

}
