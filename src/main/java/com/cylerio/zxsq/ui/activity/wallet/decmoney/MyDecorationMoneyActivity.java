/*
 * Shows two payment lists, a pending one and a paid one, in one container, and switches between
 * them with two tab labels. onCreate sets up the action bar first. It then runs initFragment,
 * which reuses fragments the FragmentManager already holds under the tags "stayPay" and
 * "alreadyPay" and creates new ones otherwise. Last it runs initView, which needs those fragment
 * fields to be set. Each tab click recolours both labels and underlines, hides the other fragment,
 * and adds or shows the chosen one. Because of the isAdded checks, each fragment is added at most
 * once and after that only toggled.
 */
package com.cylerio.zxsq.ui.activity.wallet.decmoney;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.activity.base.BaseFragmentActivity;
import com.cylerio.zxsq.ui.fragment.wallet.decmoney.AlreadyPayFragment;
import com.cylerio.zxsq.ui.fragment.wallet.decmoney.StayPayFragment;
import com.cylerio.zxsq.widget.actionbar.CommonActionBar;

public class MyDecorationMoneyActivity extends BaseFragmentActivity {

	private CommonActionBar mCommonActionBar;
	private TextView mTvStayZf;
	private ImageView mIvStayZfLine;
	private TextView mTvAlreadyZf;
	private ImageView mIvAlreadyZfLine;
	/**
	 * Assigned near the end of initView, after the click listeners are created. The listeners read
	 * it only when clicked, and no click can arrive before initView returns.
	 */
	private FragmentManager fm;
	private StayPayFragment mStayPayFragment;
	private AlreadyPayFragment mAlreadyPayFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_decotation_money);
		initActionBar();
		initFragment();
		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private void initFragment() {
		FragmentManager manager = getSupportFragmentManager();
		// Looking up by tag returns an instance the system re-created with the activity, so a
		// restored fragment is reused instead of a second copy being added on top of it.
		mStayPayFragment = (StayPayFragment) manager.findFragmentByTag("stayPay");
		if (mStayPayFragment == null) {
			mStayPayFragment = new StayPayFragment();
		}
		mAlreadyPayFragment = (AlreadyPayFragment) manager.findFragmentByTag("alreadyPay");
		if (mAlreadyPayFragment == null) {
			mAlreadyPayFragment = new AlreadyPayFragment();
		}
	}

	private void initView() {
		mTvStayZf = (TextView) this.findViewById(R.id.tv_stay_zhifu);
		mTvAlreadyZf = (TextView) this.findViewById(R.id.tv_already_zhifu);
		mIvStayZfLine = (ImageView) this.findViewById(R.id.iv_stay_zhifu_line);
		mIvAlreadyZfLine = (ImageView) this
				.findViewById(R.id.iv_already_zhifu_line);

		mTvStayZf.setOnClickListener(new MyOnClickListener(ClassName, "stayzf") {
			@Override
			public void myOnClick(View v) {
				mTvStayZf.setTextColor(getResources().getColor(
						R.color.orange_light));
				mTvAlreadyZf.setTextColor(getResources().getColor(
						R.color.gray_80));
				mIvStayZfLine.setBackgroundColor(getResources().getColor(
						R.color.orange_light));
				mIvAlreadyZfLine.setBackgroundColor(getResources().getColor(
						R.color.transparent));
				// Choosing add or show by isAdded keeps the fragment from being added twice. The
				// tag passed to add is the one initFragment looks up.
				FragmentTransaction ft1 = fm.beginTransaction();
				if (!mStayPayFragment.isAdded()) {
					ft1.hide(mAlreadyPayFragment)
							.add(R.id.fl_container, mStayPayFragment, "stayPay").commit();
				} else {
					ft1.hide(mAlreadyPayFragment).show(mStayPayFragment)
							.commit();
				}

			}
		});

		mTvAlreadyZf.setOnClickListener(new MyOnClickListener(ClassName,
				"alreadzf") {
			@Override
			public void myOnClick(View v) {
				mTvStayZf.setTextColor(getResources().getColor(R.color.gray_80));

				mTvAlreadyZf.setTextColor(getResources().getColor(
						R.color.orange_light));
				mIvStayZfLine.setBackgroundColor(getResources().getColor(
						R.color.transparent));
				mIvAlreadyZfLine.setBackgroundColor(getResources().getColor(
						R.color.orange_light));
				FragmentTransaction ft2 = fm.beginTransaction();
				// Same rule as the other tab: add once under its tag, show on later clicks.
				if (!mAlreadyPayFragment.isAdded()) {
					ft2.hide(mStayPayFragment)
							.add(R.id.fl_container, mAlreadyPayFragment, "alreadyPay")
							.commit();
				} else {
					ft2.hide(mStayPayFragment).show(mAlreadyPayFragment)
							.commit();
				}
			}
		});

		// 设置默认第一个Fragment
		fm = this.getSupportFragmentManager();
		// Sets the default tab. On a fresh start the pending fragment is added. When both were
		// restored, the paid one is hidden and the pending one shown.
		if (!mStayPayFragment.isAdded()) {
			fm.beginTransaction().add(R.id.fl_container, mStayPayFragment, "stayPay")
					.commit();
		} else if (mAlreadyPayFragment.isAdded()) {
			fm.beginTransaction().hide(mAlreadyPayFragment).show(mStayPayFragment)
					.commit();
		}

	}

	private void initActionBar() {
		mCommonActionBar = (CommonActionBar) this
				.findViewById(R.id.common_action_bar);
		mCommonActionBar.setActionBarTitle("我的装修款");
		mCommonActionBar.setLeftImgBtn(R.drawable.global_back_selector,
				new MyOnClickListener(ClassName, "goback") {

					@Override
					public void myOnClick(View v) {
						// The back button only closes the activity.
						finish();
					}
				});
	}

}
