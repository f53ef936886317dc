package unnamed;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.cylerio.api.bean.owner.OwnerCircleFirstData;
import com.cylerio.api.bean.owner.OwnerCircleRecommendHomeBean;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.http.AbstractHttpResponseHandler;
import com.cylerio.zxsq.http.Ajax;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.widget.DataLoadingLayout;

/**
 * Loads the owner-circle home: the first data (coupon banner, navigation, picked articles, ad
 * dialog) from C /index/OwnerCircle/getFirstData.do, and the pages of a tab's items from
 * C /index/OwnerCircle/getRecommendList.do (page, nav_id). The loading layout, when given, shows
 * the first data's loading and failure (a tap on the failure loads again).
 */
public class OwnerCirclePresenter {

    private OwnerCircleView mView;
    private DataLoadingLayout mDataLoadingLayout;
    private int mPage = 1;

    public OwnerCirclePresenter(OwnerCircleView view, DataLoadingLayout dataLoadingLayout) {
        mView = view;
        mDataLoadingLayout = dataLoadingLayout;
    }

    public void loadFirstData(final boolean showLoading) {
        Ajax.Ajax(ZxsqApplication.getInstance(), "", HttpClientApi.CIRCLE_BASE_URL + "/index/OwnerCircle/getFirstData.do",
                OwnerCircleFirstData.class, new AbstractHttpResponseHandler<OwnerCircleFirstData>() {
                    @Override
                    public void onStart() {
                        if (showLoading && mDataLoadingLayout != null) {
                            mDataLoadingLayout.showDataLoading();
                        }
                    }

                    @Override
                    public void onSuccess(OwnerCircleFirstData result) {
                        if (mDataLoadingLayout != null) {
                            mDataLoadingLayout.showDataLoadSuccess();
                        }
                        mView.onFirstDataLoaded(result);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (mDataLoadingLayout != null) {
                            mDataLoadingLayout.setOnReloadClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadFirstData(true);
                                }
                            });
                            mDataLoadingLayout.showDataLoadFailed(msg);
                        }
                        mView.onShowError(msg);
                    }
                });
    }

    /** Loads the first page (isRefresh) or the next page of the tab navId (null for all). */
    public void loadRecommend(final boolean isRefresh, String navId) {
        final int page = isRefresh ? 1 : mPage + 1;
        String params = "{page:" + page + (navId == null ? "" : ",nav_id:'" + navId + "'") + "}";
        Ajax.Ajax(ZxsqApplication.getInstance(), params, HttpClientApi.CIRCLE_BASE_URL + "/index/OwnerCircle/getRecommendList.do",
                String.class, new AbstractHttpResponseHandler<String>() {
                    @Override
                    public void onSuccess(String result) {
                        mPage = page;
                        mView.onRecommendLoaded(isRefresh, JSON.parseArray(result, OwnerCircleRecommendHomeBean.class));
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mView.onShowError(msg);
                    }
                });
    }
}
