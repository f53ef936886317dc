/*
 * Gives callers one shared entry point for three payment requests: loading payment details for an
 * order and pay stage, applying for a payment with a chosen pay type, coupon and wallet use, and
 * checking a payment's result. Each method builds the matching task from its arguments, registers
 * the caller's handler as the task's callback and then sends it. The class keeps no state of its
 * own beyond the shared instance.
 */
package com.cylerio.zxsq.manager;

import com.cylerio.zxsq.http.bean.norder.NewPayInfo;
import com.cylerio.zxsq.http.task.norder.GetNewPayInfoTask;
import com.cylerio.zxsq.http.task.npay.CheckNewPaySuccessTask;
import com.cylerio.zxsq.http.task.npay.GetNewPayApplyTask;
import com.cylerio.zxsq.manager.base.ManagerResponseHandler;

/**
 * 支付相关管理
 */
public class PayManager {

    /**
     * Stays null until the first getInstance call. After that it holds the one instance that every
     * later call returns.
     */
    private static PayManager mInstance;

    /**
     * Creates the instance on the first call only. Later calls skip the null check's branch and
     * return the same object.
     */
    public static PayManager getInstance() {
        if (mInstance == null) {
            mInstance = new PayManager();
        }
        return mInstance;
    }

    /**
     * 支付详情
     * @param taskTag
     * @param financeId
     * @param orderId
     * @param payStage
     * @param handler
     */
    public void httpMyDecarationMoneyInfo(String taskTag, String financeId, String orderId, String payStage, ManagerResponseHandler<NewPayInfo> handler) {
        GetNewPayInfoTask task = new GetNewPayInfoTask(taskTag, financeId, orderId, payStage);
        // The handler is registered before send, so the task already has its callback when the
        // request is sent.
        task.setCallBack(handler);
        task.send();
    }

    /**支付申请信息
     * @param taskTag
     * @param orderId
     * @param orderPayStage
     * @param payType
     * @param orderFinanceId
     * @param payAmount
     * @param pay_coupon_id
     * @param pay_wallet
     * @param siteId
     * @param handler
     */
    public void httpPayInfoByPayType(String taskTag, String orderId, String orderPayStage, String payType, String orderFinanceId,String payAmount,String pay_coupon_id,String pay_wallet, String siteId,ManagerResponseHandler<String> handler) {
        // All nine values are forwarded unchanged and in parameter order. The amount, coupon id
        // and wallet flag go as strings, and the handler receives a plain String result.
        GetNewPayApplyTask task = new GetNewPayApplyTask(taskTag,orderId,orderPayStage,payType,orderFinanceId,payAmount,pay_coupon_id,pay_wallet,siteId);
        task.setCallBack(handler);
        task.send();
    }

    /**
     * 支付结果查询
     * @param taskTag
     * @param handler
     */
    public void httpPayResultInfo(String taskTag, String payId, String orderPayStage, String orderFinanceId, String isPromo, String siteId, String orderId,ManagerResponseHandler<String> handler) {
        // Forwards the pay id with the stage, finance id, promo flag, site id and order id. The
        // result comes back to the handler as a raw String rather than a bean.
        CheckNewPaySuccessTask task = new CheckNewPaySuccessTask(taskTag,payId,orderPayStage,orderFinanceId,isPromo,siteId,orderId);
        task.setCallBack(handler);
        task.send();
    }

}
