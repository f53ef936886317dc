package com.cylerio.zxsq.http.bean.norder.order;

/**
 * The contract of one order (GetProtocolTask); content is its text (HTML allowed).
 */
public class Protocol {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
