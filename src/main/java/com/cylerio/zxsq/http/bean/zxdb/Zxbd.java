package com.cylerio.zxsq.http.bean.zxdb;

public class Zxbd {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
