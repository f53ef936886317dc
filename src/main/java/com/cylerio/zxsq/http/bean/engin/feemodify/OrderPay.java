package com.cylerio.zxsq.http.bean.engin.feemodify;

/**
 * Answer of a fee modify payment.
 */
public class OrderPay {
    private long order_finance_id;

    public long getOrder_finance_id() {
        return order_finance_id;
    }

    public void setOrder_finance_id(long order_finance_id) {
        this.order_finance_id = order_finance_id;
    }
}
