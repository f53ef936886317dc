/*
 * Lists the acceptance reports for one order and opens a report's detail when a passed row is
 * tapped. Callers set the order id, and optionally a ready-made list, before the view is created.
 * onCreateView then shows that list if it is non-empty, or else fetches the list over HTTP using
 * the order id. The loading layout switches between loading, success, empty and failure states as
 * the request progresses. Destroying the fragment also clears the shared image loader's memory
 * cache.
 */
package com.cylerio.zxsq.ui.fragment.solution;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.AbstractHttpResponseHandler;
import com.cylerio.zxsq.http.bean.nsupervision.CheckReport;
import com.cylerio.zxsq.http.bean.nsupervision.CheckReportItem;
import com.cylerio.zxsq.http.task.solution.GetAcceptanceReportListTask;
import com.cylerio.zxsq.listener.MyOnItemClickListener;
import com.cylerio.zxsq.ui.activity.solution.AcceptanceReportActivity;
import com.cylerio.zxsq.ui.adapter.supervision.CheckReportAdatper;
import com.cylerio.zxsq.ui.fragment.base.BaseFragment;
import com.cylerio.zxsq.utils.ActivityUtil;
import com.cylerio.zxsq.utils.LogUtil;
import com.cylerio.zxsq.widget.DataLoadingLayout;
import com.cylerio.zxsq.widget.MyListView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 验收报告列表界面
 */
public class CheckReportFragment extends BaseFragment {

	private View mView;
	private CheckReportAdatper mAdapter;
	private DataLoadingLayout mDataLoadingLayout;
	private MyListView mMyListView;
	/**
	 * Preset list from setCheckReportList; when it is non-empty it is shown instead of fetching
	 * from the network.
	 */
	private List<CheckReport> mCheckReportList;
	/**
	 * Must be set through setCheckReportFragmentOrderId before onCreateView, because the fetch
	 * started there reads it.
	 */
	private String mOrderId;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		LogUtil.e("==========CheckReportFragment.onCreateView");
		mView = inflater.inflate(R.layout.fragment_check_report, null);
		initView();
		// initView has already put a non-empty preset list on the adapter, so this sets it again;
		// only a null or empty list triggers the request.
		if (mCheckReportList != null && mCheckReportList.size() > 0) {
			mAdapter.setList(mCheckReportList);
		} else {
			httpGetCheckReportList();
		}
		return mView;
	}

	@Override
	public void onResume() {
		super.onResume();

	}

	/**
	 * 初始化view
	 */
	private void initView() {
		mDataLoadingLayout = (DataLoadingLayout) mView
				.findViewById(R.id.data_loading_layout);
		mMyListView = (MyListView) mView.findViewById(R.id.lv);
		// listview item click
		mMyListView.setOnItemClickListener(new MyOnItemClickListener(ClassName,
				"checkReportItemClick") {
			@Override
			public void myOnItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				CheckReport checkReport = (CheckReport) mAdapter
						.getItem(position);
				// Only rows whose status name contains "合格" and that carry both a stage id and a
				// node id open the report; taps on any other row do nothing.
				if (checkReport != null && checkReport.getStatus_name() != null
						&& checkReport.getStatus_name().contains("合格")
						&& checkReport.getStage_id() != null
						&& checkReport.getNode_id() != null) {
					Bundle bundle = new Bundle();
					bundle.putString("node_id", checkReport.getNode_id());
					bundle.putString("stage_id", checkReport.getStage_id());
					bundle.putString("title", checkReport.getNode_name());
					ActivityUtil
							.next(getActivity(), AcceptanceReportActivity.class,
									bundle, false);
				}
			}
		});
		// The adapter is created after the listener, but the listener reads mAdapter only when a
		// tap happens, so it is assigned by then.
		mAdapter = new CheckReportAdatper(getActivity());
		mMyListView.setAdapter(mAdapter);
		if (mCheckReportList != null && mCheckReportList.size() > 0) {
			mAdapter.setList(mCheckReportList);
		}
	}

	/**
	 * 获取 验收报告列表
	 */
	private void httpGetCheckReportList() {
		GetAcceptanceReportListTask task = new GetAcceptanceReportListTask(
				getActivity(), mOrderId);
		// The callbacks act on the loading layout and adapter from initView, so the request must
		// start after initView has run.
		task.setCallBack(new AbstractHttpResponseHandler<CheckReportItem>() {
			@Override
			public void onStart() {
				super.onStart();
				mDataLoadingLayout.showDataLoading();
			}

			@Override
			public void onSuccess(CheckReportItem result) {
				// Success is shown first; an empty item list then swaps to the empty view, while a
				// null result or null items leaves the list unchanged.
				mDataLoadingLayout.showDataLoadSuccess();
				if (result != null && result.getItems() != null) {
					if (result.getItems().size() > 0) {
						mAdapter.setList(result.getItems());
					} else {
						mDataLoadingLayout.showDataEmptyView();
					}
				}
			}

			@Override
			public void onFailure(int statusCode, String message) {
				// The server's message is handed to the failure view for display.
				mDataLoadingLayout.showDataLoadFailed(message);
			}
		});
		task.send();
	}

	/**
	 * 设置 CheckReportFragment订单id
	 */
	public void setCheckReportFragmentOrderId(String orderId) {
		mOrderId = orderId;
	}

	/**
	 * 设置 CheckReport列表 数据
	 */
	public void setCheckReportList(List<CheckReport> checkReportList) {
		mCheckReportList = checkReportList;
	}

	@Override
	public void onDestroy() {
		LogUtil.e("============CheckReportFragment:onDestroy()");
		super.onDestroy();
		// Clears the singleton image loader's memory cache, which also drops images cached by
		// other screens.
		ImageLoader.getInstance().clearMemoryCache();
	}

}
