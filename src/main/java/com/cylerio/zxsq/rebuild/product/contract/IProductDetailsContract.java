package com.cylerio.zxsq.rebuild.product.contract;

import com.cylerio.zxsq.http.bean.product.productA.ProductDetailsInfo;
import com.cylerio.zxsq.http.bean.product.productB.ProductDetailsBInfo;

public interface IProductDetailsContract {
    /**
     * 视图层回调接口   Presenter层 回调View层
     */
    interface IView {
        /**
         * 加载A端商品的信息成功回调
         *
         * @param data
         */
        void onDetailsASuccess(ProductDetailsInfo data);

        /**
         * 加载B端商品的信息成功回调
         *
         * @param data
         */
        void onDetailsBSuccess(ProductDetailsBInfo data);

        /**
         * 加载数据失败
         */
        void onDetailsFailure(int code, String msg);
    }

    /**
     * 加载View层数据的抽象层
     */
    interface IProductDetailsPresenter {

        /**
         * 加载商品详情数据
         *
         * @param goodCode 商品id
         * @param siteId   分公司ID
         * @param version  版本号
         */
        void getProductDetails(String ClassName, String goodCode, String siteId, String version);
    }
}
