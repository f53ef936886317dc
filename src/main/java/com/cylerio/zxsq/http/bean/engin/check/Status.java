package com.cylerio.zxsq.http.bean.engin.check;

/**
 * Check state of each party: foreman, hz and user; "4" is done.
 */
public class Status {
    private String foreman;
    private String hz;
    private String user;

    public String getForeman() {
        return foreman;
    }

    public void setForeman(String foreman) {
        this.foreman = foreman;
    }

    public String getHz() {
        return hz;
    }

    public void setHz(String hz) {
        this.hz = hz;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }
}
