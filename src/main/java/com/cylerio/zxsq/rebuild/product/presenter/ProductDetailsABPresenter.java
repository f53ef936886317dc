/*
 * Loads product details over the network and routes the reply to the type-A or type-B success
 * callback. getProductDetails shows a wait dialog and sends a ProductABTask. On a reply it hides
 * the dialog and picks the bean by the reply's layout field; failures go to onDetailsFailure. The
 * NetBaseView drives the dialog and the empty or loaded states, while the IView receives the
 * parsed data.
 */
package com.cylerio.zxsq.rebuild.product.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.http.AbstractHttpResponseHandler;
import com.cylerio.zxsq.http.bean.product.productA.ProductDetailsInfo;
import com.cylerio.zxsq.http.bean.product.productB.ProductDetailsBInfo;
import com.cylerio.zxsq.http.task.product.ProductABTask;
import com.cylerio.zxsq.rebuild.product.contract.IProductDetailsContract;
import com.cylerio.zxsq.ui.view.NetBaseView;

public class ProductDetailsABPresenter implements IProductDetailsContract.IProductDetailsPresenter {
    private IProductDetailsContract.IView mView;
    private NetBaseView netBaseView;

    /**
     * Both views are kept for the presenter's whole life, and every request reports to these same
     * two objects.
     */
    public ProductDetailsABPresenter(IProductDetailsContract.IView mView, NetBaseView
            netBaseView) {
        this.mView = mView;
        this.netBaseView = netBaseView;
    }

    @Override
    public void getProductDetails(final String ClassName, String goodCode, String siteId, String
            version) {
        netBaseView.showWaitDialog("加载中...");
        ProductABTask task = new ProductABTask(ClassName, goodCode, siteId, version);
        task.setCallBack(new AbstractHttpResponseHandler<JSONObject>() {

            @Override
            public void onSuccess(JSONObject result) {
                netBaseView.hideWaitDialog();
                String layout = result.getString("layout");
                // Only layout "1" and "2" are handled, compared exactly. A reply with "1" becomes
                // a ProductDetailsInfo and "2" a ProductDetailsBInfo. A missing value or any other
                // value, such as "3", shows the empty view and returns without marking the load
                // successful.
                if (!TextUtils.isEmpty(layout) && layout.equals("1")) {
                    // The JSONObject is written back to text and parsed again so fastjson maps it
                    // onto the typed bean.
                    String json = result.toJSONString();
                    ProductDetailsInfo productDetailsInfo = JSON.parseObject(json, ProductDetailsInfo
                            .class);
                    if (productDetailsInfo != null) {
                        mView.onDetailsASuccess(productDetailsInfo);
                    } else {
                        netBaseView.showDataEmptyView(true);
                    }
                } else if (!TextUtils.isEmpty(layout) && layout.equals("2")) {
                    String json = result.toJSONString();
                    ProductDetailsBInfo detailsBInfo = JSON.parseObject(json, ProductDetailsBInfo
                            .class);
                    if (detailsBInfo != null) {
                        mView.onDetailsBSuccess(detailsBInfo);
                    } else {
                        netBaseView.showDataEmptyView(true);
                    }
                } else {
                    netBaseView.showDataEmptyView(true);
                    return;
                }
                netBaseView.showDataLoadSuccess(true);
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                // The dialog is hidden before the view is told, and no empty view is shown here;
                // the IView decides what to display for the code and message.
                netBaseView.hideWaitDialog();
                mView.onDetailsFailure(errorCode, errorMessage);
            }
        });
        task.send();
    }
}
