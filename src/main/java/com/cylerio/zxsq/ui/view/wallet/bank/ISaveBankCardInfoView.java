package com.cylerio.zxsq.ui.view.wallet.bank;

import android.os.Bundle;

/**
 * Goes back to the previous activity, passing paramBundle along.
 */
public interface ISaveBankCardInfoView {

	/**
	 * 
	 * <p>
	 * Title: toPreActivity
	 * </p>
	 * <p>
	 * Description:跳转到上个activity
	 * </p>
	 * 
	 */
	public void toPreActivity(Bundle paramBundle);

 

}
