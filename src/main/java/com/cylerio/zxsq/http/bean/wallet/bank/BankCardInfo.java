package com.cylerio.zxsq.http.bean.wallet.bank;

import java.io.Serializable;

public class BankCardInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String bank_id;
    private String bank_name;
    private String card_no;
    private String bank_branch;
    private String bank_city_name;
    private String account_name;

    public String getBank_id() {
        return bank_id;
    }

    public void setBank_id(String bank_id) {
        this.bank_id = bank_id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public String getBank_branch() {
        return bank_branch;
    }

    public void setBank_branch(String bank_branch) {
        this.bank_branch = bank_branch;
    }

    public String getBank_city_name() {
        return bank_city_name;
    }

    public void setBank_city_name(String bank_city_name) {
        this.bank_city_name = bank_city_name;
    }

    public String getAccount_name() {
        return account_name;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }
}
