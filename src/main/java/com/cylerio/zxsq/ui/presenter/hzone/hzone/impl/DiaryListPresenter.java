/*
 * Drives a paged diary list and the collect, uncollect, share and praise actions on its cards.
 * getDiaryList moves the page counter, sends a DiaryListTask for that page, and routes the
 * callback results to two places: loading states go to the NetBaseView, and list data and the
 * load-more flag go to the IDiaryListView. Each action method passes mTaskTag and a callback to
 * the CollectionManager singleton, then hands the outcome back to the view. mCurrentPage is the
 * only state that changes between calls.
 */
package com.cylerio.zxsq.ui.presenter.hzone.hzone.impl;

import android.view.View;

import com.cylerio.zxsq.http.AbstractHttpResponseHandler;
import com.cylerio.zxsq.http.bean.hzone.hzone.DiaryItem;
import com.cylerio.zxsq.http.task.hzone.hzone.DiaryListTask;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.manager.CollectionManager;
import com.cylerio.zxsq.manager.base.ManagerResponseHandler;
import com.cylerio.zxsq.ui.presenter.hzone.hzone.IDiaryListPre;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.hzone.hzone.IDiaryListView;
import com.cylerio.zxsq.utils.LogUtil;

public class DiaryListPresenter implements IDiaryListPre{

    private IDiaryListView mDiaryListView;

    private NetBaseView mNetBaseView;

    private String mTaskTag;

    /**
     * This is the page requested most recently. It starts at 1, changes before each request, and
     * is rolled back when that request fails.
     */
    private int mCurrentPage = 1;

    public DiaryListPresenter(String taskTag, NetBaseView netBaseView, IDiaryListView diaryListView) {
        this.mTaskTag = taskTag;
        this.mNetBaseView = netBaseView;
        this.mDiaryListView = diaryListView;
    }

    public void getDiaryList(final boolean isRefresh) {
        // This value is saved so onFailure can undo the change below. For example, on page 3 a
        // load-more requests page 4; if that fails, the counter returns to 3, so a retry asks for
        // page 4 again instead of 5.
        final int previousPage = mCurrentPage;
        if (isRefresh) {
            mCurrentPage = 1;
        } else {
            mCurrentPage++;
        }

        DiaryListTask recommendInvitationTask = new DiaryListTask(mTaskTag, String.valueOf(mCurrentPage));
        recommendInvitationTask.setCallBack(new AbstractHttpResponseHandler<DiaryItem>() {
            @Override
            public void onStart() {
                mNetBaseView.showDataLoading(isRefresh);
            }

            @Override
            public void onSuccess(DiaryItem result) {
                // A null result, a null item list and an empty list are all handled as the empty
                // case.
                if (result != null && result.getItems() != null && result.getItems().size() > 0) {
                    mNetBaseView.showDataLoadSuccess(isRefresh);
                    mDiaryListView.showDiaryListSuccess(isRefresh, result.getItems());
                    // No page count is read here, so load-more stays on after any non-empty page
                    // and turns off only when a request returns no items.
                    mDiaryListView.ifCanLoadMore(isRefresh, true);

                } else {
                    mNetBaseView.showDataEmptyView(isRefresh);
                    mDiaryListView.showDiaryListEmpty(isRefresh);
                    mDiaryListView.ifCanLoadMore(isRefresh, false);
                }
            }

            @Override
            public void onFailure(int errorCode, String error) {
                mCurrentPage = previousPage;
                // The retry listener reruns getDiaryList with the same isRefresh on the restored
                // page.
                mNetBaseView.showDataLoadFailed(isRefresh, error, new MyOnClickListener("", "") {
                    @Override
                    public void myOnClick(View v) {
                        getDiaryList(isRefresh);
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
     * outcome so it can update the matching row. onStart and onFinish do nothing.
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

                mDiaryListView.showAddCollectionSuccess(isRefresh, position);
            }

            @Override
            public void onFailure(int errorCode, String error) {
                mDiaryListView.showAddCollectionFailure(isRefresh, error, position);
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

                mDiaryListView.showDelCollectionSuccess(isRefresh, position);
            }

            @Override
            public void onFailure(int errorCode, String error) {
                mDiaryListView.showDelCollectionFailure(isRefresh, error, position);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * The share request carries only the card id, and neither outcome reports a position. Both
     * outcomes are also logged at error level.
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
                mDiaryListView.showShareSuccess(isRefresh);
            }

            @Override
            public void onFailure(int errorCode, String error) {
                LogUtil.e("分享请求接口失败");
                mDiaryListView.showShareFailure(isRefresh, error);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Praise goes through addPriseByDiary rather than addPrise, and the position is echoed back to
     * the view.
     */
    @Override
    public void addPraise(final boolean isRefresh, String typeID, String type, String displayType, final int position) {
        CollectionManager.getInstance().addPriseByDiary(mTaskTag, typeID, type, displayType, new ManagerResponseHandler<String>() {
            @Override
            public void onStart() {

            }
            @Override
            public void onSuccess(String o) {
                mDiaryListView.showAddPraiseSuccess(isRefresh, position);
            }

            @Override
            public void onFailure(int errorCode, String error) {
                mDiaryListView.showAddPraiseFailure(isRefresh, error, position);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
