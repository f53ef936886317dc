package com.cylerio.zxsq.http.bean.norder.selecttime;

public class OrderSelectTime {

    private boolean check;
    private String time;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
