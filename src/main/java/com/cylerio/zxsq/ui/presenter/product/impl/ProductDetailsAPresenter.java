/*
 * Loads a type A product detail and, when the response's layout is "1", splits it into view
 * sections: banner images, price block, comment summary, video, bottom web tab and the booking
 * package config. The network view gets success, empty or failure states. The detail view gets
 * getInfoSucceed only after every section has been sent, and getInfoFialed otherwise. The second
 * getProductDetail runs the same section steps on a result already in hand, without a request and
 * without touching the network view.
 */
package com.cylerio.zxsq.ui.presenter.product.impl;

import com.cylerio.zxsq.http.AbstractHttpResponseHandler;
import com.cylerio.zxsq.http.bean.packageconfig.PackageConfig;
import com.cylerio.zxsq.http.bean.product.CommentItem;
import com.cylerio.zxsq.http.bean.product.ProductPriceItem;
import com.cylerio.zxsq.http.bean.product.productA.BannerImg;
import com.cylerio.zxsq.http.bean.product.productA.ProductDetailsInfo;
import com.cylerio.zxsq.http.task.product.ProductInfoATask;
import com.cylerio.zxsq.ui.presenter.product.IProductDetailsAPre;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.product.IProductDetailsAView;

import java.util.List;

/**
 * 商品详情类型A
 */
public class ProductDetailsAPresenter implements IProductDetailsAPre{

    private IProductDetailsAView mProductDetailView;
	private String mTaskTag;
	private NetBaseView mNetBaseView;

	public ProductDetailsAPresenter(String mTaskTag, NetBaseView mNetBaseView, IProductDetailsAView mProductDetailView){
		this.mTaskTag = mTaskTag;
		this.mNetBaseView = mNetBaseView;
		this.mProductDetailView = mProductDetailView;
	}

	@Override
	public void getProductDetail(final boolean isRefresh, String goodsCode, String siteId, String version) {
		ProductInfoATask task = new ProductInfoATask(mTaskTag, goodsCode, siteId, version);
		task.setCallBack(new AbstractHttpResponseHandler<ProductDetailsInfo>() {
			@Override
			public void onSuccess(ProductDetailsInfo result) {
				// A body with any other layout counts as no data: the empty view is shown and the
				// detail view is told of failure.
				if(result != null && result.getLayout().equals("1")){
					showViewFlow(result);//轮播图
					showProductPrice(result);//价格
					showProductCommentItem(result);//评价
					showProductVideoItem(result);//视频
					showProductWeb(result);//网页
					setPackageConfig(result);
					mProductDetailView.getInfoSucceed();
					mNetBaseView.showDataLoadSuccess(isRefresh);
				} else {
					mNetBaseView.showDataEmptyView(isRefresh);
					mProductDetailView.getInfoFialed();
				}
			}

			@Override
			public void onFailure(int errorNo, String strMsg) {
				mNetBaseView.showDataLoadFailed(isRefresh, strMsg);
				mProductDetailView.getInfoFialed();
			}
		});
		task.send();
	}

	/**
	 * Renders a result obtained elsewhere; no loading, success or empty state is shown, only
	 * getInfoSucceed or getInfoFialed.
	 */
	public void getProductDetail(ProductDetailsInfo result) {
		if(result != null && result.getLayout().equals("1")){
			showViewFlow(result);//轮播图
			showProductPrice(result);//价格
			showProductCommentItem(result);//评价
			showProductVideoItem(result);//视频
			showProductWeb(result);//网页
			setPackageConfig(result);
			mProductDetailView.getInfoSucceed();
		} else {
			mProductDetailView.getInfoFialed();
		}
	}
	/** 轮播图数据*/
	protected void showViewFlow(ProductDetailsInfo result) {
		List<BannerImg> list = result.getBanner_imgs();
		// A null banner list skips the call to the view entirely.
		if(list != null){
			mProductDetailView.showViewFlow(list);
		}
	}
	/** 价格数据*/
	protected void showProductPrice(ProductDetailsInfo result) {
		// Copies the name, price and tag fields from the response into a fresh price item for the
		// view.
		ProductPriceItem mProductPriceItem = new ProductPriceItem();
		mProductPriceItem.setGoods_name(result.getGoods_name());
		mProductPriceItem.setPrice(result.getPrice());
		mProductPriceItem.setMarket_price(result.getMarket_price());
		mProductPriceItem.setQuality_tags(result.getQuality_tags());
		mProductPriceItem.setHead_icons(result.getHead_icons());
		mProductPriceItem.setDated_user_nbr(result.getDated_user_nbr());
		mProductPriceItem.setShow_price(result.getShow_price());
		mProductPriceItem.setProduct_goods_name(result.getProduct_goods_name());
		mProductDetailView.showProductPrice(mProductPriceItem);
	}
	/** 评价数据*/
	protected void showProductCommentItem(ProductDetailsInfo result) {
		// Gathers the rating ratio, tags, count and sample comments into one summary object.
		CommentItem item = new CommentItem();
		item.setGood_ratio(result.getGood_ratio());
		item.setComment_tags(result.getComment_tags());
		item.setComment_amount(result.getComment_amount());
		item.setComment_data(result.getComment_data());
		mProductDetailView.showProductCommentItem(item);
	}
	/** 视频信息*/
	protected void showProductVideoItem(ProductDetailsInfo result) {
		String video_url = result.getVideo_url();
		// Passed unchecked, so the view receives whatever values the response holds, null ones
		// included.
		mProductDetailView.showProductVideoItem(result.getService_provider(), video_url, result.getVideo_title(), result.getVideo_img());
	}
	/** 底部web数据*/
	protected void showProductWeb(ProductDetailsInfo result) {
		// Skips the view call when there is no web tab.
		if(result.getTab_web() != null){
			mProductDetailView.showProductWeb(result.getTab_web());
		}
	}
	/** 立即预约的配置信息*/
	protected void setPackageConfig(ProductDetailsInfo result) {
		// The booking config reuses the price as goods price and the dated user count as buy
		// count, alongside the package id and bargain price.
		PackageConfig packageConfig = new PackageConfig();
		packageConfig.setGoods_name(result.getGoods_name());
		packageConfig.setGoods_price(result.getPrice());
		packageConfig.setBuy_num(result.getDated_user_nbr());
		packageConfig.setPackage_id(result.getPackage_id());
		packageConfig.setBargain_price(result.getBargain_price());
		mProductDetailView.setPackageConfig(packageConfig);
	}
}
