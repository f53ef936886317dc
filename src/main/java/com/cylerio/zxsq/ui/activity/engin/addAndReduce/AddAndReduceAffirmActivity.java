/*
 * Lets the user select pending add and reduce items of an order, grouped by stage, and accept or
 * reject them together. initialPresenter fetches the list for the "order_id" extra,
 * showLoadDataSuccess hands it to the adapter, and mHandler receives the row messages. Selection
 * lives on each AddAndReduce item as "2" for selected and "" for not, so allSelected,
 * allNotSelected and getAllIds walk the same stage, cost, add and plus lists. isAffirming blocks
 * new actions while a request runs; either result callback clears it, and success refetches the
 * list.
 */
package com.cylerio.zxsq.ui.activity.engin.addAndReduce;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.engin.addandreduce.AddAndReduce;
import com.cylerio.zxsq.http.bean.engin.addandreduce.AddAndReduceCost;
import com.cylerio.zxsq.http.bean.engin.addandreduce.AddAndReduceFee;
import com.cylerio.zxsq.http.bean.engin.addandreduce.AllAddAndReduce;
import com.cylerio.zxsq.http.bean.engin.addandreduce.StageAddAndReduce;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.cylerio.zxsq.ui.adapter.engin.addandreduce.AddAndReduceAffirmAdapter;
import com.cylerio.zxsq.ui.presenter.engin.addandredeuce.IAddAndReduceAffirmPre;
import com.cylerio.zxsq.ui.presenter.engin.addandredeuce.IAddAndReducePre;
import com.cylerio.zxsq.ui.presenter.engin.addandredeuce.impl.AddAndReduceAffirmPresenter;
import com.cylerio.zxsq.ui.presenter.engin.addandredeuce.impl.AddAndReducePresenter;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.engin.addandredeuce.IAddAndReduceAffirmView;
import com.cylerio.zxsq.ui.view.engin.addandredeuce.IAddAndReduceView;
import com.cylerio.zxsq.utils.ActivityUtil;
import com.cylerio.zxsq.utils.BroadCastManager;
import com.cylerio.zxsq.utils.LogUtil;
import com.cylerio.zxsq.widget.DataLoadingLayout;
import com.cylerio.zxsq.widget.actionbar.CommonActionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 增减项确认
 * 
 */
public class AddAndReduceAffirmActivity extends CopyOfBaseActivity implements
IAddAndReduceAffirmView, IAddAndReduceView {

	// what
	public static final int WAHT_ADD_AND_REDUCE_AFFIRM = 1;
	/**
	 * Message code for opening the detail page of the AddAndReduce carried in msg.obj; code 1
	 * instead rechecks the accept bar.
	 */
	public static final int WAHT_LOOK_ADD_AND_REDUCE_DETAIL = 2;
	public static final int ARG_CHECKED = 1;
	public static final int ARG_NOT_CHECKED= 2;

	private String mOrderId;
	private CommonActionBar mCommonActionBar;
	/**
	 * Id of the last item opened for detail, set in mHandler just before
	 * AddAndReduceDetailActivity is started.
	 */
	protected String mAddAndReduceId;
	private LinearLayout mLlButtom;
	private LinearLayout mLlIfAccept;
	private ListView mListView;
	private IAddAndReduceAffirmPre mAddAndReduceAffirmPresenter;
	private DataLoadingLayout mDataLoadingLayout;
	private AddAndReduceAffirmAdapter mAllAddAndReduceAdapter;
	private IAddAndReducePre mAddAndReducePresenter;
	/**
	 * True from the moment an accept or reject request is sent until showAddAndReduceAffirmSuccess
	 * or showAddAndReduceAffirmFailure runs. While it is true, button taps are ignored and list
	 * messages get a toast.
	 */
	private boolean isAffirming = false;
	/**
	 * Label of the right action-bar button, which also serves as the toggle state: "全不选" means the
	 * next tap clears the selection, and any other value means it selects all.
	 */
	private String mRightText;

	@Override
	public int getContentViewRes() {
		return R.layout.activity_add_and_reduce_affirm;
	}

	@Override
	public void getIntentExtra(Intent intent) {
		super.getIntentExtra(intent);
		if (intent != null) {
			// 传递orderId 用于 接口 请求
			mOrderId = intent.getStringExtra("order_id");
		}
	}

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case WAHT_ADD_AND_REDUCE_AFFIRM:
				if (!isAffirming) {
					// The selection has changed, so the accept/reject bar is shown only if at
					// least one item is now selected.
					setLlIfAcceptVisible();
				} else {
					showToastMsg("请当前请求结束后再操作，否则可能会出错！");
				}
				break;
			case WAHT_LOOK_ADD_AND_REDUCE_DETAIL: // 查看增减项
				if (!isAffirming) {
					AddAndReduce addAndReduce = (AddAndReduce) msg.obj;
					mAddAndReduceId = addAndReduce.getId();
					// An item without an id opens nothing.
					if (!TextUtils.isEmpty(mAddAndReduceId)) {
						Bundle bd = new Bundle();
						bd.putString("add_and_reduce_id",
								mAddAndReduceId);
						ActivityUtil.next(
								AddAndReduceAffirmActivity.this,
								AddAndReduceDetailActivity.class, bd, false);
					}
				} else {
					showToastMsg("请当前请求结束后再操作，否则可能会出错！");
				}
				break;
			default:
				break;
			}
		};
	};

	@Override
	public void initialActionBar() {
		mCommonActionBar = (CommonActionBar) findViewById(R.id.common_action_bar);
		mCommonActionBar.setActionBarTitle("增减项确认");
		mCommonActionBar.setLeftImgBtn(R.drawable.global_back_selector,
				new MyOnClickListener(ClassName,"goBack") {
			@Override
			public void myOnClick(View v) {
				finish();
			}
		});
		mRightText = "全选";
		mCommonActionBar.setRightTxtBtn(mRightText,
				new MyOnClickListener(ClassName,"selectAll") {
			@Override
			public void myOnClick(View v) {
				// Example: the first tap finds "全选", selects every item and flips the label to
				// "全不选"; the second tap clears every item, restores "全选" and hides the bar.
				if (!TextUtils.isEmpty(mRightText)
						&& mRightText.equals("全不选")) {
					allNotSelected();
					mRightText = "全选";
					mLlIfAccept.setVisibility(View.GONE);
				} else {
					allSelected();
					mRightText = "全不选";
					// Unlike the clearing branch, this does not force the bar visible: with an
					// empty list getAllIds returns "" and the bar stays hidden.
					setLlIfAcceptVisible();
				}
				mCommonActionBar.setRightTxtBtn(mRightText);
			}
		});
	}

	/**
	 * 判断是否显示“接受、不接受”
	 */
	public void setLlIfAcceptVisible() {
		// Visibility follows getAllIds only, so a single item marked "2" with a non-empty id is
		// enough to show the bar.
		String ids = getAllIds();
		if (!TextUtils.isEmpty(ids)) {
			mLlIfAccept.setVisibility(View.VISIBLE);
		} else {
			mLlIfAccept.setVisibility(View.GONE);
		}
	}

	/**
	 * 全部选中
	 */
	public void allSelected() {
		// Marks every item in both the add list and the plus list of every stage with "2", the
		// value getAllIds treats as selected. Null stages, costs or lists are skipped, and the
		// adapter is refreshed even when nothing was marked.
		if (mAllAddAndReduceAdapter != null) {
			List<StageAddAndReduce> stageAddAndReduceLists = mAllAddAndReduceAdapter
					.getList();
			if (stageAddAndReduceLists != null
					&& stageAddAndReduceLists.size() > 0) {
				for (int i = 0; i < stageAddAndReduceLists.size(); i++) {
					StageAddAndReduce stageAddAndReduce = stageAddAndReduceLists
							.get(i);
					if (null != stageAddAndReduce) {
						AddAndReduceCost cost = stageAddAndReduce.getCost();
						if (null != cost) {
							AddAndReduceFee add = cost.getAdd();
							AddAndReduceFee reduce = cost.getPlus();
							if (null != add && null != add.getList()
									&& add.getList().size() > 0) {
								List<AddAndReduce> addLists = add.getList();
								for (int j = 0; j < addLists.size(); j++) { // 全部设置为选中
									addLists.get(j).setSelected("2");
								}
							}
							if (null != reduce && null != reduce.getList()
									&& reduce.getList().size() > 0) {
								List<AddAndReduce> reduceLists = reduce
										.getList();
								for (int k = 0; k < reduceLists.size(); k++) { // 全部设置为选中
									reduceLists.get(k).setSelected("2");
								}
							}
						}
					}
				}
			}
			mAllAddAndReduceAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 全部不选中
	 */
	public void allNotSelected() {
		// Mirrors allSelected but writes "" into every item, which getAllIds treats as not
		// selected.
		if (mAllAddAndReduceAdapter != null) {
			List<StageAddAndReduce> stageAddAndReduceLists = mAllAddAndReduceAdapter
					.getList();
			if (stageAddAndReduceLists != null
					&& stageAddAndReduceLists.size() > 0) {
				for (int i = 0; i < stageAddAndReduceLists.size(); i++) {
					StageAddAndReduce stageAddAndReduce = stageAddAndReduceLists
							.get(i);
					if (null != stageAddAndReduce) {
						AddAndReduceCost cost = stageAddAndReduce.getCost();
						if (null != cost) {
							AddAndReduceFee add = cost.getAdd();
							AddAndReduceFee reduce = cost.getPlus();
							if (null != add && null != add.getList()
									&& add.getList().size() > 0) {
								List<AddAndReduce> addLists = add.getList();
								for (int j = 0; j < addLists.size(); j++) { // 全部设置为未选中
									addLists.get(j).setSelected("");
								}
							}
							if (null != reduce && null != reduce.getList()
									&& reduce.getList().size() > 0) {
								List<AddAndReduce> reduceLists = reduce
										.getList();
								for (int k = 0; k < reduceLists.size(); k++) { // 全部设置为未选中
									reduceLists.get(k).setSelected("");
								}
							}
						}
					}
				}
			}
			mAllAddAndReduceAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void initialView() {
		mDataLoadingLayout = (DataLoadingLayout) findViewById(R.id.data_loading_layout);
		mListView = (ListView) findViewById(R.id.list_view);
		// Created only if absent. It receives mHandler so that rows can post the message codes
		// handled above.
		if (mAllAddAndReduceAdapter == null) {
			mAllAddAndReduceAdapter = new AddAndReduceAffirmAdapter(ClassName,
					this, mHandler);
		}
		mListView.setAdapter(mAllAddAndReduceAdapter);
		mLlButtom = (LinearLayout) findViewById(R.id.ll_bottom);
		mLlIfAccept = (LinearLayout) findViewById(R.id.ll_if_accept);
		// The bar starts hidden until a selection exists.
		mLlIfAccept.setVisibility(View.GONE);
		findViewById(R.id.btn_ok).setOnClickListener(
				new MyOnClickListener(ClassName,"accept") {
					@Override
					public void myOnClick(View v) {
						// Ignored while a request is pending or when nothing is selected.
						// Otherwise the flag is raised before the call so that a second tap cannot
						// send a duplicate. "1" marks acceptance here, and the reject button sends
						// "-1".
						if (!isAffirming) {
							String ids = getAllIds();
							if (!TextUtils.isEmpty(ids)) {
								isAffirming = true;
								mAddAndReduceAffirmPresenter.addAndReduceAffirm(
										true, ids, mOrderId,"1");
							}
						}
					}
				});
		findViewById(R.id.btn_no_ok).setOnClickListener(
				new MyOnClickListener(ClassName,"disAccept") {
					@Override
					public void myOnClick(View v) {
						if (!isAffirming) {
							String ids = getAllIds();
							if (!TextUtils.isEmpty(ids)) {
								isAffirming = true;
								mAddAndReduceAffirmPresenter.addAndReduceAffirm(
										true, ids, mOrderId,"-1");
							}
						}
					}
				});
	}

	/**
	 * Requires initialView to have created the adapter, which is read here without a null check.
	 * Builds a comma-separated list of the ids of items whose selected value is exactly "2",
	 * walking each stage's add list before its plus list. Items with an empty id are skipped, and
	 * no selection gives "". Example: add items 11 (selected) and 12 (unselected) plus a selected
	 * plus-list item 20 give "11,20".
	 */
	public String getAllIds() {
		StringBuffer ids = new StringBuffer();
		List<StageAddAndReduce> stageAddAndReduceLists = mAllAddAndReduceAdapter
				.getList();
		if (stageAddAndReduceLists != null && stageAddAndReduceLists.size() > 0) {
			for (int i = 0; i < stageAddAndReduceLists.size(); i++) {
				StageAddAndReduce stageAddAndReduce = stageAddAndReduceLists
						.get(i);
				if (null != stageAddAndReduce) {
					AddAndReduceCost cost = stageAddAndReduce.getCost();
					if (null != cost) {
						AddAndReduceFee add = cost.getAdd();
						AddAndReduceFee reduce = cost.getPlus();
						if (null != add && null != add.getList()
								&& add.getList().size() > 0) {
							List<AddAndReduce> addLists = add.getList();
							for (int j = 0; j < addLists.size(); j++) { // 收集选中项的id
								AddAndReduce addAndReduce = addLists.get(j);
								if (!TextUtils.isEmpty(addAndReduce.getSelected())
										&& addAndReduce.getSelected().equals("2")) {
									if (!TextUtils.isEmpty(addAndReduce.getId())) {
										// A comma goes before every id except the first one
										// appended.
										if (!TextUtils.isEmpty(ids.toString())) {
											ids.append(","+addAndReduce.getId());
										}else {
											ids.append(addAndReduce.getId());
										}
									}
								}
							}
						}
						if (null != reduce && null != reduce.getList()
								&& reduce.getList().size() > 0) {
							List<AddAndReduce> reduceLists = reduce
									.getList();
							for (int k = 0; k < reduceLists.size(); k++) { // 收集选中项的id
								AddAndReduce addAndReduce = reduceLists.get(k);
								if (!TextUtils.isEmpty(addAndReduce.getSelected())
										&& addAndReduce.getSelected().equals("2")) {
									if (!TextUtils.isEmpty(addAndReduce.getId())) {
										if (!TextUtils.isEmpty(ids.toString())) {
											ids.append(","+addAndReduce.getId());
										}else {
											ids.append(addAndReduce.getId());
										}
									}
								}
							}
						}
					}
				}
			}
		}
		LogUtil.e(ids.toString());
		return ids.toString();
	}

	@Override
	public void initialPresenter() {
		// Both presenters share this one loading-view wrapper, so their loading, empty and failure
		// states all appear in mDataLoadingLayout.
		NetBaseView netBaseView = new NetBaseView(mDataLoadingLayout) {
			@Override
			public void showDataLoadFinish(boolean isRefresh) {
				
			}

			@Override
			public boolean isCurrentEmptyData() {
				// 是否显示无数据提示(加载失败提示界面)
				return (mAllAddAndReduceAdapter != null && mAllAddAndReduceAdapter
						.getCount() == 0);
			}
		};
		// 增减项请求接口类
		mAddAndReducePresenter = new AddAndReducePresenter(ClassName,
				netBaseView, this);
		// 获取 所有增减项
		mAddAndReducePresenter.getAllAddAndReduce(true, mOrderId,"1");
		// 增减项接受、不接受确认接口类
		mAddAndReduceAffirmPresenter = new AddAndReduceAffirmPresenter(
				ClassName, netBaseView, this);
	}

	@Override
	public void showAddAndReduceAffirmFailure(boolean isRefresh, String error) {
		// Clearing the flag lets the user retry after the error toast.
		isAffirming = false;
		showToastMsg(error);
	}

	@Override
	public void showAddAndReduceAffirmSuccess(boolean isRefresh) {
		// 隐藏“接受、不接受”
		mLlIfAccept.setVisibility(View.GONE);
		// After a successful accept or reject, the toggle returns to select-all and the list is
		// fetched again with the same arguments as the first load.
		mRightText = "全选";
		mCommonActionBar.setRightTxtBtn(mRightText);
		// 重新获取增减项列表
		isAffirming = false;
		if (mAddAndReducePresenter != null) {
			mAddAndReducePresenter.getAllAddAndReduce(true, mOrderId,"1");
		}
	}

	@Override
	public void showLoadDataFailure(boolean isRefresh, String error) {
		
	}

	@Override
	public void showLoadDataSuccess(boolean isRefresh,
			AllAddAndReduce allAddAndReduce) {
		// A null response or a null list leaves the adapter's current list in place.
		if (allAddAndReduce != null && allAddAndReduce.getList() != null) {
			mAllAddAndReduceAdapter.setList(allAddAndReduce.getList());
		}
	}

	@Override
	public void showLoadDataEmpty(boolean isRefresh) {
		// Clears the rows, shows the empty view and sends the two order refresh broadcasts through
		// BroadCastManager.
		mAllAddAndReduceAdapter.setList(new ArrayList<StageAddAndReduce>());
		mDataLoadingLayout.showDataEmptyView();
		BroadCastManager.sendBroadCast(this,"action_refresh_order_detail");
		BroadCastManager.sendBroadCast(this,"action_order_refresh");
	}
}
