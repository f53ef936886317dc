package com.cylerio.zxsq.http.bean.engin.card;

/**
 * One clock-in record. status "2" is abnormal; at_date is yyyy-MM-dd.
 */
public class CardRecord {
    private String status;
    private String at_date;
    private String add_time;
    private String user_name;
    private String addr;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAt_date() {
        return at_date;
    }

    public void setAt_date(String at_date) {
        this.at_date = at_date;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }
}
