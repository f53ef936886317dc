package com.cylerio.zxsq.http.bean.solution;

import java.io.Serializable;

public class ForemanReplayInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String content;
    private String foreman_name;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getForeman_name() {
        return foreman_name;
    }

    public void setForeman_name(String foreman_name) {
        this.foreman_name = foreman_name;
    }
}
