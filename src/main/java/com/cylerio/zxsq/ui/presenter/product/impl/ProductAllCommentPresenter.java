/*
 * Loads a product's comments page by page for a city site and passes them to a comment view, while
 * a shared network view shows loading, empty, success and failure states. mPage holds the last
 * requested page across calls: a refresh restarts at 1, any other call moves one page on, and a
 * failed request rolls it back. After each non-empty page, the server's page count decides whether
 * the view may load more.
 */
package com.cylerio.zxsq.ui.presenter.product.impl;

import android.view.View;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.http.AbstractHttpResponseHandler;
import com.cylerio.zxsq.http.bean.product.ProductCommentItem;
import com.cylerio.zxsq.http.task.product.ProductAllCommentTask;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.presenter.product.IProductAllCommentPre;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.product.IProductAllCommentView;

public class ProductAllCommentPresenter implements IProductAllCommentPre {

	private IProductAllCommentView mProductAllCommentView;
	private NetBaseView mNetBaseView;
	private String mTaskTag;
	/**
	 * Last page requested; it is 0 before any call, so a first non-refresh call also asks for page
	 * 1.
	 */
	private int mPage;
	/**
	 * Page size sent with each request.
	 */
	private int num = 10;

	public ProductAllCommentPresenter(String mTaskTag, NetBaseView netbaseView, IProductAllCommentView productAllCommentView) {
		this.mTaskTag = mTaskTag;
		this.mNetBaseView = netbaseView;
		this.mProductAllCommentView = productAllCommentView;
	}

	@Override
	public void getProductAllComment(final boolean isRefresh, final String siteId) {
		// Saved so onFailure can undo the page change made just below.
		final int previousPage = mPage;
		if (isRefresh) {
			mPage = 1;
		} else {
			++mPage;
		}
		ProductAllCommentTask foremanCommentDetailTask = new ProductAllCommentTask(mTaskTag, String.valueOf(mPage),
				String.valueOf(num), siteId);
		foremanCommentDetailTask.setCallBack(new AbstractHttpResponseHandler<ProductCommentItem>() {
			@Override
			public void onSuccess(ProductCommentItem userCommentItem) {
				if (userCommentItem == null || userCommentItem.getItems() == null || userCommentItem.getItems().size() <= 0) {
					mNetBaseView.showDataEmptyView(isRefresh, "抱歉，还没有相关评论！");
				    mProductAllCommentView.setIfCanLoadMore(false);
				} else {
					mNetBaseView.showDataLoadSuccess(isRefresh);
					mProductAllCommentView.showProductAllComment(isRefresh, userCommentItem.getItems());

					// pageCount arrives as text; a missing page object, an empty count or text
					// that is not an integer all end paging. Example: pageCount "3" with mPage 2
					// allows more, but with mPage 3 it does not.
					if(null != userCommentItem.getPage() && !TextUtils.isEmpty(userCommentItem.getPage().getPageCount())){
						try {
						    int hasMorePage = Integer.valueOf(userCommentItem.getPage().getPageCount());
						    if(hasMorePage > mPage) {
						        mProductAllCommentView.setIfCanLoadMore(true);
						    } else if(hasMorePage <= mPage) {
						        mProductAllCommentView.setIfCanLoadMore(false);
						    }
						} catch (Exception e) {
                            e.printStackTrace();
                            mProductAllCommentView.setIfCanLoadMore(false);
                        }
					}else{
					    mProductAllCommentView.setIfCanLoadMore(false);
					}
				}
			}

			@Override
			public void onFailure(int errorNo, String strMsg) {
			    // Restores the page held before this request, so a retry asks for the same page
			    // again.
			    mPage = previousPage;
				mNetBaseView.showDataLoadFailed(isRefresh, strMsg, new MyOnClickListener("", "") {
					@Override
					public void myOnClick(View v) {
						// Retries with the original refresh flag and site id.
						getProductAllComment(isRefresh, siteId);
					}
				});
				mProductAllCommentView.showGetDataFailure(isRefresh, strMsg);
			}

			@Override
			public void onStart() {
				mNetBaseView.showDataLoading(isRefresh);
			}

			@Override
			public void onFinish() {
				mNetBaseView.showDataLoadFinish(isRefresh);
			}
		});
		foremanCommentDetailTask.send();
	}

}
