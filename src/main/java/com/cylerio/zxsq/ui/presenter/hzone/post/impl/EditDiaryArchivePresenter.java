/*
 * Presenter that turns each call into one network task built with mTag and routes the task's
 * callbacks to two views: the shared NetBaseView for the wait dialog and IEditDiaryArchiveView for
 * outcomes. Each method builds its task, attaches an anonymous handler, then calls send(), so the
 * handler is in place before the request goes out. The isRefresh flag is never part of a request;
 * it is captured and handed back unchanged with each outcome. The three option loaders share one
 * tags task and differ only in the key they pass and the list they read back.
 */
package com.cylerio.zxsq.ui.presenter.hzone.post.impl;

import com.cylerio.zxsq.http.AbstractHttpResponseHandler;
import com.cylerio.zxsq.http.AbstractResponseHandler;
import com.cylerio.zxsq.http.bean.hzone.post.DiaryArchive;
import com.cylerio.zxsq.http.bean.hzone.post.HZoneTags;
import com.cylerio.zxsq.http.task.hzone.post.GetDiaryArchiveInfoTasks;
import com.cylerio.zxsq.http.task.hzone.post.GetDiaryTagsTasks;
import com.cylerio.zxsq.http.task.hzone.post.SubmitDiaryArchiveTasks;
import com.cylerio.zxsq.ui.presenter.hzone.post.IEditDiaryArchivePre;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.hzone.post.IEditDiaryArchiveView;

public class EditDiaryArchivePresenter implements IEditDiaryArchivePre {

	/**
	 * Passed to the constructor of every task this presenter creates.
	 */
	private String mTag;
	private NetBaseView mNetBaseView;
	private IEditDiaryArchiveView mEditDiaryArchiveView;

	public EditDiaryArchivePresenter(String tag, NetBaseView view,
			IEditDiaryArchiveView archiveView) {
		super();
		mTag = tag;
		mNetBaseView = view;
		mEditDiaryArchiveView = archiveView;
	}

	@Override
	public void getDirayArchiveInfo(final boolean isRefresh) {
		// Archive loading opens no wait dialog; its handler overrides only success and failure.
		GetDiaryArchiveInfoTasks tasks = new GetDiaryArchiveInfoTasks(mTag);
		tasks.setCallBack(new AbstractResponseHandler<DiaryArchive>() {
			@Override
			public void onSuccess(DiaryArchive result) {
				// A null body goes to the empty branch, not the failure branch, so the view gets a
				// separate empty state instead of an error.
				if (result != null) {
					mEditDiaryArchiveView.showDiaryArchiveInfoSuccess(
							isRefresh, result);
				} else {
					mEditDiaryArchiveView.showDiaryArchiveInfoEmpty(isRefresh);
				}
			}

			@Override
			public void onFailure(int code, String error) {
				mEditDiaryArchiveView.showDiaryArchiveInfoFailure(isRefresh,
						error);
			}
		});
		tasks.send();
	}

	@Override
	public void submitDiaryArchive(String style, String type, String area,
			String cost, String housing, String decorateType, String areaId) {
		// All seven strings go to the task as given, with no checks here; their order must match
		// the task constructor's parameter order.
		SubmitDiaryArchiveTasks tasks = new SubmitDiaryArchiveTasks(mTag,
				style, type, area, cost, housing, decorateType, areaId);
		tasks.setCallBack(new AbstractHttpResponseHandler<String>() {

			@Override
			public void onStart() {
				mNetBaseView.showWaitDialog("请稍后，正在保存...");
			}

			@Override
			public void onSuccess(String result) {
				// The result string is ignored; reaching onSuccess is enough to report the save.
				mEditDiaryArchiveView.submitDiaryArchiveSuccess();
			}

			@Override
			public void onFailure(int code, String error) {
				mEditDiaryArchiveView.submitDiaryArchiveFailure(error);
			}

			@Override
			public void onFinish() {
				// Closes the dialog opened in onStart; no other code in this handler hides it.
				mNetBaseView.hideWaitDialog();
			}
		});
		tasks.send();
	}

	@Override
	public void getDecorationStyle(final boolean isRefresh) {
		// The second argument picks the tag group; getHouseType and getDecorationType pass
		// "room_type" and "decorate_type" with the same handler shape.
		GetDiaryTagsTasks tasks = new GetDiaryTagsTasks(mTag, "room_style");
		tasks.setCallBack(new AbstractHttpResponseHandler<HZoneTags>() {

			@Override
			public void onStart() {
				mNetBaseView.showWaitDialog("请稍后...");
			}

			@Override
			public void onSuccess(HZoneTags result) {
				// A null result, a null room_style list and an empty list all go to the empty
				// branch; for example, a list of size 0 fails the last check and calls
				// showDecorationStyleEmpty.
				if (result != null && result.getRoom_style() != null
						&& result.getRoom_style().size() > 0) {
					mEditDiaryArchiveView.showDecorationStyleSuccess(
							isRefresh, result.getRoom_style());
				} else {
					mEditDiaryArchiveView.showDecorationStyleEmpty(isRefresh);
				}
			}

			@Override
			public void onFailure(int code, String error) {
				mEditDiaryArchiveView
						.showDecorationStyleFailure(isRefresh, error);
			}

			@Override
			public void onFinish() {
				mNetBaseView.hideWaitDialog();
			}
		});
		tasks.send();
	}

	@Override
	public void getHouseType(final boolean isRefresh) {
		GetDiaryTagsTasks tasks = new GetDiaryTagsTasks(mTag, "room_type");
		tasks.setCallBack(new AbstractHttpResponseHandler<HZoneTags>() {

			@Override
			public void onStart() {
				mNetBaseView.showWaitDialog("请稍后...");
			}

			@Override
			public void onSuccess(HZoneTags result) {
				// Same three checks as the style loader, applied to the room_type list.
				if (result != null && result.getRoom_type() != null
						&& result.getRoom_type().size() > 0) {
					mEditDiaryArchiveView.showHouseTypeSuccess(isRefresh,
							result.getRoom_type());
				} else {
					mEditDiaryArchiveView.showHouseTypeEmpty(isRefresh);
				}
			}

			@Override
			public void onFailure(int code, String error) {
				mEditDiaryArchiveView.showHouseTypeFailure(isRefresh, error);
			}

			@Override
			public void onFinish() {
				mNetBaseView.hideWaitDialog();
			}
		});
		tasks.send();
	}

	@Override
	public void getDecorationType(final boolean isRefresh) {
		GetDiaryTagsTasks tasks = new GetDiaryTagsTasks(mTag, "decorate_type");
		tasks.setCallBack(new AbstractHttpResponseHandler<HZoneTags>() {

			@Override
			public void onStart() {
				mNetBaseView.showWaitDialog("请稍后...");
			}

			@Override
			public void onSuccess(HZoneTags result) {
				// Same three checks again, applied to the decorate_type list.
				if (result != null && result.getDecorate_type() != null
						&& result.getDecorate_type().size() > 0) {
					mEditDiaryArchiveView.showDecorationTypeSuccess(isRefresh,
							result.getDecorate_type());
				} else {
					mEditDiaryArchiveView.showDecorationTypeEmpty(isRefresh);
				}
			}

			@Override
			public void onFailure(int code, String error) {
				mEditDiaryArchiveView.showDecorationTypeFailure(isRefresh,
						error);
			}

			@Override
			public void onFinish() {
				mNetBaseView.hideWaitDialog();
			}
		});
		tasks.send();
	}
}
