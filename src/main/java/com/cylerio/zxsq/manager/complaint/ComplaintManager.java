/*
 * Issues complaint-related requests for one shared manager instance. These cover complaint data
 * for an order node, complaint nodes, questions for a category, the customer's complaint list, a
 * single complaint's result, and submitting a new complaint. Each method creates its task from the
 * arguments, attaches a callback and sends it. Two methods attach the caller's handler directly.
 * The others wrap it in an anonymous AbstractHttpResponseHandler that passes onStart, onSuccess,
 * onFailure and onFinish straight through to the caller, so the caller sees the same four events
 * either way.
 */
package com.cylerio.zxsq.manager.complaint;

import com.cylerio.zxsq.http.AbstractHttpResponseHandler;
import com.cylerio.zxsq.http.bean.norder.ComplaintsQuestionInfo;
import com.cylerio.zxsq.http.bean.norder.CustomerComplaintListInfo;
import com.cylerio.zxsq.http.bean.norder.CustomerComplaintResultInfo;
import com.cylerio.zxsq.http.bean.supervision.ComplaintsNodeItem;
import com.cylerio.zxsq.http.bean.supervision.ComplaintsQuestionItems;
import com.cylerio.zxsq.http.bean.supervision.ComplaintsResult;
import com.cylerio.zxsq.http.task.norder.ComplaintsDetailTask;
import com.cylerio.zxsq.http.task.norder.ComplaintsListTask;
import com.cylerio.zxsq.http.task.supervision.ComplaintsAddTask;
import com.cylerio.zxsq.http.task.supervision.ComplaintsDataTask;
import com.cylerio.zxsq.http.task.supervision.ComplaintsNodeTask;
import com.cylerio.zxsq.http.task.supervision.ComplaintsQuestionTask;
import com.cylerio.zxsq.manager.base.ManagerResponseHandler;

/**
 * 客户投诉相关的管理类
 */
public class ComplaintManager {

    /**
     * Null until getInstance first runs. From then on it holds the single shared manager.
     */
    private static ComplaintManager mInstance = null;

    /**
     * Lazily creates the manager on the first call, and returns the cached one afterwards.
     */
    public static ComplaintManager getInstance() {
        if (mInstance == null) {
            mInstance = new ComplaintManager();
        }
        return mInstance;
    }

    /**
     * 投诉数据
     * @param taskTag
     * @param ordersId
     * @param disputeNodeId
     * @param handler
     */
    public void httpRequestComplaintsInfo(String taskTag,String ordersId,String disputeNodeId, final ManagerResponseHandler<ComplaintsResult> handler) {
        // The order id and dispute node id select which complaint data is loaded. The handler is
        // attached as-is, without a forwarding wrapper.
        final ComplaintsDataTask task = new ComplaintsDataTask(taskTag, ordersId, disputeNodeId);
        task.setCallBack(handler);
        task.send();
    }

    /**
     * 投诉节点
     * @param taskTag
     * @param handler
     */
    private void httpGetComplaintsNode(final String taskTag, final ManagerResponseHandler<ComplaintsNodeItem> handler) {
        // Private, so only code inside this class can request the complaint nodes. It takes just
        // the tag, with no order or node id.
        final ComplaintsNodeTask getComplaintsListTask = new ComplaintsNodeTask(taskTag);
        getComplaintsListTask.setCallBack(handler);
        getComplaintsListTask.send();
    }

    /**
     * 投诉列表
     * @param taskTag
     * @param category_id
     * @param handler
     */
    public void httpRequestComplaintsList(final String taskTag, final String category_id,final ManagerResponseHandler<ComplaintsQuestionItems> handler) {
        final ComplaintsQuestionTask task = new ComplaintsQuestionTask(taskTag, category_id);
        // The wrapper forwards each of the four callbacks to the caller's handler under the same
        // name and with the same arguments, adding no behaviour of its own.
        task.setCallBack(new AbstractHttpResponseHandler<ComplaintsQuestionItems>() {

            @Override
            public void onSuccess(ComplaintsQuestionItems result) {
                handler.onSuccess(result);
            }

            @Override
            public void onFailure(int code, String error) {
                handler.onFailure(code, error);
            }

            @Override
            public void onStart() {
                handler.onStart();
            }

            @Override
            public void onFinish() {
                handler.onFinish();
            }

        });
        task.send();
    }

    /**
     * 客户投诉列表
     * @param taskTag
     * @param handler
     */
    public void httpGetComplaintsList(final String taskTag, final ManagerResponseHandler<CustomerComplaintListInfo> handler) {

        // Only the tag is sent, so the list returned depends on whatever identifies the customer
        // outside these arguments.
        final ComplaintsListTask newCustomerComplaintsTask = new ComplaintsListTask(taskTag);
        // Same pass-through wrapper as the question list. Start, success, failure and finish each
        // map one-to-one onto the caller's handler.
        newCustomerComplaintsTask.setCallBack(new AbstractHttpResponseHandler<CustomerComplaintListInfo>() {

            @Override
            public void onStart() {
                handler.onStart();
            }

            @Override
            public void onSuccess(CustomerComplaintListInfo customerInfo) {
                handler.onSuccess(customerInfo);
            }

            @Override
            public void onFailure(int code, String error) {
                handler.onFailure(code, error);
            }

            @Override
            public void onFinish() {
                handler.onFinish();
            }
        });
        newCustomerComplaintsTask.send();
    }

    /**
     * 客户投诉结果
     * @param taskTag
     * @param dispute_id
     * @param handler
     */
    public void httpGetComplaintsResult(final String taskTag, final String dispute_id, final ManagerResponseHandler<CustomerComplaintResultInfo> handler) {

        // The dispute id picks the single complaint whose result is fetched.
        final ComplaintsDetailTask newCustomerComplaintsResultTask = new ComplaintsDetailTask(taskTag, dispute_id);
        // Forwards every lifecycle callback unchanged, so the caller can show and hide progress
        // around the request itself.
        newCustomerComplaintsResultTask.setCallBack(new AbstractHttpResponseHandler<CustomerComplaintResultInfo>() {

            @Override
            public void onStart() {
                handler.onStart();
            }

            @Override
            public void onSuccess(CustomerComplaintResultInfo customerComplaintResultInfo) {
                handler.onSuccess(customerComplaintResultInfo);
            }

            @Override
            public void onFailure(int code, String error) {
                handler.onFailure(code, error);
            }

            @Override
            public void onFinish() {
                handler.onFinish();
            }

        });
        newCustomerComplaintsResultTask.send();
    }

    /**
     * 添加要投诉的数据
     * @param taskTag
     * @param orderId
     * @param question_id
     * @param disputeNodeId
     * @param siteId
     * @param reason_id
     * @param otherReason
     * @param handler
     */
    public void submitComplaintsData(final String taskTag, final String orderId, final String question_id, final String disputeNodeId, final String siteId, final String reason_id, final String otherReason, final ManagerResponseHandler<ComplaintsQuestionInfo> handler) {

        // The order, question, dispute node, site and reason ids, plus the free-text otherReason,
        // are passed to the task in parameter order.
        final ComplaintsAddTask task = new ComplaintsAddTask(taskTag, orderId, question_id, disputeNodeId, siteId, reason_id, otherReason);
        // Success delivers a ComplaintsQuestionInfo to the caller. Failure hands over the code and
        // message untouched.
        task.setCallBack(new AbstractHttpResponseHandler<ComplaintsQuestionInfo>() {

            @Override
            public void onStart() {
                handler.onStart();
            }

            @Override
            public void onSuccess(ComplaintsQuestionInfo result) {
                handler.onSuccess(result);
            }

            @Override
            public void onFailure(int code, String error) {
                handler.onFailure(code, error);
            }

            @Override
            public void onFinish() {
                handler.onFinish();
            }

        });
        task.send();
    }

}
