package com.cylerio.zxsq.http.bean.norder;

import java.util.List;

/**
 * One complaint (getDetailDispute.do): its question and reason, and the steps of its handling,
 * newest first.
 */
public class CustomerComplaintResultInfo {

    private String question;
    private String reason;
    private List<ComplaintInformationInfo> items;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public List<ComplaintInformationInfo> getItems() {
        return items;
    }

    public void setItems(List<ComplaintInformationInfo> items) {
        this.items = items;
    }
}
