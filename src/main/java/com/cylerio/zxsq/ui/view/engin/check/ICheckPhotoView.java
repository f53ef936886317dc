/*
 * Declares the callbacks for loading CheckPhoto entries: one for an empty result, one for a
 * failure with a message and one for a successful list, each taking an isRefresh flag.
 */
package com.cylerio.zxsq.ui.view.engin.check;

import com.cylerio.zxsq.http.bean.engin.check.CheckPhoto;

import java.util.List;

/**
 * 施工管理-质检照片
 */
public interface ICheckPhotoView {
    void showCheckPhotoInfoEmpty(boolean isRefresh);
    void showCheckPhotoInfoFailure(boolean isRefresh, String errorMsg);
    void showCheckPhotoInfoSuccess(boolean isRefresh, List<CheckPhoto> checkPhotos);
}
