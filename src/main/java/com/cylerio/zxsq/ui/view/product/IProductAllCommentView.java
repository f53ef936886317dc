/*
 * Declares callbacks for a comment list: a page of ProductComment results, a failure message, and
 * whether more items can load.
 */
package com.cylerio.zxsq.ui.view.product;

import com.cylerio.zxsq.http.bean.product.ProductComment;

import java.util.List;

public interface IProductAllCommentView {
	void showProductAllComment(boolean isRefreshable, List<ProductComment> comments);
	void showGetDataFailure(boolean isRefreshable, String error);
	void setIfCanLoadMore(boolean canLoadMore);
}
