/*
 * Declares the callbacks for a list of RecommendAndLatestInvitation entries, covering empty,
 * failed and successful loads. Further callbacks cover collection add, collection delete, praise
 * and share outcomes, each with an isRefresh flag.
 */
package com.cylerio.zxsq.ui.view.hzone.hzone;

import com.cylerio.zxsq.http.bean.hzone.hzone.RecommendAndLatestInvitation;

import java.util.List;

public interface ILatestView {

    void showLatestInvitationSuccess(boolean isRefresh, List<RecommendAndLatestInvitation> latestList);

    void showLatestInvitationEmpty(boolean isRefresh);

    void showLatestInvitationFailure(boolean isRefresh, String errorMsg);

    /**
     * Both the success and the failure callbacks for collection and praise carry the item
     * position, so one row can be updated.
     */
    void showAddCollectionSuccess(boolean isRefresh, int position);

    void showAddCollectionFailure(boolean isRefresh, String errorMsg, int position);

    void showDelCollectionSuccess(boolean isRefresh, int position);

    void showDelCollectionFailure(boolean isRefresh, String errorMsg, int position);

    void showAddPraiseSuccess(boolean isRefresh, int position);

    void showAddPraiseFailure(boolean isRefresh, String errorMsg, int position);

    /**
     * Paging state comes through the loadMore and isEmpty flags, kept apart from the load
     * callbacks.
     */
    void ifCanLoadMore(boolean loadMore, boolean isEmpty);

    void showShareSuccess(boolean isRefresh);

    void showShareFailure(boolean isRefresh, String errorMsg);

}
