/*
 * Shows one coupon in a full-width window pinned to the bottom of the screen and lets the user
 * claim it. The coupon is read from the intent, wrapped in a one-item list for
 * ProductConponAdapter, and the adapter is given mHandler so that claim requests come back as
 * WHAT_GET_COUPON messages. The handler either asks the presenter to claim the coupon by its key
 * or, when no user is logged in, opens the login screen. A success callback from the presenter
 * shows a banner, and the same handler hides it three seconds later.
 */
package com.cylerio.zxsq.ui.activity.product;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.http.bean.product.CouponInfo;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.cylerio.zxsq.ui.activity.user.UserMessageLoginActivity;
import com.cylerio.zxsq.ui.adapter.product.ProductConponAdapter;
import com.cylerio.zxsq.ui.presenter.product.IproductCouponPre;
import com.cylerio.zxsq.ui.presenter.product.impl.productCouponPresenter;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.product.IProductCouponView;
import com.cylerio.zxsq.utils.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目详情-优惠券
 * 
 */
public class ProductCouponActivity extends CopyOfBaseActivity implements
		IProductCouponView {

	private TextView mTvFinish;
	private ListView mListView;
	private ProductConponAdapter mProductCouponAdapter;

	private RelativeLayout mRlGetCouponSuccess;

	public static final int WHAT_GET_COUPON = 1;
	public static final int WHAT_DISMISS_SUCCESS_VIEW = 2;
	public static final int DELAY_TIME = 3000;

	private CouponInfo mCouPonInfo;

	private IproductCouponPre mproductCouponPresenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Sets full width, content height and bottom gravity, so the screen appears as a sheet
		// over the one beneath it.
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.gravity = Gravity.BOTTOM;
		getWindow().setAttributes(lp);

	}

	public int getContentViewRes() {
		return R.layout.activity_product_coupon;
	}

	@Override
	public void getIntentExtra(Intent it) {
		super.getIntentExtra(it);
		if (it != null) {
			// Stays null when the extra is missing, because getSerializableExtra returns null for
			// an absent key.
			mCouPonInfo = (CouponInfo) it
					.getSerializableExtra("product_guarantee");
		}
	}

	@Override
	public void initialView() {
		mListView = (ListView) findViewById(R.id.lv_coupon);

		mTvFinish = (TextView) findViewById(R.id.tv_finish);

		mRlGetCouponSuccess = (RelativeLayout) findViewById(R.id.rl_get_coupon_success);
		if (mRlGetCouponSuccess.getBackground() != null) {
			// An alpha of 204 out of 255 makes the banner background about 80% opaque; the null
			// check covers a layout with no background set.
			mRlGetCouponSuccess.getBackground().setAlpha(204);
		}
		mRlGetCouponSuccess.setVisibility(View.GONE);

		// mHandler is a field initializer, so it already exists when the adapter receives it here.
		mProductCouponAdapter = new ProductConponAdapter(ClassName, this,
				mHandler);
		mListView.setAdapter(mProductCouponAdapter);

		// Only one coupon is shown, and a missing extra leaves a single null entry in the list.
		List<CouponInfo> couPonInfoList = new ArrayList<CouponInfo>();
		couPonInfoList.add(mCouPonInfo);
		mProductCouponAdapter.setList(couPonInfoList);

		mTvFinish.setOnClickListener(new MyOnClickListener(ClassName, "goBack") {

			@Override
			public void myOnClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void initialPresenter() {

		// The presenter gets a network view that never reports empty data and ignores load
		// completion, so loading state has no effect on this screen.
		NetBaseView netView = new NetBaseView(null) {

			@Override
			public boolean isCurrentEmptyData() {
				return false;
			}

			@Override
			public void showDataLoadFinish(boolean isRefresh) {
			}
		};

		mproductCouponPresenter = new productCouponPresenter(ClassName,
				netView, this);

	}

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case WHAT_GET_COUPON:
				CouponInfo couPonInfo = (CouponInfo) msg.obj;
				if (ZxsqApplication.getInstance().isLogged()) {
					// initialPresenter must have run before this point, and obj must be a
					// CouponInfo, as the cast requires.
					mproductCouponPresenter
					.getCoupon(true, couPonInfo.getCkey());
				} else {
					// 登录
					ActivityUtil.next(ProductCouponActivity.this,
							UserMessageLoginActivity.class);
				}
				break;

			case WHAT_DISMISS_SUCCESS_VIEW:
				mRlGetCouponSuccess.setVisibility(View.GONE);
				break;

			default:
				break;
			}
		}
	};

	@Override
	public void showGetCouponFailure(boolean isRefresh, String message) {

	}

	@Override
	public void showGetCouponSuccess(boolean isRefresh) {
		mRlGetCouponSuccess.setVisibility(View.VISIBLE);
		// Each success queues its own dismiss after 3000 ms, so a second success within that time
		// is hidden when the first dismiss message fires.
		mHandler.sendEmptyMessageDelayed(WHAT_DISMISS_SUCCESS_VIEW, DELAY_TIME);
	}
}
