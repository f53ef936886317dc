/*
 * Holds five fee-change nodes and regroups their entries by payment state. getFeeAllTypes walks
 * node1 to node5 in order and copies each node's StateBean lists into six buckets. It then wraps
 * each non-empty bucket in a FeeModifyCostType with a status code and a title, in a fixed display
 * order. The bucket fields and orderStateList are overwritten on each call, so they only reflect
 * the nodes as of the latest call. getFeeModifyTypes exposes the same five nodes without any
 * grouping.
 */
package com.cylerio.zxsq.http.bean.engin.feemodify;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 增减项 费用确认   大类
 */
public class FeeModifyCost implements Serializable {
    private FeeModifyType node1 = new FeeModifyType();
    private FeeModifyType node2 = new FeeModifyType();
    private FeeModifyType node3 = new FeeModifyType();
    private FeeModifyType node4 = new FeeModifyType();
    private FeeModifyType node5 = new FeeModifyType();

    /**
     * Working buckets for getFeeAllTypes; each call replaces them with new lists, so before the
     * first call they are empty.
     */
    private List<OrderPayStateBean> ispayList = new ArrayList<OrderPayStateBean>();
    private List<OrderPayStateBean> refuseList = new ArrayList<OrderPayStateBean>();
    private List<OrderPayStateBean> normalList = new ArrayList<OrderPayStateBean>();
    private List<OrderPayStateBean> isNotPayList = new ArrayList<OrderPayStateBean>();
    private List<OrderPayStateBean> canceledList = new ArrayList<OrderPayStateBean>();
    private  List<OrderPayStateBean> cfmdList = new ArrayList<OrderPayStateBean>();

    /**
     * Pairs one status code with its entries and a display title; the six constants are the codes
     * getFeeAllTypes assigns, one per bucket.
     */
    public static class FeeModifyCostType{
        public static int PENDING_CONFIRMATION = 1;//待确认
        public static int TO_BE_PAID = 2;//待支付
        public static int CFMD = 3;//已确认
        public static int DISBURSEMENTS= 4;//已支付
        public static int REFUNDED = 5;//已退款
        public static int CANCELED = 6;//已取消

        public List<OrderPayStateBean> lists;
        public int type;
        public String title;

        public FeeModifyCostType(int type , List<OrderPayStateBean>lists , String title){
            this.type = type;
            this.lists = lists;
            this.title = title;
        }
    }

    /**
     * Holds the result of the latest getFeeAllTypes call; it is empty until then.
     */
    private List<FeeModifyCostType> orderStateList = new ArrayList<FeeModifyCostType>();

    public FeeModifyType getNode1() {
        return node1;
    }

    public void setNode1(FeeModifyType node1) {
        this.node1 = node1;
    }

    public FeeModifyType getNode2() {
        return node2;
    }

    public void setNode2(FeeModifyType node2) {
        this.node2 = node2;
    }

    public FeeModifyType getNode3() {
        return node3;
    }

    public void setNode3(FeeModifyType node3) {
        this.node3 = node3;
    }

    public FeeModifyType getNode4() {
        return node4;
    }

    public void setNode4(FeeModifyType node4) {
        this.node4 = node4;
    }

    public FeeModifyType getNode5() {
        return node5;
    }

    public void setNode5(FeeModifyType node5) {
        this.node5 = node5;
    }

    public List<FeeModifyType> getFeeModifyTypes() {
        // Returns a new list of the five node references in order node1 to node5; the nodes
        // themselves are shared, so changes made through this list show up in this object.
        List<FeeModifyType> feeModifyTypes = new ArrayList<>();
        feeModifyTypes.clear();
        feeModifyTypes.add(node1);
        feeModifyTypes.add(node2);
        feeModifyTypes.add(node3);
        feeModifyTypes.add(node4);
        feeModifyTypes.add(node5);
        return feeModifyTypes;
    }

    /**
     * 返回对应的类型列表
     */
    public List<FeeModifyCostType> getFeeAllTypes() {
        // Each call fills fresh buckets and a fresh group list, so calling it again (e.g. on every
        // setFeeModifyType) does not repeat groups; groups returned earlier keep their own lists.
        ispayList = new ArrayList<OrderPayStateBean>();
        refuseList = new ArrayList<OrderPayStateBean>();
        normalList = new ArrayList<OrderPayStateBean>();
        isNotPayList = new ArrayList<OrderPayStateBean>();
        canceledList = new ArrayList<OrderPayStateBean>();
        cfmdList = new ArrayList<OrderPayStateBean>();
        orderStateList = new ArrayList<FeeModifyCostType>();
        List<FeeModifyType> feeModifyTypes = new ArrayList<>();
        feeModifyTypes.clear();
        feeModifyTypes.add(node1);
        feeModifyTypes.add(node2);
        feeModifyTypes.add(node3);
        feeModifyTypes.add(node4);
        feeModifyTypes.add(node5);

        // A node whose getStateBean returns null is skipped, but every node must itself be
        // non-null, or getStateBean throws NullPointerException here.
        for(FeeModifyType type:feeModifyTypes){
            StateBean stateBean = type.getStateBean();
            if(stateBean !=null){
                List<OrderPayStateBean> is_pay = stateBean.getIs_pay();
                List<OrderPayStateBean> refuse = stateBean.getRefuse();
                List<OrderPayStateBean> normal = stateBean.getNormal();
                List<OrderPayStateBean> is_not_pay = stateBean.getIs_not_pay();
                List<OrderPayStateBean> canceled = stateBean.getCanceled();
                List<OrderPayStateBean> cfmd = stateBean.getCfmd();
                // Each of the six StateBean lists is iterated directly, so each must be non-null
                // whenever its StateBean is present; entries from all nodes are appended in node
                // order.
                for(OrderPayStateBean b :is_pay){
                    ispayList.add(b);
                }
                for(OrderPayStateBean b :refuse){
                    refuseList.add(b);
                }
                for(OrderPayStateBean b :normal){
                   normalList.add(b);
                }
                for(OrderPayStateBean b :is_not_pay){
                    isNotPayList.add(b);
                }
                for(OrderPayStateBean b :canceled){
                    canceledList.add(b);
                }
                for(OrderPayStateBean b :cfmd){
                    cfmdList.add(b);
                }
            }
        }

        // Groups are added in this fixed order: pending, to be paid, confirmed, paid, refunded,
        // canceled; normal maps to pending and refuse to refunded. Example: node1 holds two normal
        // entries and node3 one is_pay entry, the rest empty; the result is PENDING_CONFIRMATION
        // with 2, then DISBURSEMENTS with 1.
        if(normalList !=null && normalList.size()>0){
            orderStateList.add(new FeeModifyCostType(FeeModifyCostType.PENDING_CONFIRMATION ,normalList,"待确认"));
        }
        if(isNotPayList !=null && isNotPayList.size()>0){
            orderStateList.add(new FeeModifyCostType(FeeModifyCostType.TO_BE_PAID ,isNotPayList,"待支付"));
        }
        if(cfmdList !=null && cfmdList.size()>0){
            orderStateList.add(new FeeModifyCostType(FeeModifyCostType.CFMD ,cfmdList,"已确认"));
        }
        if(ispayList !=null && ispayList.size()>0){
            orderStateList.add(new FeeModifyCostType(FeeModifyCostType.DISBURSEMENTS ,ispayList,"已支付"));
        }
        if(refuseList !=null && refuseList.size()>0){
            orderStateList.add(new FeeModifyCostType(FeeModifyCostType.REFUNDED ,refuseList,"已退款"));
        }
        if(canceledList !=null && canceledList.size()>0){
            orderStateList.add(new FeeModifyCostType(FeeModifyCostType.CANCELED ,canceledList,"已取消"));
        }
        // Returns the field itself; the next call assigns a new list rather than clearing this
        // one, so the caller's copy keeps its groups.
        return orderStateList;
    }

}
