package com.cylerio.zxsq.ui.presenter.product;

/**
 * Loads product comments page by page; isRefresh restarts from the first page, otherwise the next
 * page is requested.
 */
public interface IProductAllCommentPre {

	/**
	 *
	 * @param isRefresh
	 * @param siteId 城市站点
	 */
	void getProductAllComment(boolean isRefresh, String siteId);

}
