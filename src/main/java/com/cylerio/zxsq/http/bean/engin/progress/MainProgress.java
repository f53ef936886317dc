package com.cylerio.zxsq.http.bean.engin.progress;

import java.util.List;

/**
 * One main progress node with its steps. Times of "0" or empty are not set.
 */
public class MainProgress {
    private String node_id;
    private String node_name;
    private String check_name;
    private String start_real;
    private String end_real;
    private String end;
    private List<MinorProgress> list;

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

    public String getCheck_name() {
        return check_name;
    }

    public void setCheck_name(String check_name) {
        this.check_name = check_name;
    }

    public String getStart_real() {
        return start_real;
    }

    public void setStart_real(String start_real) {
        this.start_real = start_real;
    }

    public String getEnd_real() {
        return end_real;
    }

    public void setEnd_real(String end_real) {
        this.end_real = end_real;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public List<MinorProgress> getList() {
        return list;
    }

    public void setList(List<MinorProgress> list) {
        this.list = list;
    }
}
