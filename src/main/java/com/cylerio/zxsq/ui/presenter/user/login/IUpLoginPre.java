package com.cylerio.zxsq.ui.presenter.user.login;

/**
 * 升级登录功能层
 */
public interface IUpLoginPre {
    /**
     * 获取升级登录信息
     */
    void httpUpLoginInfo(boolean isRefresh, String sendId);

    /**
     * 升级登录
     */
    void httpUpLogin(boolean isRefresh, String sendId, String mobile,String code);
}
