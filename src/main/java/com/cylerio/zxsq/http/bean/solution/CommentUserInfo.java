package com.cylerio.zxsq.http.bean.solution;

import java.io.Serializable;

public class CommentUserInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String avatar;
    private String mobile;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
