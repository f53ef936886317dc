/*
 * Presenter contract for the latest posts list: loading it from a given uri, per-item praise,
 * collect and uncollect actions keyed by id and position, and sharing.
 */
package com.cylerio.zxsq.ui.presenter.hzone.hzone;

public interface ILatestPre {
	public void getLatestInvitationData(boolean isRefresh, String uri);
	
	public void addPraise(boolean isShowProgressBar, String taskTag, String praiseUri, String id, final int position);
	
	public void addCollection(boolean isShowProgressBar, String taskTag, String collectionUri, String id, final int position);
	
	public void delCollection(boolean isShowProgressBar, String taskTag, final String id, final int position);
	
	public void addShare(boolean isShowProgressBar, String taskTag);
}
