/*
 * Declares a single callback that receives a ProductDetailsBInfo for display.
 */
package com.cylerio.zxsq.ui.view.product;

import com.cylerio.zxsq.http.bean.product.productB.ProductDetailsBInfo;

public interface IProductDetailsBView {
	
	public void showProductDetails(ProductDetailsBInfo data);
	
}
