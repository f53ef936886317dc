/*
 * Confirmation screen showing the card number and amount from the intent extras bank_no and
 * withdrawals_money. The back button and the submit button both just finish it. Before display,
 * the card number goes through CodeUtil.converCardNo, and the amount goes through
 * Util.formatMoneyFromFToY with a 元 suffix.
 */
package com.cylerio.zxsq.ui.activity.wallet.cash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.cylerio.zxsq.utils.CodeUtil;
import com.cylerio.zxsq.utils.Util;
import com.cylerio.zxsq.widget.actionbar.CommonActionBar;
import com.cylerio.zxsq.widget.edittext.CardEditText;

/**
 * 申请提现成功页面
 * 
 */
public class WithdrawalsSuccessActivity extends CopyOfBaseActivity {

	/* 银行卡号 */
	private CardEditText mTvCardNo;
	/* 提现金额 */
	private TextView mTvMoney;
	/* 完成 */
	private Button mBtnSubmit;
	// 银行卡号
	private String mStrCardNo;
	/* 提现金额 */
	private String mStrMoney;
	private CommonActionBar mCommonActionBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initActionBar();
		initViews();
	}

	@Override
	public void getIntentExtra(Intent intent) {
		super.getIntentExtra(intent);
		if (null != getIntent()) {
			// These two extras are read only here and shown only at the end of initViews. Nothing
			// refreshes the views afterwards.
			mStrCardNo = getIntent().getStringExtra("bank_no");
			mStrMoney = getIntent().getStringExtra("withdrawals_money");
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	private void initActionBar() {
		mCommonActionBar = (CommonActionBar) findViewById(R.id.common_action_bar);
		mCommonActionBar.setActionBarTitle("提现申请成功");
		mCommonActionBar.setLeftImgBtn(R.drawable.global_back_selector, new MyOnClickListener(
				ClassName, "goback") {

			@Override
			public void myOnClick(View v) {
				finish();

			}
		});
	}

	private void initViews() {
		mTvCardNo = (CardEditText) findViewById(R.id.tv_bank_no);
		// The amount is shown in the view whose id is tv_bank_city.
		mTvMoney = (TextView) findViewById(R.id.tv_bank_city);
		mBtnSubmit = (Button) findViewById(R.id.btn_submit);
		/**
		 * 完成键关闭当前页面
		 * */
		mBtnSubmit.setOnClickListener(new MyOnClickListener(ClassName, "submit") {

			@Override
			public void myOnClick(View v) {
				finish();

			}
		});
		// Both lines read fields set by getIntentExtra. If an extra is missing, null is passed to
		// the formatting helpers.
		mTvCardNo.setText(CodeUtil.getInstance().converCardNo(mStrCardNo));
		mTvMoney.setText(Util.formatMoneyFromFToY(mStrMoney) + "元");
	}

	@Override
	public int getContentViewRes() {
		return R.layout.activity_withdrawals_success;
	}
}
