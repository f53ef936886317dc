package com.cylerio.zxsq.http.bean.engin.progress;

/**
 * One step of a progress node.
 */
public class MinorProgress {
    private String nid;
    private String name;
    private String start;
    private String start_real;

    public String getNid() {
        return nid;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getStart_real() {
        return start_real;
    }

    public void setStart_real(String start_real) {
        this.start_real = start_real;
    }
}
