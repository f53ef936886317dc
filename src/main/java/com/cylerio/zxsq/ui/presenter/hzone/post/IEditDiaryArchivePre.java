/*
 * Contract for the diary archive edit screen: load the archive, submit its seven fields, and load
 * three option lists, each loader taking an isRefresh flag.
 */
package com.cylerio.zxsq.ui.presenter.hzone.post;

public interface IEditDiaryArchivePre {

	public void getDirayArchiveInfo(boolean isRefresh);
	
	public void submitDiaryArchive(String style, String type, String area,
			String cost, String housing, String decorateType, String areaId);
	
	public void getDecorationStyle(boolean isRefresh);
	
	public void getHouseType(boolean isRefresh);
	
	public void getDecorationType(boolean isRefresh);
}
