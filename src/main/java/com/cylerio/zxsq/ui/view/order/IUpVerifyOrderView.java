/*
 * Declares three callback groups, each with start, finish, success and failure: one for
 * verification info, one for voice verification info, and one for the verification step itself.
 */
package com.cylerio.zxsq.ui.view.order;

import com.cylerio.zxsq.http.bean.user.UpLoginInfo;

public interface IUpVerifyOrderView {

    void upVerifyInfoStart();

    void upVerifyInfoFinish();

    void upVerifyInfoSuccess(UpLoginInfo info);

    void upVerifyInfoFailure(String mobile);

    void upVerifyVoiceInfoStart();

    void upVerifyVoiceInfoFinish();

    void upVerifyVoiceInfoSuccess(UpLoginInfo info);

    void upVerifyVoiceInfoFailure(String mobile);

    void upVerifyStart();

    void upVerifyFinish();

    void upVerifySuccess(String ticket);

    /**
     * Only this failure callback carries an int code alongside its message.
     */
    void upVerifyFailure(int errorCode, String errorMsg);
}
