/*
 * Presenter contract for the recommended posts list, loaded from a uri; praise and collect take a
 * uri, id and position, uncollect takes an id and position, and share takes a task tag.
 */
package com.cylerio.zxsq.ui.presenter.hzone.hzone;

public interface IRecommendListPre {
	public void getRecommendInvitationData(final boolean isRefresh, final String uri);
	
	public void addPraise(boolean isShowProgressBar, String taskTag, String praiseUri, String id, final int position);
	
	public void addCollection(boolean isShowProgressBar, String taskTag, String collectionUri, String id, final int position);
	
	public void delCollection(boolean isShowProgressBar, String taskTag, final String id, final int position);
	
	public void addShare(boolean isShowProgressBar, String taskTag);
}
