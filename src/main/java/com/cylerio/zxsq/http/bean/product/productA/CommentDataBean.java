package com.cylerio.zxsq.http.bean.product.productA;

import java.io.Serializable;

public class CommentDataBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String housing_name;
    private String decorate_stage;
    private String rank;
    private String content;
    private String head_url;
    private String mobile;
    private String user_name;
    private String date;

    public String getHousing_name() {
        return housing_name;
    }

    public void setHousing_name(String housing_name) {
        this.housing_name = housing_name;
    }

    public String getDecorate_stage() {
        return decorate_stage;
    }

    public void setDecorate_stage(String decorate_stage) {
        this.decorate_stage = decorate_stage;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHead_url() {
        return head_url;
    }

    public void setHead_url(String head_url) {
        this.head_url = head_url;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
