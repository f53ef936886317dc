package com.cylerio.zxsq.http.bean.quotation;

/** The paper contract's delivery address, under the keys ApplyForContractTask sends. */
public class QuotationAddrInfo {

    private String contract_receiver;
    private String contract_contact;
    private String contract_area;
    private String contract_address;

    public String getContract_receiver() {
        return contract_receiver;
    }

    public void setContract_receiver(String contract_receiver) {
        this.contract_receiver = contract_receiver;
    }

    public String getContract_contact() {
        return contract_contact;
    }

    public void setContract_contact(String contract_contact) {
        this.contract_contact = contract_contact;
    }

    public String getContract_area() {
        return contract_area;
    }

    public void setContract_area(String contract_area) {
        this.contract_area = contract_area;
    }

    public String getContract_address() {
        return contract_address;
    }

    public void setContract_address(String contract_address) {
        this.contract_address = contract_address;
    }
}
