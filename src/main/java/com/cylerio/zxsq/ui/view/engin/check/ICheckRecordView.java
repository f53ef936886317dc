/*
 * Declares the callbacks for loading CheckRecord entries: one for an empty result, one for a
 * failure with a message and one for a successful list, each taking an isRefresh flag.
 */
package com.cylerio.zxsq.ui.view.engin.check;

import com.cylerio.zxsq.http.bean.engin.check.CheckRecord;

import java.util.List;

/**
 * 施工管理-质检记录
 */
public interface ICheckRecordView {
    void showCheckRecordInfoEmpty(boolean isRefresh);
    void showCheckRecordInfoFailure(boolean isRefresh, String errorMsg);
    void showCheckRecordInfoSuccess(boolean isRefresh, List<CheckRecord> checkInfos);
}
