package com.cylerio.zxsq.http.bean.wallet.funddetail;

public class FundBackMoney {

    private String name;
    private String cashback_type;
    private String amount;
    private String add_time;
    private String share_mobile;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCashback_type() {
        return cashback_type;
    }

    public void setCashback_type(String cashback_type) {
        this.cashback_type = cashback_type;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getShare_mobile() {
        return share_mobile;
    }

    public void setShare_mobile(String share_mobile) {
        this.share_mobile = share_mobile;
    }
}
