/*
 * Gives screens one entry point for wallet and bank-card requests. Each method builds the matching
 * task from its arguments, attaches the caller's ManagerResponseHandler and sends the task.
 * Results reach callers only through that handler; nothing is returned or cached here. The single
 * instance is created lazily and reads the application context when it is constructed. Some tasks
 * take a request tag string and others a Context, and a few register the handler together with the
 * int threadTag.
 */
package com.cylerio.zxsq.manager;

import android.content.Context;

import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.http.bean.wallet.bank.Bank;
import com.cylerio.zxsq.http.bean.wallet.bank.BankCardInfo;
import com.cylerio.zxsq.http.bean.wallet.bank.WithDrawals;
import com.cylerio.zxsq.http.bean.wallet.funddetail.FundBackMoneyItems;
import com.cylerio.zxsq.http.bean.wallet.funddetail.FundPayItems;
import com.cylerio.zxsq.http.bean.wallet.funddetail.FundRefundItems;
import com.cylerio.zxsq.http.bean.wallet.funddetail.FundWithdrawItems;
import com.cylerio.zxsq.http.task.wallet.cash.BindBankCardInfoTask;
import com.cylerio.zxsq.http.task.wallet.cash.CheckMsgWithsdrawalsTask;
import com.cylerio.zxsq.http.task.wallet.cash.GetBankCardInfoTask;
import com.cylerio.zxsq.http.task.wallet.cash.GetBankListTask;
import com.cylerio.zxsq.http.task.wallet.cash.GetCanWithdrawCountTask;
import com.cylerio.zxsq.http.task.wallet.cash.GetWithdrawalsListTask;
import com.cylerio.zxsq.http.task.wallet.cash.GetWithdrawalsVerifyTask;
import com.cylerio.zxsq.http.task.wallet.cash.SumbitWithdrawalsMoneyTask;
import com.cylerio.zxsq.http.task.wallet.funddetail.FundBackMoneyTask;
import com.cylerio.zxsq.http.task.wallet.funddetail.FundPayTask;
import com.cylerio.zxsq.http.task.wallet.funddetail.FundRefundTask;
import com.cylerio.zxsq.http.task.wallet.funddetail.FundWithdrawTask;
import com.cylerio.zxsq.manager.base.ManagerResponseHandler;

public class BankManager {

	private static BankManager mTnstance = null;
	private Context mContext;

	public static BankManager getInstance() {
		if (mTnstance == null) {
			mTnstance = new BankManager();
		}
		return mTnstance;
	}

	private BankManager() {
		// ZxsqApplication.getInstance() must already be available before the first getInstance
		// call, because the context is read here.
		mContext = ZxsqApplication.getInstance().getApplicationContext();
	}

	public void getBackMoneyRecord(String requestTag, ManagerResponseHandler<FundBackMoneyItems> mHandler){
		// Each record query builds its task from requestTag alone and attaches the handler before
		// send, so the handler is in place when the request goes out.
		FundBackMoneyTask task = new FundBackMoneyTask(requestTag);
		task.setCallBack(mHandler);
		task.send();
	}
	/**
	 * 获取提现记录
	 * */
	public void getWithdrawRecord(String requestTag, ManagerResponseHandler<FundWithdrawItems> mHandler) {
		FundWithdrawTask task = new FundWithdrawTask(requestTag);
		task.setCallBack(mHandler);
		task.send();

	}
	/**
	 * 获取退款记录
	 * */
	public void getRefundRecord(String requestTag, ManagerResponseHandler<FundRefundItems> mHandler) {

		FundRefundTask task = new FundRefundTask(requestTag);
		task.setCallBack(mHandler);
		task.send();

	}

	/**
	 * 获取消费记录
	 * */
	public void getPayRecord(String requestTag, ManagerResponseHandler<FundPayItems> mHandler){
		FundPayTask task = new FundPayTask(requestTag);
		task.setCallBack(mHandler);
		task.send();
	}

	/**
	 * 绑定银行卡
	 * 
	 * @param context
	 * @param bank_id
	 * @param bank_city_name
	 * @param bank_branch
	 * @param card_no
	 * @param account_name
	 * @param threadTag
	 * @param handler
	 */
	public void httpRequestBindBankCardInfo(Context context, String bank_id,
			String bank_city_name, String bank_branch, String card_no,
			String account_name, int threadTag,
			ManagerResponseHandler<String> handler) {
		// The bank id, city name, branch, card number and account name go to the task exactly as
		// given; nothing is checked at this layer.
		BindBankCardInfoTask bindBankCardInfoTask = new BindBankCardInfoTask(
				context, bank_id, bank_city_name, bank_branch, card_no,
				account_name);
		// This method, the SMS check and the withdrawal submit register the handler together with
		// threadTag; the other methods here pass only the handler.
		bindBankCardInfoTask.setCallBack(threadTag, handler);
		bindBankCardInfoTask.send();
	}

	/**
	 * 发送修改支付信息短信
	 * 
	 * @param context
	 * @param mobile
	 * @param threadTag
	 * @param handler
	 */
	public void GetWithdrawalsVerify(Context context, String mobile,
			int threadTag, ManagerResponseHandler<String> handler) {
		// Pairs with httpRequestCheckMsgWithsdrawals, which takes the same mobile plus the
		// received code.
		GetWithdrawalsVerifyTask getWithdrawalsVerifyTask = new GetWithdrawalsVerifyTask(
				context, mobile);
		getWithdrawalsVerifyTask.setCallBack(handler);
		getWithdrawalsVerifyTask.send();
	}

	/**
	 * 验证修改支付信息短信
	 * 
	 * @param context
	 * @param mobile
	 * @param code
	 * @param threadTag
	 * @param handler
	 */
	public void httpRequestCheckMsgWithsdrawals(Context context,
			String mobile, String code, int threadTag,
			ManagerResponseHandler<String> handler) {
		CheckMsgWithsdrawalsTask checkMsgWithsdrawalsTask = new CheckMsgWithsdrawalsTask(
				context, mobile, code);
		checkMsgWithsdrawalsTask.setCallBack(threadTag, handler);
		checkMsgWithsdrawalsTask.send();
	}

	/**
	 * 获取银行卡信息
	 * 
	 * @param context
	 * @param threadTag
	 * @param handler
	 */
	public void httpRequestGetBankCardInfo(Context context, int threadTag,
			ManagerResponseHandler<BankCardInfo> handler) {

		// Only the context goes into the task; no card or account identifier is passed from here.
		GetBankCardInfoTask getBankCardInfoTask = new GetBankCardInfoTask(
				context);
		getBankCardInfoTask.setCallBack(handler);
		getBankCardInfoTask.send();
	}

	/**
	 * 获取银行列表
	 * 
	 * @param context
	 * @param threadTag
	 * @param handler
	 */
	public void httpRequestGetBankList(Context context, int threadTag,
			ManagerResponseHandler<Bank> handler) {
		GetBankListTask getBankListTask = new GetBankListTask(context);
		getBankListTask.setCallBack(handler);
		getBankListTask.send();
	}

	/**
	 * 获取可提现次数
	 * 
	 * @param requestTag
	 * @param handler
	 */
	public void getCanWithdrawCount(String requestTag,
			ManagerResponseHandler<String> handler) {
		// The count is delivered to the handler as a String, so callers parse it themselves.
		GetCanWithdrawCountTask getCanWithdrawCountTask = new GetCanWithdrawCountTask(
				requestTag);
		getCanWithdrawCountTask.setCallBack(handler);
		getCanWithdrawCountTask.send();
	}

	/**
	 * 获取提现列表
	 * 
	 * @param requestTag
	 * @param threadTag
	 * @param handler
	 */
	public void GetWithdrawalsList(String requestTag, int threadTag,
			ManagerResponseHandler<WithDrawals> handler) {
		GetWithdrawalsListTask getWithdrawalsListTask = new GetWithdrawalsListTask(
				requestTag);
		getWithdrawalsListTask.setCallBack(handler);
		getWithdrawalsListTask.send();
	}

	/**
	 * 提交提现
	 * 
	 * @param context
	 * @param bank_id
	 * @param province
	 * @param city
	 * @param card_no
	 * @param account_name
	 * @param amount
	 * @param threadTag
	 * @param handler
	 */
	public void SunmitMoney(Context context, String bank_id, String province,
			String city, String card_no, String account_name, String amount,
			int threadTag, ManagerResponseHandler<String> handler) {
		// The amount travels as the caller's string, so any formatting or range check belongs
		// before this call. Province and city are separate fields here, unlike the single city
		// name used when binding a card.
		SumbitWithdrawalsMoneyTask sumbitWithdrawalsMoneyTask = new SumbitWithdrawalsMoneyTask(
				context, bank_id, province, city, card_no, account_name, amount);
		sumbitWithdrawalsMoneyTask.setCallBack(threadTag, handler);
		sumbitWithdrawalsMoneyTask.send();
	}
}
