package com.cylerio.zxsq.http.bean.quotation;

/**
 * Holds, for the running app, the red-packet page url a payment returned, until the order flow
 * opens it and clears it (null means none is waiting).
 */
public class HongbaoIsNext {
    private static final HongbaoIsNext INSTANCE = new HongbaoIsNext();

    private String url;

    private HongbaoIsNext() {
    }

    public static HongbaoIsNext getInstance() {
        return INSTANCE;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
