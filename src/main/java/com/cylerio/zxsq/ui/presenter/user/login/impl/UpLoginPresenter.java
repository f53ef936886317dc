/*
 * Drives the upgrade-login screen through two network tasks: one fetches the upgrade-login info,
 * the other submits the upgrade login with mobile and code. Each method builds a task that carries
 * the shared taskTag and attaches a handler before sending it. The handler relays the start,
 * success, failure and finish events to the matching view callbacks. The view gets every result
 * through its own methods, and nothing is returned or cached here.
 */
package com.cylerio.zxsq.ui.presenter.user.login.impl;

import com.cylerio.zxsq.http.AbstractHttpResponseHandler;
import com.cylerio.zxsq.http.bean.account.User;
import com.cylerio.zxsq.http.bean.user.UpLoginInfo;
import com.cylerio.zxsq.http.task.user.GetUpLoginInfoTask;
import com.cylerio.zxsq.http.task.user.UpLoginTask;
import com.cylerio.zxsq.ui.presenter.user.login.IUpLoginPre;
import com.cylerio.zxsq.ui.view.user.login.IUpLoginView;

/**
 * 升级登录逻辑层
 */
public class UpLoginPresenter implements IUpLoginPre {

    /**
     * Tag given to every task this presenter creates, shared by both requests.
     */
    private String taskTag;

    private IUpLoginView mUpLoginView;

    public UpLoginPresenter(String taskTag, IUpLoginView upLoginView) {
        this.taskTag = taskTag;
        this.mUpLoginView = upLoginView;
    }

    @Override
    public void httpUpLoginInfo(final boolean isRefresh, String sendId) {
        final GetUpLoginInfoTask task = new GetUpLoginInfoTask(taskTag, sendId);
        task.setCallBack(new AbstractHttpResponseHandler<UpLoginInfo>() {
            @Override
            public void onStart() {
                mUpLoginView.upLoginInfoStart();
            }

            @Override
            public void onSuccess(UpLoginInfo result) {
                mUpLoginView.upLoginInfoSuccess(result);
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                // Only the message is forwarded and errorNo is dropped, unlike the login failure
                // path, which passes both to the view.
                mUpLoginView.upLoginInfoFailure(strMsg);
            }

            @Override
            public void onFinish() {
                mUpLoginView.upLoginInfoFinish();
            }
        });
        task.send();
    }

    @Override
    public void httpUpLogin(final boolean isRefresh, String sendId, String mobile, String code) {
        final UpLoginTask task = new UpLoginTask(taskTag, sendId, mobile, code);
        task.setCallBack(new AbstractHttpResponseHandler<User>() {
            @Override
            public void onStart() {
                mUpLoginView.upLoginStart();
            }

            @Override
            public void onSuccess(User result) {
                mUpLoginView.upLoginSuccess(result);
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                mUpLoginView.upLoginFailure(errorNo, strMsg);
            }

            @Override
            public void onFinish() {
                mUpLoginView.upLoginFinish();
            }
        });
        task.send();
    }
}
