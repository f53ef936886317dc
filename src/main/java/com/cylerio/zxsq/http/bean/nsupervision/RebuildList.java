package com.cylerio.zxsq.http.bean.nsupervision;

import java.util.List;

public class RebuildList {

    private List<NewNodeEdit> pre;
    private NewNodeEdit now;

    public List<NewNodeEdit> getPre() {
        return pre;
    }

    public void setPre(List<NewNodeEdit> pre) {
        this.pre = pre;
    }

    public NewNodeEdit getNow() {
        return now;
    }

    public void setNow(NewNodeEdit now) {
        this.now = now;
    }
}
