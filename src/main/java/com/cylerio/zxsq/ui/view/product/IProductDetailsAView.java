/*
 * Declares callbacks for a product detail screen: banner images, comments, price, a
 * service-provider video with its title, picture and link, web tabs and a package config, plus
 * success and failure signals for the load.
 */
package com.cylerio.zxsq.ui.view.product;

import com.cylerio.zxsq.http.bean.packageconfig.PackageConfig;
import com.cylerio.zxsq.http.bean.product.CommentItem;
import com.cylerio.zxsq.http.bean.product.ProductPriceItem;
import com.cylerio.zxsq.http.bean.product.ServiceProviderBean;
import com.cylerio.zxsq.http.bean.product.TabWeb;
import com.cylerio.zxsq.http.bean.product.productA.BannerImg;

import java.util.List;

public interface IProductDetailsAView {

	void showViewFlow(List<BannerImg> viewFlow);

	void showProductCommentItem(CommentItem commentItem);

	void showProductPrice(ProductPriceItem productPriceItem);

	void showProductVideoItem(ServiceProviderBean data, String videotitle, String videoPicurl, String videoLink);

	void showProductWeb(List<TabWeb> data);

	/**
	 * These no-argument calls signal whether the info load succeeded or failed.
	 */
	void getInfoSucceed();

	void getInfoFialed();

	void setPackageConfig(PackageConfig packageConfig);

}
