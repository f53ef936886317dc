/*
 * Declares the callbacks for two loads, each with empty, failure and success variants: a
 * RecommendAndLatestInvitation list and a HomeAdv list. Further callbacks cover collection, praise
 * and share outcomes. Most take an isRefresh flag, and failures add a message.
 */
package com.cylerio.zxsq.ui.view.hzone.hzone;

import com.cylerio.zxsq.http.bean.home.HomeAdv;
import com.cylerio.zxsq.http.bean.hzone.hzone.RecommendAndLatestInvitation;

import java.util.List;

public interface IRecommendView {
    void showRecommendInvitationSuccess(boolean isRefresh, List<RecommendAndLatestInvitation> recommendList);

    void showRecommendInvitationEmpty(boolean isRefresh);

    void showRecommendInvitationFailure(boolean isRefresh, String errorMsg);

    /**
     * The ad list has its own empty and failure callbacks, so an implementer can handle an ad
     * result apart from the invitation list result.
     */
    void showHzoneAdvSuccess(boolean isRefresh, List<HomeAdv> homeAdvList);

    void showHzoneAdvEmpty(boolean isRefresh);

    void showHzoneAdvFailure(boolean isRefresh, String errorMsg);

    /**
     * The collection and praise callbacks pass the affected item position on both success and
     * failure.
     */
    void showAddCollectionSuccess(boolean isRefresh, int position);

    void showAddCollectionFailure(boolean isRefresh, String errorMsg, int position);

    void showDelCollectionSuccess(boolean isRefresh, int position);

    void showDelCollectionFailure(boolean isRefresh, String errorMsg, int position);

    void showAddPraiseSuccess(boolean isRefresh, int position);

    void showAddPraiseFailure(boolean isRefresh, String errorMsg, int position);

    /**
     * Paging state arrives through the loadMore and isEmpty flags, separate from the load
     * callbacks.
     */
    void ifCanLoadMore(boolean loadMore, boolean isEmpty);

    void showShareSuccess(boolean isRefresh);

    void showShareFailure(boolean isRefresh, String errorMsg);
}
