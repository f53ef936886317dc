/*
 * Presenter contract for a diary list: loading the list, per-item praise, collect and uncollect
 * actions identified by id and list position, and sharing.
 */
package com.cylerio.zxsq.ui.presenter.hzone.hzone;

public interface IDiaryListPre {
	public void getDiaryList(boolean isShowLoading);
	
	public void addPraise(boolean isShowProgressBar, String taskTag, String praiseUri, String id, final int position);
	
	public void addCollection(boolean isShowProgressBar, String taskTag, String collectionUri, String id, final int position);
	
	public void delCollection(boolean isShowProgressBar, String taskTag, final String id, final int position);
	
	public void addShare(boolean isShowProgressBar, String taskTag);
}
