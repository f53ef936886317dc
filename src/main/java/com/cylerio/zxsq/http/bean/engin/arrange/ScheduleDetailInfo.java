package com.cylerio.zxsq.http.bean.engin.arrange;

/**
 * One node of the schedule preview.
 */
public class ScheduleDetailInfo {
    private String node_id;
    private String node_name;
    private String start;
    private String end;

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

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }
}
