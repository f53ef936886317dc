package com.cylerio.zxsq.http.bean.wallet.decmoney;

public class DecorationMoney {

    private String order_id;
    private String amount;
    private String order_pay_stage;
    private String end_time;
    private String order_finance_id;
    private String title;
    private String contract_amount;
    private String real_name;
    private String intro;
    private String add_time;
    private String is_refund;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getOrder_pay_stage() {
        return order_pay_stage;
    }

    public void setOrder_pay_stage(String order_pay_stage) {
        this.order_pay_stage = order_pay_stage;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getOrder_finance_id() {
        return order_finance_id;
    }

    public void setOrder_finance_id(String order_finance_id) {
        this.order_finance_id = order_finance_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContract_amount() {
        return contract_amount;
    }

    public void setContract_amount(String contract_amount) {
        this.contract_amount = contract_amount;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getIs_refund() {
        return is_refund;
    }

    public void setIs_refund(String is_refund) {
        this.is_refund = is_refund;
    }
}
