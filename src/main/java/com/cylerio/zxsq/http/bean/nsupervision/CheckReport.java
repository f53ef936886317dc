package com.cylerio.zxsq.http.bean.nsupervision;

public class CheckReport {

    private String status_name;
    private String stage_id;
    private String node_id;
    private String node_name;
    private String stage_time;

    public String getStatus_name() {
        return status_name;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }

    public String getStage_id() {
        return stage_id;
    }

    public void setStage_id(String stage_id) {
        this.stage_id = stage_id;
    }

    public String getNode_id() {
        return node_id;
    }

    public void setNode_id(String node_id) {
        this.node_id = node_id;
    }

    public String getNode_name() {
        return node_name;
    }

    public void setNode_name(String node_name) {
        this.node_name = node_name;
    }

    public String getStage_time() {
        return stage_time;
    }

    public void setStage_time(String stage_time) {
        this.stage_time = stage_time;
    }
}
