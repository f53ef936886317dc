/*
 * Shows the check items of one order node and lets the user accept or reject the check. The host
 * calls setParams and, after the view exists, setCheckMinorData, which fills the adapter, stores
 * the check cost and shows the bottom buttons only when the stage status is "2". Accepting calls
 * the presenter, and rejecting opens CheckOpinionActivity with the qualify flag false. When the
 * cost is above zero, both buttons first show a dialog: its confirm opens fee modification, and
 * its cancel carries on with the remembered choice. A successful accept sends refresh broadcasts,
 * closes the stage and main check screens and opens the evaluation screen.
 */
package com.cylerio.zxsq.ui.fragment.engin.check;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqActivityManager;
import com.cylerio.zxsq.http.bean.engin.check.CheckMinor;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.activity.engin.check.CheckOpinionActivity;
import com.cylerio.zxsq.ui.activity.engin.check.MainCheckActivity;
import com.cylerio.zxsq.ui.activity.engin.check.StageCheckActivity;
import com.cylerio.zxsq.ui.activity.engin.feemodify.FeeModifyActivity;
import com.cylerio.zxsq.ui.activity.norder.NewEvaluationActivity;
import com.cylerio.zxsq.ui.adapter.engin.check.CheckMinorAdapter;
import com.cylerio.zxsq.ui.fragment.base.BaseFragment;
import com.cylerio.zxsq.ui.presenter.engin.check.ICheckOpinionPre;
import com.cylerio.zxsq.ui.presenter.engin.check.impl.CheckOpinionPresenter;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.engin.check.ICheckOpinionView;
import com.cylerio.zxsq.utils.ActivityUtil;
import com.cylerio.zxsq.utils.BroadCastManager;
import com.cylerio.zxsq.utils.pushutil.MonitorUtil;
import com.cylerio.zxsq.widget.DataLoadingLayout;
import com.cylerio.zxsq.widget.dialog.CommonAlertDialog;

/** 
 * 检查认定-隐蔽，验收认定
 */

public class CheckMinorFragment extends BaseFragment implements ICheckOpinionView {

	private DataLoadingLayout mDataLoadingLayout;
	private ListView mListView;
	private CheckMinorAdapter mCheckMinorAdapter;

	private ICheckOpinionPre mCheckOpinionPresenter;
	private String mOrderId, mNodeId;
	private LinearLayout mLlButtom;
	/**
	 * These two codes are only compared with clickBtnType, so the cost dialog's cancel button
	 * knows which button opened it.
	 */
	public final int REQ_QUALIFY = 1;
	public final int REQ_NOT_QUALIFY = 2;
	/**
	 * Parsed from the bean's check_cost and left at 0 when that field is empty; any value above
	 * zero sends both buttons through the cost dialog.
	 */
	private int checkCost = 0; // 监理是否收费

	/**
	 * Stays -1 until a button is pressed while the cost is above zero; a -1 value makes the
	 * dialog's cancel do nothing.
	 */
	private int clickBtnType = -1; // 点击的什么按钮

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_check_minor, null);
		initView(view);
		initPresenter();
		return view;
	}

	private void initPresenter() {
		// The NetBaseView gets no DataLoadingLayout and an empty load-finish callback; results
		// reach this fragment through the ICheckOpinionView methods below.
		NetBaseView netBaseView = new NetBaseView(null) {
			@Override
			public boolean isCurrentEmptyData() {
				return true;
			}

			@Override
			public void showDataLoadFinish(boolean flag) {
			}
		};
		mCheckOpinionPresenter = new CheckOpinionPresenter(ClassName,
				netBaseView, this);
	}

	/**
	 * Both click handlers read these ids, so this must be called before the user can press a
	 * button.
	 */
	public void setParams(String orderId, String nodeId) {
		this.mOrderId = orderId;
		this.mNodeId = nodeId;
	}

	/**
	 * Must run after onCreateView, because it uses mLlButtom and the adapter that initView
	 * creates; a null bean is ignored. For example, a cost of "30" becomes 30, so the next button
	 * press shows the dialog, and non-numeric text makes parseInt throw.
	 */
	public void setCheckMinorData(CheckMinor bean) {
		if (null != bean) {
			if (!TextUtils.isEmpty(bean.getCheck_cost())) {
				checkCost = Integer.parseInt(String.valueOf(bean
						.getCheck_cost()));
			}

			if(!TextUtils.isEmpty(bean.getStage_status()) && bean.getStage_status().equals("2")){
				mLlButtom.setVisibility(View.VISIBLE);
			}else{
				mLlButtom.setVisibility(View.GONE);
			}
			
			// The status is set even when the list is null; in that case the adapter keeps
			// whatever list it already had.
			mCheckMinorAdapter.setStatus(bean.getStatus());

			if (bean.getList() != null) {
				mCheckMinorAdapter.setList(bean.getList());
			}
			

		}
	}

	private void initView(View view) {
		mDataLoadingLayout = (DataLoadingLayout) view
				.findViewById(R.id.data_loading_layout);
		mListView = (ListView) view.findViewById(R.id.listview);
		mCheckMinorAdapter = new CheckMinorAdapter(getActivity());
		mListView.setAdapter(mCheckMinorAdapter);

		mLlButtom = (LinearLayout) view.findViewById(R.id.ll_bottom);
		// Kept hidden until setCheckMinorData sees stage status "2".
		mLlButtom.setVisibility(View.GONE);

		view.findViewById(R.id.btn_ok).setOnClickListener(
				new MyOnClickListener(ClassName, "accept") {

					@Override
					public void myOnClick(View v) {
						// A cost of zero or below accepts straight away with an empty opinion
						// string.
						if (checkCost <= 0) { // 不收费检查
							mCheckOpinionPresenter.CheckMinorQualify(true,
									mOrderId, mNodeId, "");
						} else {
							clickBtnType = REQ_QUALIFY;
							showCheckCostDialog();
						}
					}
				});
		view.findViewById(R.id.btn_no_ok).setOnClickListener(
				new MyOnClickListener(ClassName, "disAccept") {

					@Override
					public void myOnClick(View v) {
						if (checkCost <= 0) { // 不收费检查
							// Rejection needs both ids; if either is empty, the press does
							// nothing.
							if (!TextUtils.isEmpty(mOrderId)
									&& !TextUtils.isEmpty(mNodeId)) {
								Bundle bd = new Bundle();
								bd.putBoolean("order_if_check_qualify", false);
								bd.putString("order_id", mOrderId);
								bd.putString("node_id", mNodeId);
								ActivityUtil.nextByFragment(
										CheckMinorFragment.this, CheckOpinionActivity.class,
										bd, false);
							}
						} else {
							clickBtnType = REQ_NOT_QUALIFY;
							showCheckCostDialog();
						}
					}
				});
	}

	@Override
	public void showCheckQualifySuccess(boolean flag) {
		// The refresh broadcasts are sent first, then the check screens are closed, and only then
		// does the evaluation screen open for the same order and node.
		BroadCastManager.sendBroadCast(getActivity(),
				"action_refresh_order_detail");
		BroadCastManager.sendBroadCast(getActivity(),
				"action_order_refresh");
		ZxsqActivityManager.getInstance()
				.finishActivity(StageCheckActivity.class);
		ZxsqActivityManager.getInstance().finishActivity(
				MainCheckActivity.class); // 这里把阶段验收和主材的验收关闭掉。
		Bundle bd = new Bundle();
		bd.putString("order_id", mOrderId);
		bd.putString("node_id", mNodeId);
		bd.putBoolean("is_measure", false);
		ActivityUtil.nextByFragment(this, NewEvaluationActivity.class, bd,
				true);
	}

	@Override
	public void showCheckQualifyFeilure(boolean flag, String failureMsg) {
		showToastMsg(failureMsg);
		MonitorUtil.monitor(ClassName, "3", "用户点击验收合格，接口访问失败:"
				+ failureMsg);
	}

	@Override
	public void showCheckNotQualifySuccess(boolean flag) {
	}

	@Override
	public void showCheckNotQualifyFeilure(boolean flag, String failureMsg) {
	}

	/** 显示检查的的费用弹框 */
	private void showCheckCostDialog() {
		final CommonAlertDialog mCommonAlertDialog = CommonAlertDialog
				.getInstance(getActivity());
		mCommonAlertDialog.setTitle(R.string.txt_warm_tips);
		mCommonAlertDialog.setMessage(R.string.check_minor_hint);
		mCommonAlertDialog.setMessageGravity(Gravity.CENTER);
		mCommonAlertDialog.setBtnTextSize(2, 14);
		mCommonAlertDialog.setCanceledOnTouchOutside(false);
		// Confirm opens fee modification with only the order id and does not go on to accept or
		// reject.
		mCommonAlertDialog.setPositiveButton(getResources().getString(R.string.check_minor_sure),
				new android.view.View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Bundle bundle = new Bundle();
						bundle.putString("order_id", mOrderId);
						ActivityUtil.nextByFragment(CheckMinorFragment.this,
								FeeModifyActivity.class, bundle, false);

						mCommonAlertDialog.dismiss();
					}

				});
		mCommonAlertDialog.setNegativeButton(
				getResources().getString(R.string.check_minor_cancel), new android.view.View.OnClickListener() {

					@Override
					public void onClick(View v) {

						mCommonAlertDialog.dismiss();
						// Cancel runs the action stored in clickBtnType. For example, REQ_QUALIFY
						// sends the same accept request as the no-cost path.
						if (clickBtnType == REQ_QUALIFY) {
							mCheckOpinionPresenter.CheckMinorQualify(true,
									mOrderId, mNodeId, "");
						} else if (clickBtnType == REQ_NOT_QUALIFY) {

							if (!TextUtils.isEmpty(mOrderId)
									&& !TextUtils.isEmpty(mNodeId)) {
								Bundle bd = new Bundle();
								bd.putBoolean("order_if_check_qualify", false);
								bd.putString("order_id", mOrderId);
								bd.putString("node_id", mNodeId);
								ActivityUtil.nextByFragment(
										CheckMinorFragment.this, CheckOpinionActivity.class,
										bd, false);
							}
						}

					}
				});
		mCommonAlertDialog.show();
	}
}
