package com.cylerio.zxsq.http.bean.engin.feemodify;

import java.io.Serializable;
import java.util.List;

/**
 * Fee modify items of one node, one list for each state.
 */
public class StateBean implements Serializable {
    private List<OrderPayStateBean> normal;
    private List<OrderPayStateBean> is_not_pay;
    private List<OrderPayStateBean> cfmd;
    private List<OrderPayStateBean> is_pay;
    private List<OrderPayStateBean> refuse;
    private List<OrderPayStateBean> canceled;

    public List<OrderPayStateBean> getNormal() {
        return normal;
    }

    public void setNormal(List<OrderPayStateBean> normal) {
        this.normal = normal;
    }

    public List<OrderPayStateBean> getIs_not_pay() {
        return is_not_pay;
    }

    public void setIs_not_pay(List<OrderPayStateBean> is_not_pay) {
        this.is_not_pay = is_not_pay;
    }

    public List<OrderPayStateBean> getCfmd() {
        return cfmd;
    }

    public void setCfmd(List<OrderPayStateBean> cfmd) {
        this.cfmd = cfmd;
    }

    public List<OrderPayStateBean> getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(List<OrderPayStateBean> is_pay) {
        this.is_pay = is_pay;
    }

    public List<OrderPayStateBean> getRefuse() {
        return refuse;
    }

    public void setRefuse(List<OrderPayStateBean> refuse) {
        this.refuse = refuse;
    }

    public List<OrderPayStateBean> getCanceled() {
        return canceled;
    }

    public void setCanceled(List<OrderPayStateBean> canceled) {
        this.canceled = canceled;
    }

    /**
     * State codes of a fee modify group, the same as FeeModifyCost.FeeModifyCostType's.
     */
    public static class OrderPayStateBeanValue {
        public static final int PENDING_CONFIRMATION = 1;//待确认
        public static final int TO_BE_PAID = 2;//待支付
        public static final int CFMD = 3;//已确认
        public static final int DISBURSEMENTS = 4;//已支付
        public static final int REFUNDED = 5;//已退款
        public static final int CANCELED = 6;//已取消
    }
}
