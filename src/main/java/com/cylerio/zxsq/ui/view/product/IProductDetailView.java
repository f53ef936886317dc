/*
 * Declares display callbacks for a product detail page: an image flow, product info, and five
 * sections that each pair a show call with an empty-state call.
 */
package com.cylerio.zxsq.ui.view.product;

import com.cylerio.zxsq.http.bean.product.ActiveInfo;
import com.cylerio.zxsq.http.bean.product.CouponInfo;
import com.cylerio.zxsq.http.bean.product.ProductComment;
import com.cylerio.zxsq.http.bean.product.ProductImageInfo;
import com.cylerio.zxsq.http.bean.product.ProductInfo;

import java.util.List;

public interface IProductDetailView {
    void showViewFlow(List<ProductImageInfo> views);
    void showProductInfo(ProductInfo product);
    void showCoupon(CouponInfo coupon);
    void showNoCoupon();
    void showPagecard(List<ProductImageInfo> pagecards);
    void showEmptyPageCard();
    /**
     * showGurantee and showActive both take ActiveInfo lists, so one bean type serves two
     * sections.
     */
    void showGurantee(List<ActiveInfo> actives);
    void showEmptyGuarantee();
    void showActive(List<ActiveInfo> actives);
    void showEmptyActive();
    void showUserComments(List<ProductComment> comments);
    void showEmptyComment();

}
