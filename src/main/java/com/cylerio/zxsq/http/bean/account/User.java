package com.cylerio.zxsq.http.bean.account;

/**
 * Logged-in user as the login, validate and refresh tasks return it; kept by ZxsqApplication.
 */
public class User {
    private String user_id;
    private String mobile;
    private String is_diary;
    private String alipay_user_id;
    private String alipay_user_name;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIs_diary() {
        return is_diary;
    }

    public void setIs_diary(String is_diary) {
        this.is_diary = is_diary;
    }

    public String getAlipay_user_id() {
        return alipay_user_id;
    }

    public void setAlipay_user_id(String alipay_user_id) {
        this.alipay_user_id = alipay_user_id;
    }

    public String getAlipay_user_name() {
        return alipay_user_name;
    }

    public void setAlipay_user_name(String alipay_user_name) {
        this.alipay_user_name = alipay_user_name;
    }
}
