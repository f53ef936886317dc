package com.cylerio.zxsq.http.bean.base;

/**
 * Paging block of a list answer; pageCount is the number of pages, as text.
 */
public class Page {
    private String pageCount;

    public String getPageCount() {
        return pageCount;
    }

    public void setPageCount(String pageCount) {
        this.pageCount = pageCount;
    }
}
