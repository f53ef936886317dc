package unnamed;

import com.cylerio.api.ApiHelper;
import com.cylerio.api.ResponseCallback;
import com.cylerio.api.bean.base.BaseListResponse;
import com.cylerio.api.bean.base.BaseResponse;
import com.cylerio.api.bean.base.ListBean;
import com.cylerio.api.bean.hzfriend.BibleBean;
import com.cylerio.api.bean.hzfriend.BibleSortBean;
import com.cylerio.zxsq.widget.DataLoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * BiblePresenter through ApiHelper's commonApi. The sort list drives the page loading layout;
 * the article pages are counted here (page 1 on a refresh, the next page on load-more).
 */
public class BiblePresenterImpl implements BiblePresenter {

    private static final String ERROR_MSG = "服务器异常，请稍候再试";

    private final DataLoadingLayout mLoadingLayout;
    private final BibleView mView;
    private int mPage = 1;

    public BiblePresenterImpl(DataLoadingLayout loadingLayout, BibleView view) {
        mLoadingLayout = loadingLayout;
        mView = view;
    }

    @Override
    public void loadSortList(boolean showLoading, String type) {
        if (showLoading) {
            mLoadingLayout.showDataLoading();
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("type", type);
        ApiHelper.getInstance().commonApi.getBibleSortList(params)
                .enqueue(new ResponseCallback<BaseResponse<List<BibleSortBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<BibleSortBean>> response) {
                        if (response.getData() == null || response.getData().isEmpty()) {
                            mLoadingLayout.showDataEmptyView();
                            mView.onSortLoadError(response.getMsg());
                        } else {
                            mLoadingLayout.showDataLoadSuccess();
                            mView.onSortListLoaded(response.getData());
                        }
                    }

                    @Override
                    public void onFailure(int code, BaseResponse<List<BibleSortBean>> response) {
                        String msg = response == null ? ERROR_MSG : response.getMsg();
                        mLoadingLayout.showDataLoadFailed(msg);
                        mView.onSortLoadError(msg);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mLoadingLayout.showDataLoadFailed(ERROR_MSG);
                        mView.onSortLoadError(ERROR_MSG);
                    }
                });
    }

    @Override
    public void loadBibleList(boolean refresh, String sortId, String pageSize, String userId) {
        request(refresh ? 1 : mPage + 1, sortId, pageSize, userId, false);
    }

    @Override
    public void reloadBibleList(boolean refresh, String sortId, String pageSize, String userId) {
        request(1, sortId, pageSize, userId, true);
    }

    private void request(final int page, String sortId, String pageSize, String userId,
            final boolean reload) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("sort_id", sortId);
        params.put("page", String.valueOf(page));
        params.put("page_size", pageSize);
        params.put("user_id", userId);
        ApiHelper.getInstance().commonApi.getBibleList(params)
                .enqueue(new ResponseCallback<BaseListResponse<BibleBean>>() {
                    @Override
                    public void onSuccess(BaseListResponse<BibleBean> response) {
                        ListBean<BibleBean> data = response.getData();
                        List<BibleBean> list = data == null || data.list == null
                                ? new ArrayList<BibleBean>() : data.list;
                        mPage = page;
                        if (page == 1 && list.isEmpty()) {
                            mView.onBibleListError("暂无相关信息！");
                            return;
                        }
                        if (reload) {
                            mView.onRefreshBibleLoaded(list);
                        } else if (page == 1) {
                            mView.onBibleListLoaded(list);
                        } else {
                            mView.onMoreBibleLoaded(list);
                        }
                        if (data == null || data.page == null || data.page.currPage >= data.page.pageCount) {
                            mView.onNoMoreData(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(int code, BaseListResponse<BibleBean> response) {
                        fail(page, response == null ? ERROR_MSG : response.getMsg());
                    }

                    @Override
                    public void onError(Throwable t) {
                        fail(page, ERROR_MSG);
                    }
                });
    }

    private void fail(int page, String msg) {
        if (page == 1) {
            mView.onBibleListError(msg);
        } else {
            mView.onMoreBibleError(msg);
        }
    }
}
