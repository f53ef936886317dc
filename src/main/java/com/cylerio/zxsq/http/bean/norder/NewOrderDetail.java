package com.cylerio.zxsq.http.bean.norder;

public class NewOrderDetail {

    private NewForeman foreman;

    public NewForeman getForeman() {
        return foreman;
    }

    public void setForeman(NewForeman foreman) {
        this.foreman = foreman;
    }
}
