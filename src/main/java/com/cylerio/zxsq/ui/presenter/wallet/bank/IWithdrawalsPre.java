package com.cylerio.zxsq.ui.presenter.wallet.bank;

import android.os.Bundle;

/**
 * Withdrawal screen: card info, bank list and the bundle for card settings.
 */
public interface IWithdrawalsPre {

	/**
	 * <p>介绍 获取银行卡信息</p>
	 */
	public void getCardInfo(int version);
	
	/**
	 * <p>介绍 获取银行列表</p>
	 */
	public void getCardList(int version);

	/**
	 * <p>介绍 获取用户提现金钱数目</p>
	 */
	public void hanleMoney(String amount);
	
	/**
	 * <p>介绍 处理 设置信息按钮</p>
	 */
	public Bundle hanleBtnClick();
}
