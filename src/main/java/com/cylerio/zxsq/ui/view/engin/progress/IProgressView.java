/*
 * Declares the callbacks for loading MainProgress entries: one for an empty result, one for a
 * failure with a message and one for a successful list, each taking an isRefresh flag.
 */
package com.cylerio.zxsq.ui.view.engin.progress;

import com.cylerio.zxsq.http.bean.engin.progress.MainProgress;

import java.util.List;

/**
 * 施工管理-阶段施工
 */
public interface IProgressView {
	
	void showProgressInfoEmpty(boolean isRefresh);
	
	void showProgressInfoFailure(boolean isRefresh, String errorMsg);
	
	void showProgressInfoSuccess(boolean isRefresh, List<MainProgress> mainProgresses);

}
