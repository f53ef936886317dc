/*
 * Declares callbacks for three PostTag list loads (decoration style, decoration type, house type)
 * and one DiaryArchive load. Each load has empty, failure and success variants with an isRefresh
 * flag, and the failures carry a message.
 */
package com.cylerio.zxsq.ui.view.hzone.post;

import com.cylerio.zxsq.http.bean.hzone.post.DiaryArchive;
import com.cylerio.zxsq.http.bean.hzone.post.PostTag;

import java.util.List;

public interface IEditDiaryArchiveView {
    void showDecorationStyleSuccess(boolean isRefresh, List<PostTag> postTags);

    void showDecorationStyleEmpty(boolean isRefresh);

    void showDecorationStyleFailure(boolean isRefresh, String errorMsg);

    void showDecorationTypeSuccess(boolean isRefresh, List<PostTag> postTags);

    void showDecorationTypeEmpty(boolean isRefresh);

    void showDecorationTypeFailure(boolean isRefresh, String errorMsg);

    void showHouseTypeSuccess(boolean isRefresh, List<PostTag> postTags);

    void showHouseTypeEmpty(boolean isRefresh);

    void showHouseTypeFailure(boolean isRefresh, String errorMsg);

    /**
     * Unlike the loading callbacks, the submission callbacks take no isRefresh flag, and only the
     * failure carries a message.
     */
    void submitDiaryArchiveSuccess();

    void submitDiaryArchiveFailure(String errorMsg);

    void showDiaryArchiveInfoSuccess(boolean isRefresh, DiaryArchive diaryArchive);

    void showDiaryArchiveInfoEmpty(boolean isRefresh);

    void showDiaryArchiveInfoFailure(boolean isRefresh, String errorMsg);
}
