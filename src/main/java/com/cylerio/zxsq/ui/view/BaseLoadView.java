/*
 * Screen callbacks for loading, success, empty and failure states, plus navigation carrying a
 * Bundle.
 */
package com.cylerio.zxsq.ui.view;

import android.os.Bundle;

public interface BaseLoadView {

	public void showDataLoading();

	public void showDataLoadSuccess();

	public void showDataEmptyView();

	public void showDataLoadFailed(String erroMsg);

	public void toNextActivity(Bundle bundle);

}
