/*
 * Declares callbacks for an empty, failed or successful load, each with an isRefresh flag. Success
 * delivers a single CheckMinor rather than a list.
 */
package com.cylerio.zxsq.ui.view.engin.check;

import com.cylerio.zxsq.http.bean.engin.check.CheckMinor;

/**
 * 施工管理-阶段质检
 */
public interface IStageCheckMinorView {
    void showStageCheckInfoEmpty(boolean isRefresh);
    void showStageCheckMinorInfoFailure(boolean isRefresh, String errorMsg);
    void showStageCheckMinorInfoSuccess(boolean isRefresh, CheckMinor checkMinor);

}
