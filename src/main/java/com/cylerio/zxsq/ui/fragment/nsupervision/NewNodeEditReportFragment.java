/*
 * Shows a node's inspection reports as a list and opens the tapped one in the check-info screen.
 * The host must call initData after onCreateView, because initData uses the list view and the wait
 * text that initVews finds. initData lists the current record first when it has a stage id,
 * followed by the earlier records. Otherwise it lists only the earlier records and makes the wait
 * text visible. The click handler later reads that visibility to decide how the first row is
 * opened.
 */
package com.cylerio.zxsq.ui.fragment.nsupervision;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.nsupervision.NewNodeEdit;
import com.cylerio.zxsq.http.bean.nsupervision.RebuildList;
import com.cylerio.zxsq.ui.activity.nsupervision.NewCheckInfoActivity;
import com.cylerio.zxsq.ui.adapter.supervision.NodeEditAdapter;
import com.cylerio.zxsq.ui.fragment.base.BaseFragment;
import com.cylerio.zxsq.utils.ActivityUtil;
import com.cylerio.zxsq.utils.LogUtil;
import com.cylerio.zxsq.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

public class NewNodeEditReportFragment extends BaseFragment {

	/**
	 * Its visibility doubles as the flag for "no current record", which the click handler reads.
	 */
	private TextView mTvWaitDes;
	private MyListView mListView;
	private NodeEditAdapter mAdapter;

	/**
	 * Set in initData and sent as order_id with every click.
	 */
	private String mOrdersId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		LogUtil.e("onCreateView()");
		View view = inflater.inflate(R.layout.fragment_node_edit_report,
				container, false);
		initVews(view);
		return view;
	}

	private void initVews(View v) {
		mTvWaitDes = (TextView) v.findViewById(R.id.tv_wait_des);
		mListView = (MyListView) v.findViewById(R.id.lv_report);

		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Relies on the adapter created in initData, so rows are read by position from the
				// list that initData built.
				NewNodeEdit nodeEdit = (NewNodeEdit) mAdapter.getList().get(position);
				Bundle bd = new Bundle();
				bd.putString("order_id", mOrdersId);
				bd.putString("node_id", nodeEdit.getNode_id());
				bd.putString("stage_id", nodeEdit.getStage_id());
				// Row 0 is the current record only when the wait text is hidden; that is the one
				// case opened without is_history, and every other row is marked as history.
				if (position == 0) {
					if (mTvWaitDes.getVisibility() == View.VISIBLE) {// 当前为待检阶段
						bd.putString("is_history", "1");
						ActivityUtil.next(getActivity(),
								NewCheckInfoActivity.class, bd, -1);
					} else {
						ActivityUtil.next(getActivity(),
								NewCheckInfoActivity.class, bd, -1);
					}
				} else {// 历史报告
					bd.putString("is_history", "1");
					ActivityUtil.next(getActivity(), NewCheckInfoActivity.class,
							bd, -1);
				}
			}
		});
	}

	public void initData(RebuildList rebuildList, String ordersId) {
		mOrdersId = ordersId;

		mAdapter = new NodeEditAdapter(getActivity());
		mListView.setAdapter(mAdapter);

		List<NewNodeEdit> preNodeEdits = rebuildList.getPre();
		LogUtil.e("++++++++rebuildList.getNow()++++++++++"
				+ rebuildList.getNow());
		// A missing current record, or one whose stage id is empty, counts as waiting: for
		// example, getNow() returning a record with stage id "" leaves only the earlier records
		// listed.
		if (rebuildList.getNow() == null
				|| TextUtils.isEmpty(rebuildList.getNow().getStage_id())) {
			mTvWaitDes.setVisibility(View.VISIBLE);
			mAdapter.setList(preNodeEdits);
		} else {
			// The current record goes first so that it sits at position 0, which the click handler
			// treats specially.
			List<NewNodeEdit> allNodeEdits = new ArrayList<NewNodeEdit>();
			allNodeEdits.add(rebuildList.getNow());
			allNodeEdits.addAll(preNodeEdits);
			mAdapter.setList(allNodeEdits);
			mTvWaitDes.setVisibility(View.GONE);
		}
	}
}
