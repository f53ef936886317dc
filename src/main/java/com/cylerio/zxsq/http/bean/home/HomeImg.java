package com.cylerio.zxsq.http.bean.home;

import java.io.Serializable;

/**
 * One picture entry of the home page lists.
 */
public class HomeImg extends HomeBase implements Serializable {
    private String digest;
    private String date;
    private String view;
    private String praise;

    public String getDigest() {
        return digest;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getView() {
        return view;
    }

    public void setView(String view) {
        this.view = view;
    }

    public String getPraise() {
        return praise;
    }

    public void setPraise(String praise) {
        this.praise = praise;
    }
}
