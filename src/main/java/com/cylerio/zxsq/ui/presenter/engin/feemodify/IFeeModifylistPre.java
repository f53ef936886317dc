package com.cylerio.zxsq.ui.presenter.engin.feemodify;

import android.content.Context;

public interface IFeeModifylistPre {
    /**
     * Status codes sent as the operation id of the add-and-reduce affirm request: 1 agrees, -1
     * disagrees and -2 cancels the change item.
     */
    public static final String AGREE_OPERATER_STATUS= "1";
    public static final String DISAGREE_OPERATER_STATUS= "-1";
    public static final String CANCEL_CHANGE_ITEM= "-2";
    /**
     * 得到报表
     */
    public void getFeeMofiyCostList(Context context, String orderID);

    /**
     * 返工单同意
     * @param id
     * @param order_id
     */
    public void operaterAgree(String id, String order_id);

    /**
     * 反馈不同意
     * @param id
     * @param order_id
     */
    public void operaterDisagree(String id, String order_id);

    /**
     * 取消变更项
     * @param id
     * @param order_id
     */
    public void cancelChangeItem(String id, String order_id);


    /**
     * 跳转至支付页面
     */
    public void payOrRefund2Wallet(String order_id, String stage_id, String nodeID);

}
