package com.cylerio.zxsq.http.bean.nsupervision;

public class NewNodeEdit {

    private String node_id;
    private String stage_id;

    public String getNode_id() {
        return node_id;
    }

    public void setNode_id(String node_id) {
        this.node_id = node_id;
    }

    public String getStage_id() {
        return stage_id;
    }

    public void setStage_id(String stage_id) {
        this.stage_id = stage_id;
    }
}
