/*
 * Declares the callbacks for loading MainCheck entries: one for an empty result, one for a failure
 * with a message and one for a successful list, each taking an isRefresh flag.
 */
package com.cylerio.zxsq.ui.view.engin.check;

import com.cylerio.zxsq.http.bean.engin.check.MainCheck;

import java.util.List;

/**
 * 主材-质检记录
 */
public interface IMainCheckView {
    void showMainCheckInfoEmpty(boolean isRefresh);
    void showMainCheckInfoFailure(boolean isRefresh, String errorMsg);
    void showMainCheckInfoSuccess(boolean isRefresh, List<MainCheck> checkInfos);
}
