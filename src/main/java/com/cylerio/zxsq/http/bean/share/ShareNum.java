package com.cylerio.zxsq.http.bean.share;

public class ShareNum {

    private String shareAmount;

    public String getShareAmount() {
        return shareAmount;
    }

    public void setShareAmount(String shareAmount) {
        this.shareAmount = shareAmount;
    }
}
