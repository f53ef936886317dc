/*
 * Wraps the fee-change breakdown, a FeeModifyCost, together with a total, an op_total and an array
 * of button strings.
 */
package com.cylerio.zxsq.http.bean.engin.feemodify;

import com.cylerio.zxsq.utils.Util;

/**
 * 增减项 费用确认  费用列表
 */
public class FeeModifyAll {

    /**
     * Starts as an empty FeeModifyCost, so getList never returns null unless setList(null) is
     * called.
     */
    private FeeModifyCost list = new FeeModifyCost();
    private String total;//增减项总计
    private String op_total;//金额总计
    private String[] button;

    public FeeModifyCost getList() {
        return list;
    }

    public void setList(FeeModifyCost list) {
        this.list = list;
    }

    public String getTotal() {
        // Unlike op_total, the stored value is passed through Util.formatMoneyFromFToY2Decimal
        // with "0.0" on every read, so this does not return what setTotal stored.
        return Util.formatMoneyFromFToY2Decimal(total, "0.0");
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getOp_total() {
        return op_total;
    }

    public void setOp_total(String op_total) {
        this.op_total = op_total;
    }

    public String[] getButton() {
        return button;
    }

    public void setButton(String[] button) {
        this.button = button;
    }
}
