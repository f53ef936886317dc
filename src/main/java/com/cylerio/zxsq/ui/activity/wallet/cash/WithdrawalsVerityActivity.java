package com.cylerio.zxsq.ui.activity.wallet.cash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.http.bean.wallet.bank.BankCardInfo;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.cylerio.zxsq.ui.presenter.wallet.bank.impl.WithdrawalsVerityPresenter;
import com.cylerio.zxsq.ui.view.wallet.bank.IBankCardWithdrawalsVerifyView;
import com.cylerio.zxsq.utils.ActivityUtil;
import com.cylerio.zxsq.utils.BroadCastManager;

/**
 * Confirms a withdrawal with an SMS code sent to the user's mobile. Opened from WithdrawalsActivity
 * with "bank_card_info" and "withdrawals_money" (fen); once the withdrawal is submitted it opens
 * WithdrawalsSuccessActivity and closes the withdrawal form through "action_close_withdraw".
 */
public class WithdrawalsVerityActivity extends CopyOfBaseActivity implements IBankCardWithdrawalsVerifyView {

	private static final int WATING_TIME = 60;

	private WithdrawalsVerityPresenter mPresenter;
	private BankCardInfo mBankCardInfo;
	private String mMoney;
	private String mMobile;

	private EditText mEtCode;
	private Button mBtnSendCode;
	private int mTimes;
	private Handler mHandler = new Handler();

	private Runnable mTimeRunnable = new Runnable() {

		@Override
		public void run() {
			mTimes--;
			if (mTimes <= 0) {
				mBtnSendCode.setText("发送验证码");
				mBtnSendCode.setEnabled(true);
			} else {
				mBtnSendCode.setText(mTimes + "\t秒后发送验证码");
				mHandler.postDelayed(this, 1000);
			}
		}
	};

	@Override
	public int getContentViewRes() {
		return R.layout.activity_withdrawals_verity;
	}

	@Override
	public void getIntentExtra(Intent intent) {
		super.getIntentExtra(intent);
		mBankCardInfo = (BankCardInfo) intent.getSerializableExtra("bank_card_info");
		mMoney = intent.getStringExtra("withdrawals_money");
		mMobile = ZxsqApplication.getInstance().getUser_2().getMobile();
	}

	@Override
	public void initialActionBar() {
		setUpBackActionBar("验证手机");
	}

	@Override
	public void initialView() {
		((TextView) findViewById(R.id.tv_phone)).setText(mMobile);
		mEtCode = (EditText) findViewById(R.id.et_verify_code);
		mBtnSendCode = (Button) findViewById(R.id.btn_send_verify);
		mBtnSendCode.setOnClickListener(new MyOnClickListener(ClassName, "sendVerify") {

			@Override
			public void myOnClick(View v) {
				mPresenter.getVerityMsg(mPageId, mMobile);
			}
		});
		findViewById(R.id.btn_submit).setOnClickListener(new MyOnClickListener(ClassName, "submit") {

			@Override
			public void myOnClick(View v) {
				mPresenter.verity(mPageId, mMobile, mEtCode.getText().toString().trim(), mBankCardInfo, mMoney);
			}
		});
	}

	@Override
	public void initialPresenter() {
		mPresenter = new WithdrawalsVerityPresenter(this, this);
	}

	@Override
	protected void onDestroy() {
		mHandler.removeCallbacks(mTimeRunnable);
		super.onDestroy();
	}

	/** The code was sent: the send button waits 60 s. */
	@Override
	public void timeRun() {
		mTimes = WATING_TIME;
		mBtnSendCode.setEnabled(false);
		mHandler.removeCallbacks(mTimeRunnable);
		mHandler.post(mTimeRunnable);
	}

	@Override
	public void showDataLoading() {
		showWaitDialog("请稍后...");
	}

	@Override
	public void showDataLoadSuccess() {
		hideWaitDialog();
	}

	@Override
	public void showDataEmptyView() {
		hideWaitDialog();
	}

	@Override
	public void showDataLoadFailed(String erroMsg) {
		hideWaitDialog();
		showToastMsg(erroMsg);
	}

	/** The withdrawal is submitted. */
	@Override
	public void toNextActivity(Bundle bundle) {
		bundle.putString("bank_no", mBankCardInfo.getCard_no());
		bundle.putString("withdrawals_money", mMoney);
		BroadCastManager.sendBroadCast(this, "action_close_withdraw");
		ActivityUtil.next(this, WithdrawalsSuccessActivity.class, bundle, true);
	}
}
