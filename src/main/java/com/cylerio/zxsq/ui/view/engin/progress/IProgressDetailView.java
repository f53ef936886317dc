/*
 * Declares callbacks for an empty, failed or successful load, each with an isRefresh flag. Success
 * delivers a single ProgressDetail object rather than a list.
 */
package com.cylerio.zxsq.ui.view.engin.progress;

import com.cylerio.zxsq.http.bean.engin.progress.ProgressDetail;

/**
 * “主材安装”详情
 */
public interface IProgressDetailView {

	void showProgressDetailInfoEmpty(boolean isRefresh);

	void showProgressDetailInfoFailure(boolean isRefresh, String errorMsg);

	void showProgressDetailInfoSuccess(boolean isRefresh,
			ProgressDetail progressDetail);

}
