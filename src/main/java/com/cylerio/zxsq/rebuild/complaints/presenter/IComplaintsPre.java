/*
 * Declares the two complaint requests a presenter makes: loading the labels for a comment key and
 * submitting a scored complaint.
 */
package com.cylerio.zxsq.rebuild.complaints.presenter;

public interface IComplaintsPre {

    void getComplaintsLableData(String comment_key);

    void submitComplaintsData(String taskTag, String operator_id, String score,
                              String content, String comment_key, String order_id,
                              String site_id, String dispute_id, String relation_reasons);
}
