/*
 * Complaints list contract that wraps work in a waiting dialog and receives ComplaintsQuestion
 * items flagged by pull-to-refresh. It reports through toasts or through navigation carrying a
 * Bundle.
 */
package com.cylerio.zxsq.ui.view.complaint;

import android.os.Bundle;

import com.cylerio.zxsq.http.bean.supervision.ComplaintsQuestion;

import java.util.List;

public interface ComplaintsListView {

	public void showWaitingDialog();

	public void hideWaitingDialog();

	public void displayComplaintsList(boolean isPullToRefresh,
			List<ComplaintsQuestion> complaintsQuestions);

	public void showToastingMsg(String msg);

	public void toNextActivity(Bundle bundle);
}
