/*
 * Loads a type B product detail through the same loader interface as type A and hands the whole
 * response to its view when the layout is "2". Any other layout or a null body shows the empty
 * view, and a request failure shows the failure state. The second getProductDetail renders a
 * result already in hand and does nothing when the layout does not match.
 */
package com.cylerio.zxsq.ui.presenter.product.impl;

import com.cylerio.zxsq.http.AbstractHttpResponseHandler;
import com.cylerio.zxsq.http.bean.product.productB.ProductDetailsBInfo;
import com.cylerio.zxsq.http.task.product.ProductInfoBTask;
import com.cylerio.zxsq.ui.presenter.product.IProductDetailsAPre;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.product.IProductDetailsBView;

/**
 * 商品详情类型B
 */
@Deprecated
public class ProductDetailsBPresenter implements IProductDetailsAPre{

    private IProductDetailsBView mProductDetailBView;
	private String mTaskTag;
	private NetBaseView mNetBaseView;

	public ProductDetailsBPresenter(String mTaskTag, NetBaseView mNetBaseView, IProductDetailsBView mProductDetailView){
		this.mTaskTag = mTaskTag;
		this.mNetBaseView = mNetBaseView;
		this.mProductDetailBView = mProductDetailView;
	}

	@Override
	public void getProductDetail(final boolean isRefresh, String goodsCode, String siteId, String version) {
		ProductInfoBTask task = new ProductInfoBTask(mTaskTag, goodsCode, siteId, version);
		task.setCallBack(new AbstractHttpResponseHandler<ProductDetailsBInfo>() {
			@Override
			public void onSuccess(ProductDetailsBInfo result) {
				if(result != null && result.getLayout().equals("2")){
					mProductDetailBView.showProductDetails(result);
					mNetBaseView.showDataLoadSuccess(isRefresh);
				} else 
					mNetBaseView.showDataEmptyView(isRefresh);
			}

			@Override
			public void onFailure(int errorNo, String strMsg) {
				mNetBaseView.showDataLoadFailed(isRefresh, strMsg);
			}
		});
		task.send();
	}

	public void getProductDetail(ProductDetailsBInfo result) {
		// No empty or failure callback here, so a mismatched layout leaves the view untouched.
		if(result != null && result.getLayout().equals("2")){
			mProductDetailBView.showProductDetails(result);
		}
	}
}
