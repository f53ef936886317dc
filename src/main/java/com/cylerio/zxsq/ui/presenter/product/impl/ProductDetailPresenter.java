/*
 * Fetches one product's detail and splits it into sections for a detail view: carousel images,
 * guarantees, coupon, activities, user comments and route cards. On success the view first gets
 * the whole product. Each dealWith method then filters, sorts or substitutes its data and calls
 * either the section's show method or its empty method, and only after that does the network view
 * report success. The guarantee list and coupon from the last handled response are kept in fields
 * and returned by the getters, which give null before any response. Two comparators are created
 * lazily and reused across calls and sections.
 */
package com.cylerio.zxsq.ui.presenter.product.impl;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.compare.ProGuaranteeComparator;
import com.cylerio.zxsq.compare.ProImgInfoComparator;
import com.cylerio.zxsq.http.AbstractHttpResponseHandler;
import com.cylerio.zxsq.http.bean.product.ActiveInfo;
import com.cylerio.zxsq.http.bean.product.CouponInfo;
import com.cylerio.zxsq.http.bean.product.ProductComment;
import com.cylerio.zxsq.http.bean.product.ProductImageInfo;
import com.cylerio.zxsq.http.bean.product.ProductInfo;
import com.cylerio.zxsq.http.bean.product.ProductOwnerComment;
import com.cylerio.zxsq.http.bean.site.SiteInfo;
import com.cylerio.zxsq.http.task.product.ProductInfoTask;
import com.cylerio.zxsq.ui.presenter.product.IProductDetailPre;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.product.IProductDetailView;
import com.cylerio.zxsq.utils.LocationUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ProductDetailPresenter implements IProductDetailPre {

	private String mTaskTag;
	private NetBaseView mNetBaseView;
	private IProductDetailView mProductDetailView;
	/** 保障数据 */
	private List<ActiveInfo> mGuaranteeInfo;
	/** 优惠券数据 */
	private CouponInfo mCouponInfo;
	
	/**轮播图排序*/
	private ProImgInfoComparator mProImgInfoComparator;
	/**活动排序*/
	private ProGuaranteeComparator mProGuaranteeComparator;

	public ProductDetailPresenter(String taskTag, NetBaseView netBaseView, IProductDetailView productDetailView) {
		mTaskTag = taskTag;
		mNetBaseView = netBaseView;
		mProductDetailView = productDetailView;
	}

	@Override
	public void getProductDetail(final boolean isRefresh, String goodsCode, String siteId, String version) {
		ProductInfoTask productInfoTask = new ProductInfoTask(mTaskTag, goodsCode, siteId, version);
		productInfoTask.setCallBack(new AbstractHttpResponseHandler<ProductInfo>() {
			@Override
			public void onStart() {
				mNetBaseView.showDataLoading(isRefresh);
			}

			@Override
			public void onSuccess(ProductInfo productInfo) {
				// A null body shows the empty view instead, and no section method runs.
				if (productInfo != null) {
					mProductDetailView.showProductInfo(productInfo);
					dealWithCirculationImg(productInfo);
					dealWithGuarantee(productInfo);
					dealWithCoupon(productInfo);
					dealWithActive(productInfo);
					dealWithComment(productInfo);
					dealWithPageCard(productInfo);
					mNetBaseView.showDataLoadSuccess(isRefresh);
				} else
					mNetBaseView.showDataEmptyView(isRefresh);
			}

			@Override
			public void onFailure(int errorNo, String strMsg) {
				// Uses the failure overload without a retry listener, unlike the comment list
				// presenter.
				mNetBaseView.showDataLoadFailed(isRefresh, strMsg);
			}
		});
		productInfoTask.send();

	}
	/**产品详情页路线图*/
	protected void dealWithPageCard(ProductInfo productInfo) {
		ArrayList<ProductImageInfo> mNewListPageCard = new ArrayList<ProductImageInfo>();
		List<ProductImageInfo> mListPageCards = productInfo.getPage_card();
		// Keeps only cards with a non-empty title and a link starting with "http", appends the
		// current site id to each link, then sorts what is left; if no card is usable, the empty
		// card view is shown.
		if (mListPageCards != null && mListPageCards.size() >= 1) {
			for(int i=0;i<mListPageCards.size();i++){
				ProductImageInfo productImageInfo = mListPageCards.get(i);
				if(productImageInfo != null && !TextUtils.isEmpty(productImageInfo.getImg_title()) && !TextUtils.isEmpty(productImageInfo.getImg_http_url()) && productImageInfo.getImg_http_url().startsWith("http")){
				    // Looked up for every kept card; an empty site id leaves the link unchanged.
				    SiteInfo siteInfo = LocationUtil.getSiteInfoByUsedCityHaveDefault();
				    String pageUrl = productImageInfo.getImg_http_url();
				    // Joins the site id with "&" when the link already has a query and with "?"
				    // otherwise, so a link ending in a=1 becomes a=1&site_id= followed by the id.
				    if(pageUrl.contains("?")) {
                        if(!TextUtils.isEmpty(siteInfo.getSite_id())) {
                            pageUrl = pageUrl + "&site_id="+siteInfo.getSite_id();
                        }
                    } else {
                        if(!TextUtils.isEmpty(siteInfo.getSite_id())) {
                            pageUrl = pageUrl + "?site_id="+siteInfo.getSite_id();
                        }
                    }
				    // Writes the new link back into the card object itself.
				    productImageInfo.setImg_http_url(pageUrl);
				    mNewListPageCard.add(productImageInfo);
				}
			}
			if(mNewListPageCard.size() == 0){
				mProductDetailView.showEmptyPageCard();
			}else{
				// Shared with dealWithCirculationImg, so it is created by whichever of the two
				// runs first.
				if(mProImgInfoComparator == null){
					mProImgInfoComparator = new ProImgInfoComparator();
				}
				Collections.sort(mNewListPageCard, mProImgInfoComparator);
				mProductDetailView.showPagecard(mNewListPageCard);
			}
		} else {
			mProductDetailView.showEmptyPageCard();
		}
	}

    /**用户点评*/
	protected void dealWithComment(ProductInfo productInfo) {
		ProductOwnerComment ownerComment = productInfo.getUser_evaluate();
		List<ProductComment> listProcomments = new ArrayList<ProductComment>();
		if (ownerComment != null) {
			List<ProductComment> ownerCommentList = ownerComment.getData();
			if (ownerCommentList != null && ownerCommentList.size() > 0) {
				// Takes at most the first two comments; with a single comment the size check stops
				// the loop at i=1.
				for (int i = 0; i < 2 && i<ownerCommentList.size();i++){
					listProcomments.add(ownerCommentList.get(i));
				}
			}
		}
		if (listProcomments == null || listProcomments.size() < 1) 
			mProductDetailView.showEmptyComment();
		else {
			mProductDetailView.showUserComments(listProcomments);
		}
	}

	/**保障*/
	protected void dealWithGuarantee(ProductInfo productInfo) {
		mGuaranteeInfo = productInfo.getBz_info();
		if (mGuaranteeInfo == null || mGuaranteeInfo.size() <= 0) 
			mProductDetailView.showEmptyGuarantee();
		else {
				// 去掉没有标题的保障项
				Iterator<ActiveInfo> iterator = mGuaranteeInfo.iterator();
				// Uses the iterator's remove, since removing through the list during iteration
				// would throw ConcurrentModificationException.
				while(iterator.hasNext()){
					if(TextUtils.isEmpty(iterator.next().getTitle())){
						iterator.remove();
					}
				}
			// Every item lacked a title, so the section shows as empty even though the server sent
			// entries.
			if(mGuaranteeInfo != null && mGuaranteeInfo.size() == 0)
				mProductDetailView.showEmptyGuarantee();
			else{
				if(mProGuaranteeComparator == null){
					mProGuaranteeComparator = new ProGuaranteeComparator();
				}
				// Sorts mGuaranteeInfo in place, so the getter returns the filtered, sorted list.
				Collections.sort(mGuaranteeInfo, mProGuaranteeComparator);
				mProductDetailView.showGurantee(mGuaranteeInfo);
			}
		}
	}

	/** 优惠券 */
	protected void dealWithCoupon(ProductInfo productInfo) {
		mCouponInfo = productInfo.getCoup_info();
		// A coupon counts only when its key is non-empty, yet the field still keeps a keyless
		// coupon, so the getter may return one.
		if (mCouponInfo == null || TextUtils.isEmpty(mCouponInfo.getCkey())) 
			mProductDetailView.showNoCoupon();
		else 
			mProductDetailView.showCoupon(mCouponInfo);
	}

	/**活动*/
	protected void dealWithActive(ProductInfo productInfo) {
		List<ActiveInfo> activeInfo = productInfo.getActive_info();
		if (activeInfo == null || activeInfo.size() <= 0) 
			mProductDetailView.showEmptyActive();
		else{
			if(mProGuaranteeComparator == null){
				mProGuaranteeComparator = new ProGuaranteeComparator();
			}
			// Sorts the activity list in place with the same comparator used for guarantees.
			Collections.sort(activeInfo, mProGuaranteeComparator);
			mProductDetailView.showActive(activeInfo);
		}
	}

	/** 商品轮播图片 */
	protected void dealWithCirculationImg(ProductInfo productInfo) {
		List<ProductImageInfo> productcirculationImgs;
		// With no carousel images, a single blank image item is passed instead, so the view always
		// receives at least one item.
		if (productInfo.getCirculation_img() == null || productInfo.getCirculation_img().size() < 1) {
			ProductImageInfo productImgInfo = new ProductImageInfo();
			productcirculationImgs = new ArrayList<ProductImageInfo>();
			productcirculationImgs.add(productImgInfo);
		} else {
			productcirculationImgs = productInfo.getCirculation_img();
		}
		if(mProImgInfoComparator == null){
			mProImgInfoComparator = new ProImgInfoComparator();
		}
		Collections.sort(productcirculationImgs, mProImgInfoComparator);
		mProductDetailView.showViewFlow(productcirculationImgs);
	}

	@Override
	public List<ActiveInfo> getmGuaranteeInfo() {
		return mGuaranteeInfo;
	}

	@Override
	public CouponInfo getmCouponInfo() {
		return mCouponInfo;
	}

}
