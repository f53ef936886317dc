/*
 * Shows the decoration payments that are already paid and lets the user request a refund on one of
 * them. The list is fetched through DecorationMoneyTask with the argument "1" on every onResume
 * and on each pull-to-refresh. The result drives both the adapter and a DataLoadingLayout that
 * switches between loading, content, empty and failed states. The adapter is handed mHandler, and
 * a WHAT_REFUND message carrying a DecorationMoney goes through a stage check, then a confirmation
 * dialog, then DepositRefundTask, whose success reloads the list.
 */
package com.cylerio.zxsq.ui.fragment.wallet.decmoney;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.AbstractHttpResponseHandler;
import com.cylerio.zxsq.http.bean.wallet.decmoney.DecorationMoney;
import com.cylerio.zxsq.http.bean.wallet.decmoney.DecorationMoneyItem;
import com.cylerio.zxsq.http.task.wallet.decmoney.DecorationMoneyTask;
import com.cylerio.zxsq.http.task.wallet.decmoney.DepositRefundTask;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.adapter.wallet.decmoney.AlreadyPayAdapter;
import com.cylerio.zxsq.ui.fragment.base.BaseFragment;
import com.cylerio.zxsq.utils.LogUtil;
import com.cylerio.zxsq.widget.DataLoadingLayout;
import com.cylerio.zxsq.widget.XListView;
import com.cylerio.zxsq.widget.dialog.TipsAlertDialog;

/**
 * 钱包-装修款：已支付款项列表界面
 */
public class AlreadyPayFragment extends BaseFragment {


	public static final int WHAT_REFUND=1;
	/**
	 * Receives row actions from the adapter; for WHAT_REFUND, msg.obj must be a DecorationMoney or
	 * the cast fails.
	 */
	private Handler mHandler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case WHAT_REFUND:
				final DecorationMoney decorationMoney=(DecorationMoney)msg.obj;
				//只有定金才能申请退款
				if(!decorationMoney.getOrder_pay_stage().equals("10") && !decorationMoney.getOrder_pay_stage().equals("11") ){
					showToastMsg("只有定金才可以使用退款");
					return;
				}
				TipsAlertDialog mTipsDialog=new TipsAlertDialog(getActivity()).Builder();
				mTipsDialog.setTitle("确定要退款吗？");
				// The finance id comes from the final local captured here, so the row that is
				// refunded is the one whose message opened this dialog.
				mTipsDialog.setPositiveButton("确定",new MyOnClickListener(ClassName, "refund") {
					@Override
					public void myOnClick(View v) {
						httpRequestDepositRefund(decorationMoney.getOrder_finance_id());
						
					}
				});
				mTipsDialog.setNegativeButton("取消",new MyOnClickListener(ClassName, "cancle") {
					@Override
					public void myOnClick(View v) {
						
					}
				});
				mTipsDialog.show();
				break;
				
			default:
				break;
			}
		}
		
	};
	private DataLoadingLayout mDataLoadingLayout;
	private AlreadyPayAdapter mAlreadyAdapter;
	private XListView mXListView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_already_pay, null);
		initView(view);
		return view;
	}
	@Override
	public void onResume() {
		super.onResume();
		LogUtil.e("++++++++++++++++++++++++++AlreadyPayFragment:onResume()");
		// Reloads on every resume, so coming back from another screen shows the server's current
		// list.
		httpRequestAlreadyPayDecorationMoney();
	}
	/**
	 * 初始化视图
	 * @param view
	 */
	private void initView(View view) {
		mXListView = (XListView) view
				.findViewById(R.id.xlv_fragment_already_pay);
		mDataLoadingLayout=(DataLoadingLayout) view.findViewById(R.id.data_loading_layout);

		mAlreadyAdapter = new AlreadyPayAdapter(ClassName, getActivity(),mHandler);

		mXListView.setAdapter(mAlreadyAdapter);
		// Only pull-to-refresh is active. Paging is off and onLoadMore is empty, because each
		// request replaces the whole list.
		mXListView.setPullLoadEnable(false);
		mXListView.setPullRefreshEnable(true);
		mXListView.setAutoLoadMoreEnable(false);
        mXListView.setAutoRefreshEnable(true);
		mXListView.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				httpRequestAlreadyPayDecorationMoney();
			}

			@Override
			public void onLoadMore() {

			}
		});
	}
	
	/**
	 * 请求已支付款项列表
	 */
	private void httpRequestAlreadyPayDecorationMoney(){
		DecorationMoneyTask decorationMoneyTask=new DecorationMoneyTask(getActivity(), "1");
		decorationMoneyTask.setCallBack(mPageId,new AbstractHttpResponseHandler<DecorationMoneyItem>() {
			@Override
			public void onStart() {
				mDataLoadingLayout.showDataLoading();
			}
			@Override
			public void onSuccess(DecorationMoneyItem result) {
				// Only a non-empty item list replaces the adapter contents. On a null or empty
				// result the adapter keeps its earlier rows, and the layout shows the empty
				// message over them.
				if(result != null && result.getItems() != null && result.getItems().size() > 0){
					mDataLoadingLayout.showDataLoadSuccess();
					mAlreadyAdapter.setList(result.getItems());
				}else{
					mDataLoadingLayout.showDataLoadEmpty( "您还没有装修款的相关信息");
				}
			}

			@Override
			public void onFailure(int code, String error) {
				mDataLoadingLayout.showDataLoadFailed(error);
			}

			@Override
			public void onFinish() {
				// Ends the pull-to-refresh state for every request, including those started by
				// onResume or by a refund.
				mXListView.onRefreshComplete();
			}
		});
		decorationMoneyTask.send();
		
	}
	

	/**
	 * 请求钱包退款
	 * @param order_finance_id
	 */
	private void httpRequestDepositRefund(String order_finance_id){
		DepositRefundTask task=new DepositRefundTask(getActivity(), order_finance_id);
		task.setCallBack(mPageId,new AbstractHttpResponseHandler<String>() {
			
			@Override
			public void onSuccess(String result) {
				showToastMsg("申请退款成功");
				// After a successful refund request the list is fetched again, so the rows reflect
				// the server's data.
				httpRequestAlreadyPayDecorationMoney();
			}

			@Override
			public void onFailure(int code, String error) {
				showToastMsg(error);
			}
			@Override
			public void onStart() {
				super.onStart();
				// Progress here uses a wait dialog rather than the list's loading layout, and
				// onFinish hides that dialog.
				showWaitDialog("请稍等...");
			}
			@Override
			public void onFinish() {
				hideWaitDialog();
			}
		});
		task.send();
	}
	
}
