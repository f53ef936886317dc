/*
 * Presenter for main-material arrangement screens: each public method builds one network task
 * tagged with mTaskTag, attaches an AbstractResponseHandler callback and sends it, so results come
 * back only through that callback. Load requests drive the shared NetBaseView through its loading,
 * success and failure states, then either pass lists to the arrangement view or ask it to show
 * empty data. Audit and confirmation requests wrap the call in a wait dialog that onStart shows
 * and onFinish hides. Before display, the load path merges two server lists by mid: the edited
 * list against the base schedule, or the base schedule against arrival confirmations.
 */
package com.cylerio.zxsq.ui.presenter.engin.arrange.impl;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.http.AbstractResponseHandler;
import com.cylerio.zxsq.http.bean.engin.arrange.AllMainMaterialArrange;
import com.cylerio.zxsq.http.bean.engin.arrange.MAlreadyAffrim;
import com.cylerio.zxsq.http.bean.engin.arrange.MArrange;
import com.cylerio.zxsq.http.bean.engin.arrange.MStayAuditItem;
import com.cylerio.zxsq.http.bean.engin.arrange.MainMaterialArrange;
import com.cylerio.zxsq.http.task.engin.arrange.AuditMainMaterialTask;
import com.cylerio.zxsq.http.task.engin.arrange.MainMaterialArrangeAffirmTask;
import com.cylerio.zxsq.http.task.engin.arrange.MainMaterialArrangeTask;
import com.cylerio.zxsq.http.task.engin.arrange.MainMaterialArriveAffirmTask;
import com.cylerio.zxsq.http.task.engin.arrange.StayAuditMainMaterialTask;
import com.cylerio.zxsq.ui.presenter.engin.arrange.IMainMatetialPre;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.engin.arrange.IMainMaterialArrangeDateView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: 大主材Presenter层的实现类
 */
public class MainMatetialPresenter implements IMainMatetialPre {
	/**
	 * Tag given to every task this presenter creates, so all of its requests share one tag.
	 */
	private String mTaskTag;
	private NetBaseView mNetBaseView;
	private IMainMaterialArrangeDateView mArrangeDateView;
	private SimpleDateFormat mFormat;

	public MainMatetialPresenter(String mTaskTag, NetBaseView mNetBaseView,
			IMainMaterialArrangeDateView mArrangeDateView) {
		super();
		this.mTaskTag = mTaskTag;
		this.mNetBaseView = mNetBaseView;
		this.mArrangeDateView = mArrangeDateView;
	}

	/**
	 * Loads arrangement data. For a non-null result, type "1" goes to the edit merge and type "2"
	 * to the view merge. Any other type, including null or empty, reports load success but calls
	 * neither merge nor showEmptyData.
	 */
	@Override
	public void getMainMaterialArrangeInfo(final boolean isRefresh,
			String orderId, final String type) {
		MainMaterialArrangeTask task = new MainMaterialArrangeTask(mTaskTag,
				orderId, type);
		task.setCallBack(new AbstractResponseHandler<AllMainMaterialArrange>() {

			@Override
			public void onStart() {
				mNetBaseView.showDataLoading(isRefresh);
			}

			@Override
			public void onFailure(int code, String error) {
				// A failed load reports the error and also puts the list into its empty state.
				mNetBaseView.showDataLoadFailed(isRefresh, error);
				mArrangeDateView.showEmptyData(isRefresh);
			}

			@Override
			public void onSuccess(AllMainMaterialArrange result) {
				mNetBaseView.showDataLoadSuccess(isRefresh);
				if (result != null) {
					if (!TextUtils.isEmpty(type) && type.equals("1")) {// 编辑大主材安排
						dealWithEditMainMatetialArrange(isRefresh, result);
					} else if (!TextUtils.isEmpty(type) && type.equals("2")) {// 查看大主材安排
						dealWithAllMainMaterial(isRefresh, result);
					}
				} else {
					// A null body counts as empty data even though the request succeeded.
					mArrangeDateView.showEmptyData(isRefresh);
				}
			}

		});
		task.send();
	}

	/**
	 * 编辑大主材安排
	 */
	protected void dealWithEditMainMatetialArrange(boolean isRefresh,
			AllMainMaterialArrange result) {
		// Collects the edited items. An edit item whose mid matches a base item with a different
		// non-empty schedule date gets the base date through setOldTime. Example: edit item A
		// dated d2 and base item A dated d1 give item A an old time of d1, while equal dates leave
		// it untouched.
		List<MArrange> lists = new ArrayList<MArrange>();
		MainMaterialArrange baseMainMaterial = result.getBase();
		MainMaterialArrange editMainMaterial = result.getEdit();
		// A missing base or edit wrapper is treated as an empty list, not as an error.
		List<MArrange> baseList = baseMainMaterial != null ? baseMainMaterial.getList() : null;
		List<MArrange> editList = editMainMaterial != null ? editMainMaterial.getList() : null;
		if (editList != null && editList.size() > 0) {
			for (int i = 0; i < editList.size(); i++) {
				MArrange mArrange = editList.get(i);
				if (baseList != null && baseList.size() > 0) {
					// This inner loop never breaks, so if several base items share the mid, the
					// last one with a differing date sets the old time.
					for (int j = 0; j < baseList.size(); j++) {
						MArrange mArrange2 = baseList.get(j);
						if (!TextUtils.isEmpty(mArrange.getMid())
								&& !TextUtils.isEmpty(mArrange2.getMid())
								&& mArrange.getMid().equals(mArrange2.getMid())) {
							if(!TextUtils.isEmpty(mArrange.getSchedule_date())&&!TextUtils.isEmpty(mArrange2.getSchedule_date())){
								if(!mArrange.getSchedule_date().equals(mArrange2.getSchedule_date())){
									mArrange.setOldTime(mArrange2.getSchedule_date());
								}
							}
						}
					}
				}
				// Every edit item is added whether matched or not, so the output keeps the edit
				// list's size and order.
				lists.add(mArrange);
			}
		}
		// Only an empty or missing edit list leads to showEmptyData. The edit wrapper is passed to
		// the view along with the merged list.
		if (lists != null && lists.size() > 0) {
			mArrangeDateView.getEditMainMatetialArrangeSuccess(isRefresh, lists,
					editMainMaterial);
		} else {
			mArrangeDateView.showEmptyData(isRefresh);
		}
	}

	/**
	 * 查看大主材
	 */
	protected void dealWithAllMainMaterial(boolean isRefresh,
			AllMainMaterialArrange result) {
		// Builds the display list from the base schedule, marking which items already have an
		// arrival confirmation.
		List<MArrange> lists = new ArrayList<MArrange>();
		MainMaterialArrange baseMainMaterial = result.getBase();
		// The showup list holds arrival confirmations and may be null, in which case no item is
		// marked.
		List<MAlreadyAffrim> showUpList = result.getShowup();
		List<MArrange> baseList=null;
		if(baseMainMaterial!=null){
			baseList = baseMainMaterial.getList();
		}
		if (baseList != null && baseList.size() > 0) {
			for (int i = 0; i < baseList.size(); i++) {
				MArrange mArrange = baseList.get(i);
				if (showUpList != null && showUpList.size() > 0) {
					for (int j = 0; j < showUpList.size(); j++) {
						MAlreadyAffrim showUp = showUpList.get(j);
						if (!TextUtils.isEmpty(mArrange.getMid())
								&& !TextUtils.isEmpty(showUp.getMid())) {
							// On a mid match the base item is flagged confirmed with "1" and takes
							// the confirmation's showup date as its new time.
							if (mArrange.getMid().equals(showUp.getMid())) {
								mArrange.setIsAlreadyAffrim("1");
								mArrange.setNewTime(showUp.getShowup_date());
								// Stops at the first matching confirmation, so when the showup
								// list repeats a mid, the earlier entry wins.
								break;
							}
						}
					}
				}
				// Base items are kept in their order whether confirmed or not.
				lists.add(mArrange);
			}
		}
		if (lists != null && lists.size() > 0) {
			mArrangeDateView.getMainMatetialAllInfoSuccess(isRefresh, lists,
					baseMainMaterial);
		} else {
			mArrangeDateView.showEmptyData(isRefresh);
		}
	}

	/**
	 * Loads items awaiting audit. A null result, a null item list and zero items all lead to the
	 * empty view.
	 */
	@Override
	public void getStayAuditMainMaterialInfo(final boolean isRefresh,
			String orderId) {
		StayAuditMainMaterialTask task = new StayAuditMainMaterialTask(
				mTaskTag, orderId);
		task.setCallBack(new AbstractResponseHandler<MStayAuditItem>() {

			@Override
			public void onStart() {
				mNetBaseView.showDataLoading(isRefresh);
			}

			@Override
			public void onFailure(int code, String error) {
				mNetBaseView.showDataLoadFailed(isRefresh, error);
				mArrangeDateView.showEmptyData(isRefresh);
			}

			@Override
			public void onSuccess(MStayAuditItem stayAuditList) {
				mNetBaseView.showDataLoadSuccess(isRefresh);
				if (stayAuditList != null && stayAuditList.getItems() != null
						&& stayAuditList.getItems().size() > 0) {
					mArrangeDateView.getStayAuditMainMaterialSuccess(isRefresh,
							stayAuditList.getItems());
				} else {
					mArrangeDateView.showEmptyData(isRefresh);
				}

			}

		});
		task.send();
	}

	/**
	 * Sends the audit decision in check. Unlike the loads, a failure goes only to the arrangement
	 * view and not to NetBaseView's failed state.
	 */
	@Override
	public void AuditMainMaterialArrive(final boolean isRefresh,
			String orderId, String check) {
		AuditMainMaterialTask auditMainMaterialTask = new AuditMainMaterialTask(
				mTaskTag, orderId, check);
		auditMainMaterialTask.setCallBack(new AbstractResponseHandler<String>() {

			@Override
			public void onStart() {
				mNetBaseView.showWaitDialog("请稍后...");
			}

			@Override
			public void onFailure(int code, String error) {
				mArrangeDateView.AuditMainMaterialArriveFailure(isRefresh,
						error);

			}

			@Override
			public void onSuccess(String data) {
				mArrangeDateView.AuditMainMaterialArriveSuccess(isRefresh);
			}

			@Override
			public void onFinish() {
				// Hides the wait dialog shown in onStart, closing it in onFinish rather than in
				// the success or failure branch.
				mNetBaseView.hideWaitDialog();
			}
		});
		auditMainMaterialTask.send();
	}

	/**
	 * Confirms material arrival with materialShowup, using the same wait-dialog and view-callback
	 * pattern as the audit request.
	 */
	@Override
	public void MainMaterialArriveAffirm(final boolean isRefresh,
			String orderId, String materialShowup) {
		MainMaterialArriveAffirmTask mainMaterialArriveAffirmTask = new MainMaterialArriveAffirmTask(
				mTaskTag, orderId, materialShowup);
		mainMaterialArriveAffirmTask
				.setCallBack(new AbstractResponseHandler<String>() {

					@Override
					public void onStart() {
						mNetBaseView.showWaitDialog("请稍后...");
					}

					@Override
					public void onFailure(int code, String error) {
						mArrangeDateView.MainMaterialArriveAffirmFailure(
								isRefresh, error);

					}

					@Override
					public void onSuccess(String data) {
						mArrangeDateView.MainMaterialArriveAffirmSuccess(isRefresh);
					}

					@Override
					public void onFinish() {
						mNetBaseView.hideWaitDialog();
					}
				});
		mainMaterialArriveAffirmTask.send();
	}

	/**
	 * Confirms the arrangement with check, using the same wait-dialog pattern as the two requests
	 * above.
	 */
	@Override
	public void MainMaterialArrangeAffirm(final boolean isRefresh,
			String orderId, String check) {
		MainMaterialArrangeAffirmTask mainMaterialArrangeAffirmTask = new MainMaterialArrangeAffirmTask(
				mTaskTag, orderId, check);
		mainMaterialArrangeAffirmTask
				.setCallBack(new AbstractResponseHandler<String>() {

					@Override
					public void onStart() {
						mNetBaseView.showWaitDialog("请稍后...");
					}

					@Override
					public void onFailure(int code, String error) {
						mArrangeDateView.MainMaterialArrangeAffirmFailure(isRefresh,
								error);

					}

					@Override
					public void onSuccess(String data) {
						mArrangeDateView.MainMaterialArrangeAffirmSuccess(isRefresh);
					}

					@Override
					public void onFinish() {
						mNetBaseView.hideWaitDialog();
					}
				});
		mainMaterialArrangeAffirmTask.send();
	}
}
