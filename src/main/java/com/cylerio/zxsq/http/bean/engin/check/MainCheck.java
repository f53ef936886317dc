package com.cylerio.zxsq.http.bean.engin.check;

/**
 * One main check node with the check state of each party.
 */
public class MainCheck {
    private String node_id;
    private String check_name;
    private Status status;

    public String getNode_id() {
        return node_id;
    }

    public void setNode_id(String node_id) {
        this.node_id = node_id;
    }

    public String getCheck_name() {
        return check_name;
    }

    public void setCheck_name(String check_name) {
        this.check_name = check_name;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
