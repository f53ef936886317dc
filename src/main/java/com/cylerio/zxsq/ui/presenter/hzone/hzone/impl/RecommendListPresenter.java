/*
 * Drives the paged recommended-posts list for one site, its advertisement block, and the collect,
 * uncollect, share and praise actions on its cards. getRecommendInvitationData moves the page
 * counter and sends a RecommendAndLatestInvitationTask with "1" as its second argument and a page
 * size of 5. The callback shows posts, ads and the load-more flag on the IRecommendView, and
 * loading states on the NetBaseView. The action methods delegate to the CollectionManager
 * singleton and echo isRefresh and the row position back to the view. mCurrentPage is the only
 * state that changes between calls.
 */
package com.cylerio.zxsq.ui.presenter.hzone.hzone.impl;

import android.view.View;

import com.cylerio.zxsq.http.AbstractHttpResponseHandler;
import com.cylerio.zxsq.http.bean.hzone.hzone.RecommendAndLatestInvitationItems;
import com.cylerio.zxsq.http.task.hzone.hzone.RecommendAndLatestInvitationTask;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.manager.CollectionManager;
import com.cylerio.zxsq.manager.base.ManagerResponseHandler;
import com.cylerio.zxsq.ui.presenter.hzone.hzone.IRecommendListPre;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.hzone.hzone.IRecommendView;
import com.cylerio.zxsq.utils.LogUtil;
import com.cylerio.zxsq.utils.SecurityConverUtil;

public class RecommendListPresenter implements IRecommendListPre {

    private NetBaseView mNetBaseView;

    private IRecommendView mRecommendView;

    private String mTaskTag;

    /**
     * This is the page last requested. It starts at 1, is reset to 1 on refresh, is incremented on
     * load-more, and is restored when a request fails.
     */
    private int mCurrentPage = 1;

    /**
     * This page size is sent with every request, and nothing in this class changes it.
     */
    private int mNumPerPage = 5;

    public RecommendListPresenter(String taskTag, NetBaseView mNetInterface, IRecommendView mIRecommendView) {
        this.mTaskTag = taskTag;
        this.mNetBaseView = mNetInterface;
        this.mRecommendView = mIRecommendView;
    }

    public void getRecommendInvitationData(final boolean isRefresh, final String siteId){
        // This value is saved for onFailure. For example, on page 2 a load-more asks for page 3;
        // if that fails, the counter goes back to 2, so a retry asks for page 3 again instead of
        // 4.
        final int previousPage = mCurrentPage;
        if (isRefresh) {
            mCurrentPage = 1;
        } else {
            mCurrentPage++;
        }

        // "1" is the only argument that separates this request from the latest-list one made with
        // the same task class.
        RecommendAndLatestInvitationTask recommendInvitationTask = new RecommendAndLatestInvitationTask(mTaskTag, "1", siteId, String.valueOf(mCurrentPage), String.valueOf(mNumPerPage));
        recommendInvitationTask.setCallBack(new AbstractHttpResponseHandler<RecommendAndLatestInvitationItems>() {
            @Override
            public void onStart() {
                mNetBaseView.showDataLoading(isRefresh);
            }

            @Override
            public void onSuccess(RecommendAndLatestInvitationItems result) {
                if (result != null && result.getList() != null && result.getList().size() > 0) {
                    mNetBaseView.showDataLoadSuccess(isRefresh);
                    mRecommendView.showRecommendInvitationSuccess(isRefresh, result.getList());
                    // Ads are shown only when posts are present and the first ad entry is
                    // non-null. If posts are present but the ad list is null or empty, neither ad
                    // method is called, so the view keeps whatever ads it already had.
                    if (result.getAd() != null && result.getAd().size() > 0) {
                        if (result.getAd().get(0) != null) {
                            mRecommendView.showHzoneAdvSuccess(isRefresh, result.getAd());
                        }
                    }

                    if (result.getPage() != null) {
                        // SecurityConverUtil converts the server's page count, with 0 passed as
                        // the second argument. A count of 0 ends paging because it never exceeds
                        // the current page.
                        int pageCount = SecurityConverUtil.convertToInt(result.getPage().getPageCount(), 0);
                        // For example, pageCount 3 with page 3 just loaded disables load-more,
                        // while pageCount 3 with page 2 keeps it on.
                        if (pageCount <= mCurrentPage) {
                            mRecommendView.ifCanLoadMore(isRefresh, false);
                        } else {
                            mRecommendView.ifCanLoadMore(isRefresh, true);
                        }
                    } else {
                        mRecommendView.ifCanLoadMore(isRefresh, false);
                    }
                } else {
                    mNetBaseView.showDataEmptyView(isRefresh);
                    mRecommendView.showRecommendInvitationEmpty(isRefresh);
                    // An empty post list also clears the ad block, even when the result carried
                    // ads.
                    mRecommendView.showHzoneAdvEmpty(isRefresh);
                    mRecommendView.ifCanLoadMore(isRefresh, false);
                }
            }

            @Override
            public void onFailure(int errorCode, String error) {
                // The counter is restored before the retry listener is created. Clicking retry
                // repeats the call with the same isRefresh and siteId.
                mCurrentPage = previousPage;
                mNetBaseView.showDataLoadFailed(isRefresh, error, new MyOnClickListener("", "") {
                    @Override
                    public void myOnClick(View v) {
                        getRecommendInvitationData(isRefresh, siteId);
                    }
                });
            }

            @Override
            public void onFinish() {
                mNetBaseView.showDataLoadFinish(isRefresh);
            }
        });
        recommendInvitationTask.send();
    }

    /**
     * The isRefresh flag and position are not sent. They are passed back to the view on either
     * outcome. onStart and onFinish are empty.
     */
    @Override
    public void addCollection(final boolean isRefresh, String cardID, final String displayType, String cardType, final int position) {
        CollectionManager.getInstance().addCollection(mTaskTag, cardID, displayType, cardType, new ManagerResponseHandler<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                // 通知刷新列表 && 添加成功
                mRecommendView.showAddCollectionSuccess(isRefresh, position);
            }

            @Override
            public void onFailure(int errorCode, String error) {
                mRecommendView.showAddCollectionFailure(isRefresh, error, position);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * This is the removal counterpart of addCollection and is sent without a card type.
     */
    @Override
    public void delCollection(final boolean isRefresh, String cardID, String displayType, final int position) {
        CollectionManager.getInstance().delCollection(mTaskTag, cardID, displayType, new ManagerResponseHandler<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                // 通知刷新列表 && 移除成功
                mRecommendView.showDelCollectionSuccess(isRefresh, position);
            }

            @Override
            public void onFailure(int errorCode, String error) {
                mRecommendView.showDelCollectionFailure(isRefresh, error, position);
            }

            @Override
            public void onFinish() {

            }
        });
    }


    /**
     * The share outcome carries no position and is also logged at error level through LogUtil.
     */
    @Override
    public void addShare(final boolean isRefresh, String cardId) {
        CollectionManager.getInstance().addShare(mTaskTag, cardId, new ManagerResponseHandler<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("分享请求接口成功");
                mRecommendView.showShareSuccess(isRefresh);
            }

            @Override
            public void onFailure(int errorCode, String error) {
                LogUtil.e("分享请求接口失败");
                mRecommendView.showShareFailure(isRefresh, error);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Praise is sent through addPrise with typeID, type and displayType, and the position is
     * echoed back to the view.
     */
    @Override
    public void addPraise(final boolean isRefresh, String typeID, String type, String displayType, final int position) {
        CollectionManager.getInstance().addPrise(mTaskTag, typeID, type, displayType, new ManagerResponseHandler<String>() {
            @Override
            public void onStart() {

            }
            @Override
            public void onSuccess(String o) {
                mRecommendView.showAddPraiseSuccess(isRefresh, position);
            }

            @Override
            public void onFailure(int errorCode, String error) {
                mRecommendView.showAddPraiseFailure(isRefresh, error, position);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
