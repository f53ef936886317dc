package com.cylerio.zxsq.http.bean.wallet.funddetail;

public class FundPay {

    private String order_stage_name;
    private String order_pay_stage;
    private String receive_price;
    private String foreman_name;
    private String order_no;
    private String contract_amount;
    private String remark;
    private String receive_time;

    public String getOrder_stage_name() {
        return order_stage_name;
    }

    public void setOrder_stage_name(String order_stage_name) {
        this.order_stage_name = order_stage_name;
    }

    public String getOrder_pay_stage() {
        return order_pay_stage;
    }

    public void setOrder_pay_stage(String order_pay_stage) {
        this.order_pay_stage = order_pay_stage;
    }

    public String getReceive_price() {
        return receive_price;
    }

    public void setReceive_price(String receive_price) {
        this.receive_price = receive_price;
    }

    public String getForeman_name() {
        return foreman_name;
    }

    public void setForeman_name(String foreman_name) {
        this.foreman_name = foreman_name;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getContract_amount() {
        return contract_amount;
    }

    public void setContract_amount(String contract_amount) {
        this.contract_amount = contract_amount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getReceive_time() {
        return receive_time;
    }

    public void setReceive_time(String receive_time) {
        this.receive_time = receive_time;
    }
}
