/*
 * Receives the loaded ScheduleChangeRecordInfo or a failure message; unlike the sibling views, no
 * isRefresh flag is passed.
 */
package com.cylerio.zxsq.ui.view.engin.arrange;

import com.cylerio.zxsq.http.bean.engin.arrange.ScheduleChangeRecordInfo;

/**
 * 类描述： 安排细节 修改记录 Fragment
 */
public interface IChangeRecordView {
	void showChangeRecord(ScheduleChangeRecordInfo scheduleChangeRecordInfo);

	void showDataLoadFailed(String message);
}
