/*
 * Single callback that returns to the previous activity, handing over a Bundle.
 */
package com.cylerio.zxsq.ui.view.bank;

import android.os.Bundle;

public interface ISaveBankCardInfoView {
	public void toPreActivity(Bundle bundle);
}
