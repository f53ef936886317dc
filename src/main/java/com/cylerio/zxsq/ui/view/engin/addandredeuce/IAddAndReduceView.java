/*
 * Three outcomes of loading AllAddAndReduce data (success, failure with a message, or empty), each
 * receiving the isRefresh flag.
 */
package com.cylerio.zxsq.ui.view.engin.addandredeuce;

import com.cylerio.zxsq.http.bean.engin.addandreduce.AllAddAndReduce;

public interface IAddAndReduceView {
	public void showLoadDataSuccess(boolean isRefresh,AllAddAndReduce addAndReduce);
	public void showLoadDataFailure(boolean isRefresh,String message);
	public void showLoadDataEmpty(boolean isRefresh);
}
