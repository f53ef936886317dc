/*
 * Declares success and failure callbacks for two outcomes, qualify and not qualify. Each takes an
 * isRefresh flag, and the failures also take a message.
 */
package com.cylerio.zxsq.ui.view.engin.check;

/**
 * 施工管理-阶段质检-质检意见
 */
public interface ICheckOpinionView {

	void showCheckQualifySuccess(boolean isRefresh);

	void showCheckQualifyFeilure(boolean isRefresh, String errorMsg);

	void showCheckNotQualifySuccess(boolean isRefresh);

	void showCheckNotQualifyFeilure(boolean isRefresh, String errorMsg);

}
