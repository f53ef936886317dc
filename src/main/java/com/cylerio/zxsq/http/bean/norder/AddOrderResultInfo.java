package com.cylerio.zxsq.http.bean.norder;

public class AddOrderResultInfo {

    private String type;
    private String deposit;
    private String order_id;
    private String order_pay_stage;
    private String order_finance_id;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_pay_stage() {
        return order_pay_stage;
    }

    public void setOrder_pay_stage(String order_pay_stage) {
        this.order_pay_stage = order_pay_stage;
    }

    public String getOrder_finance_id() {
        return order_finance_id;
    }

    public void setOrder_finance_id(String order_finance_id) {
        this.order_finance_id = order_finance_id;
    }
}
