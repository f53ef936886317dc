/*
 * Declares two callback groups, each with start, finish, success and failure: one for loading
 * login info, and one for the login itself, which yields a User.
 */
package com.cylerio.zxsq.ui.view.user.login;

import com.cylerio.zxsq.http.bean.account.User;
import com.cylerio.zxsq.http.bean.user.UpLoginInfo;

public interface IUpLoginView {

    void upLoginInfoStart();

    void upLoginInfoFinish();

    void upLoginInfoSuccess(UpLoginInfo info);

    void upLoginInfoFailure(String error);

    void upLoginStart();

    void upLoginFinish();

    void upLoginSuccess(User user);

    void upLoginFailure(int errorCode, String errorMsg);
}
