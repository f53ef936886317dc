/*
 * Shows the decoration payments still to be paid and opens the payment screen for a chosen one.
 * The list comes from DecorationMoneyTask with the argument "0" and is requested on every onResume
 * and on pull-to-refresh. It feeds StayPayAdapter and a DataLoadingLayout for the loading,
 * content, empty and failed states. The adapter receives mHandler, and a WAHT_PAY message carrying
 * a DecorationMoney is turned into a Bundle of order fields passed to NewOrderPayActivity.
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
import com.cylerio.zxsq.ui.activity.npay.NewOrderPayActivity;
import com.cylerio.zxsq.ui.adapter.wallet.decmoney.StayPayAdapter;
import com.cylerio.zxsq.ui.fragment.base.BaseFragment;
import com.cylerio.zxsq.utils.ActivityUtil;
import com.cylerio.zxsq.utils.LogUtil;
import com.cylerio.zxsq.widget.DataLoadingLayout;
import com.cylerio.zxsq.widget.XListView;

/**
 * 钱包-装修款：待支付款项列表界面
 */
public class StayPayFragment extends BaseFragment {

	public static final int WAHT_PAY = 1;

	/**
	 * For WAHT_PAY, msg.obj must be a DecorationMoney. Unlike the refund path in
	 * AlreadyPayFragment, no stage check is made before navigating.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case WAHT_PAY:
				final DecorationMoney decorationMoney = (DecorationMoney) msg.obj;
				Bundle bundle = new Bundle();
				// Appending "" turns the id into its string form, so every extra put into this
				// Bundle is a String.
				bundle.putString("order_id", decorationMoney.getOrder_id()+"");
				bundle.putString("pay_money", decorationMoney.getAmount());
				String payStage=decorationMoney.getOrder_pay_stage();
				bundle.putString("pay_stage", payStage);
				bundle.putString("time_end", decorationMoney.getEnd_time());
				bundle.putString("finance_id", decorationMoney.getOrder_finance_id());
				// When the user returns from the payment screen, onResume requests the list again,
				// so the rows reflect what the server now reports.
				ActivityUtil.next(getActivity(), NewOrderPayActivity.class,bundle, false);
				break;
			default:
				break;
			}
		}
	};
	private StayPayAdapter mStayPayAdapter;
	private XListView mXListView;
	private DataLoadingLayout mDataLoadingLayout;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_stay_pay, null);
		initView(view);
		return view;
	}

	/**
	 * 初始化视图
	 * 
	 * @param view
	 */
	private void initView(View view) {
		mXListView = (XListView) view.findViewById(R.id.xlv_fragment_stay_pay);
		mDataLoadingLayout = (DataLoadingLayout) view
				.findViewById(R.id.data_loading_layout);

		mStayPayAdapter = new StayPayAdapter(ClassName, getActivity(),
				mHandler);

		mXListView.setAdapter(mStayPayAdapter);

		// Only pull-to-refresh is active. Paging is off and onLoadMore is empty, since each
		// request replaces the whole list.
		mXListView.setPullLoadEnable(false);
		mXListView.setPullRefreshEnable(true);
		mXListView.setAutoLoadMoreEnable(false);
        mXListView.setAutoRefreshEnable(true);
		mXListView.setXListViewListener(new XListView.IXListViewListener() {

			@Override
			public void onRefresh() {
				httpRequestStayPayDecorationMoney();
			}

			@Override
			public void onLoadMore() {

			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		LogUtil.e("++++++++++++++++++++++++++StayPayFragment:onResume()");
		// Every resume triggers a new request, including returns from NewOrderPayActivity.
		httpRequestStayPayDecorationMoney();
	}

	/**
	 * 请求待支付款项列表
	 */
	private void httpRequestStayPayDecorationMoney() {
		DecorationMoneyTask decorationMoneyTask = new DecorationMoneyTask(
				getActivity(), "0");
		decorationMoneyTask.setCallBack(mPageId,
				new AbstractHttpResponseHandler<DecorationMoneyItem>() {
					@Override
					public void onStart() {
						mDataLoadingLayout.showDataLoading();
					}

					@Override
					public void onSuccess(DecorationMoneyItem result) {
						// Only a non-empty item list replaces the adapter rows. On a null or empty
						// result the previous rows stay in the adapter while the layout shows the
						// empty message.
						if (result != null && result.getItems() != null && result.getItems().size() > 0) {
							mDataLoadingLayout.showDataLoadSuccess();
							mStayPayAdapter.setList(result.getItems());
						} else {
							mDataLoadingLayout.showDataLoadEmpty("您还没有装修款的相关信息");
						}
					}

					@Override
					public void onFailure(int code, String error) {
						mDataLoadingLayout.showDataLoadFailed(error);
					}

					@Override
					public void onFinish() {
						// Stops the pull-to-refresh indicator whether the request came from a pull
						// or from onResume.
						mXListView.onRefreshComplete();
					}
				});
		decorationMoneyTask.send();
	}
}
