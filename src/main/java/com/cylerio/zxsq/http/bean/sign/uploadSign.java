package com.cylerio.zxsq.http.bean.sign;

public class uploadSign {

    private String sign;

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
