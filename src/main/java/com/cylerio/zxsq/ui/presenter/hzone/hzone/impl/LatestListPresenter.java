/*
 * Drives the paged latest-posts list for one site and the collect, uncollect, share and praise
 * actions on its cards. getLatestInvitationData moves the page counter and sends a
 * RecommendAndLatestInvitationTask with "0" as its second argument, a page size of 5 and the site
 * id. From the returned page count it decides whether more pages exist. Loading states go to the
 * NetBaseView, while list data, the load-more flag and action results go to the ILatestView. The
 * action methods delegate to the CollectionManager singleton and echo isRefresh and the row
 * position back.
 */
package com.cylerio.zxsq.ui.presenter.hzone.hzone.impl;

import android.view.View;

import com.cylerio.zxsq.http.AbstractHttpResponseHandler;
import com.cylerio.zxsq.http.bean.hzone.hzone.RecommendAndLatestInvitationItems;
import com.cylerio.zxsq.http.task.hzone.hzone.RecommendAndLatestInvitationTask;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.manager.CollectionManager;
import com.cylerio.zxsq.manager.base.ManagerResponseHandler;
import com.cylerio.zxsq.ui.presenter.hzone.hzone.ILatestPre;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.hzone.hzone.ILatestView;
import com.cylerio.zxsq.utils.LogUtil;
import com.cylerio.zxsq.utils.SecurityConverUtil;

public class LatestListPresenter  implements ILatestPre {

    private NetBaseView mNetBaseView;

    private ILatestView mILatestView;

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

    public LatestListPresenter(String taskTag, NetBaseView mNetInterface, ILatestView mILatestView) {
        this.mTaskTag = taskTag;
        this.mNetBaseView = mNetInterface;
        this.mILatestView = mILatestView;
    }

    public void getLatestInvitationData(final boolean isRefresh, final String siteId){
        // This value is kept for onFailure. For example, a refresh from page 4 sets the counter to
        // 1; if that fails, it goes back to 4 so later load-more calls continue from there.
        final int previousPage = mCurrentPage;
        if (isRefresh) {
            mCurrentPage = 1;
        } else {
            mCurrentPage++;
        }

        // The literal "0" is the only argument that differs from the recommended-list request,
        // which is built with the same task class and "1".
        RecommendAndLatestInvitationTask recommendInvitationTask = new RecommendAndLatestInvitationTask(mTaskTag, "0", siteId, String.valueOf(mCurrentPage), String.valueOf(mNumPerPage));
        recommendInvitationTask.setCallBack(new AbstractHttpResponseHandler<RecommendAndLatestInvitationItems>() {
            @Override
            public void onStart() {
                mNetBaseView.showDataLoading(isRefresh);
            }

            @Override
            public void onSuccess(RecommendAndLatestInvitationItems result) {
                if (result != null && result.getList() != null && result.getList().size() > 0) {
                    mNetBaseView.showDataLoadSuccess(isRefresh);
                    mILatestView.showLatestInvitationSuccess(isRefresh, result.getList());

                    if (result.getPage() != null) {
                        // SecurityConverUtil converts the server's page count, with 0 passed as
                        // the second argument. A count of 0 never exceeds the current page, so it
                        // switches paging off.
                        int pageCount = SecurityConverUtil.convertToInt(result.getPage().getPageCount(), 0);
                        // More pages exist only when the count exceeds the page just loaded. With
                        // pageCount 6 and page 4, load-more stays on; with pageCount 4 and page 4,
                        // it is turned off.
                        if (pageCount <= mCurrentPage) {
                            mILatestView.ifCanLoadMore(isRefresh, false);
                        } else {
                            mILatestView.ifCanLoadMore(isRefresh, true);
                        }
                    } else {
                        // Without page information the number of pages is unknown, so load-more is
                        // disabled.
                        mILatestView.ifCanLoadMore(isRefresh, false);
                    }
                } else {
                    mNetBaseView.showDataEmptyView(isRefresh);
                    mILatestView.showLatestInvitationEmpty(isRefresh);
                    mILatestView.ifCanLoadMore(isRefresh, false);
                }
            }

            @Override
            public void onFailure(int errorCode, String error) {
                // The counter is rolled back before the retry listener is built. Clicking retry
                // then requests the same page again with the same isRefresh and siteId.
                mCurrentPage = previousPage;
                mNetBaseView.showDataLoadFailed(isRefresh, error, new MyOnClickListener("", "") {
                    @Override
                    public void myOnClick(View v) {
                        getLatestInvitationData(isRefresh, siteId);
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
     * The card is passed to CollectionManager. The unchanged position is reported back so the view
     * can update that row. onStart and onFinish do nothing.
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
                mILatestView.showAddCollectionSuccess(isRefresh, position);
            }

            @Override
            public void onFailure(int errorCode, String error) {
                mILatestView.showAddCollectionFailure(isRefresh, error, position);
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
                mILatestView.showDelCollectionSuccess(isRefresh, position);
            }

            @Override
            public void onFailure(int errorCode, String error) {
                mILatestView.showDelCollectionFailure(isRefresh, error, position);
            }

            @Override
            public void onFinish() {

            }
        });
    }


    /**
     * Share requests carry only the card id and return no position. Both outcomes are also logged
     * at error level through LogUtil.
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
                mILatestView.showShareSuccess(isRefresh);
            }

            @Override
            public void onFailure(int errorCode, String error) {
                LogUtil.e("分享请求接口失败");
                mILatestView.showShareFailure(isRefresh, error);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Praise goes through addPrise with typeID, type and displayType. The position is echoed back
     * on both success and failure.
     */
    @Override
    public void addPraise(final boolean isRefresh, String typeID, String type, String displayType, final int position) {
        CollectionManager.getInstance().addPrise(mTaskTag, typeID, type, displayType, new ManagerResponseHandler<String>() {
            @Override
            public void onStart() {

            }
            @Override
            public void onSuccess(String o) {
                mILatestView.showAddPraiseSuccess(isRefresh, position);
            }

            @Override
            public void onFailure(int errorCode, String error) {
                mILatestView.showAddPraiseFailure(isRefresh, error, position);
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
