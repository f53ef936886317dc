/*
 * Declares the callbacks for a list of Diary entries, covering empty, failed and successful loads.
 * Further callbacks report the outcome of collection add, collection delete, praise and share
 * actions. Most take an isRefresh flag, and failures also carry a message.
 */
package com.cylerio.zxsq.ui.view.hzone.hzone;

import com.cylerio.zxsq.http.bean.hzone.hzone.Diary;

import java.util.List;

public interface IDiaryListView {
    void showDiaryListSuccess(boolean isRefresh, List<Diary> diaryList);

    void showDiaryListEmpty(boolean isRefresh);

    void showDiaryListFailure(boolean isRefresh, String errorMsg);

    /**
     * The collection and praise callbacks pass the affected item's position, so the implementer
     * can update that one row.
     */
    void showAddCollectionSuccess(boolean isRefresh, int position);

    void showAddCollectionFailure(boolean isRefresh, String errorMsg, int position);

    void showDelCollectionSuccess(boolean isRefresh, int position);

    void showDelCollectionFailure(boolean isRefresh, String errorMsg, int position);

    void showAddPraiseSuccess(boolean isRefresh, int position);

    void showAddPraiseFailure(boolean isRefresh, String errorMsg, int position);

    /**
     * Paging state comes through two flags, loadMore and isEmpty, kept separate from the list
     * callbacks.
     */
    void ifCanLoadMore(boolean loadMore, boolean isEmpty);

    void showShareSuccess(boolean isRefresh);

    void showShareFailure(boolean isRefresh, String errorMsg);
}
