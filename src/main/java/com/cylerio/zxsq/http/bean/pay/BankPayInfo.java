package com.cylerio.zxsq.http.bean.pay;

public class BankPayInfo {

    private Object args;
    private String url;

    public Object getArgs() {
        return args;
    }

    public void setArgs(Object args) {
        this.args = args;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
