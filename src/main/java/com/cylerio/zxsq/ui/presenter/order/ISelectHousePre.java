package com.cylerio.zxsq.ui.presenter.order;

/**
 * Contract for house search, either nearby on start or by keyword.
 */
public interface ISelectHousePre {

	/** 初始化搜索附近房源 */
	public void initSearchNearByHouse();

	/** 根据关键字搜索房源 */
	public void searchHourseByKey(String keyWord);
}
