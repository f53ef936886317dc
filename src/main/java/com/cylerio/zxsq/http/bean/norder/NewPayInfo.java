/*
 * Holds one payment record as plain strings: several amounts, a payment time, node names and a
 * module value. It implements Serializable with a fixed serialVersionUID, so instances can be
 * passed around using Java serialization. The getters and setters only store and return values,
 * with no parsing or checks.
 */
package com.cylerio.zxsq.http.bean.norder;

import java.io.Serializable;

public class NewPayInfo implements Serializable {

    /**
     * Keeps serialized forms readable across compatible field changes; changing this value makes
     * streams written with the old value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 3876829634732451188L;
    
    private String finance_id;
    /**
     * Every amount here is text, so callers must parse it before doing arithmetic and must handle
     * null or non-numeric values themselves.
     */
    private String receive_price;//*金额*
    private String node_name;//*节点*
    private String pay_amount;//*已交金额*
    private String paying_time;//*交款时间*
    private String wallet_amount;//*回馈金额*
    private String yeepay_module;
    private String amount;
    private String back_node;
    
    public String getBack_node() {
        return back_node;
    }

    public void setBack_node(String back_node) {
        this.back_node = back_node;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public void setPay_amount(String pay_amount) {
        this.pay_amount = pay_amount;
    }

    public String getFinance_id() {
        return finance_id;
    }

    public void setFinance_id(String finance_id) {
        this.finance_id = finance_id;
    }

    public String getReceive_price() {
        return receive_price;
    }

    public void setReceive_price(String receive_price) {
        this.receive_price = receive_price;
    }

    public String getNode_name() {
        return node_name;
    }

    public void setNode_name(String node_name) {
        this.node_name = node_name;
    }

    public String getPaying_time() {
        return paying_time;
    }

    public void setPaying_time(String paying_time) {
        this.paying_time = paying_time;
    }

    public String getWallet_amount() {
        return wallet_amount;
    }

    public void setWallet_amount(String wallet_amount) {
        this.wallet_amount = wallet_amount;
    }

    public String getYeepay_module() {
        return yeepay_module;
    }

    public void setYeepay_module(String yeepay_module) {
        this.yeepay_module = yeepay_module;
    }

    
}
