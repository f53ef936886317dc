package com.cylerio.api.bean.company;

/**
 * Paging of a company album: current page (from "1"), number of pages and the next page, as the
 * server writes them (strings).
 */
public class Page {
    private String currPage;
    private String pageCount;
    private String nextPage;

    public String getCurrPage() {
        return currPage;
    }

    public void setCurrPage(String currPage) {
        this.currPage = currPage;
    }

    public String getPageCount() {
        return pageCount;
    }

    public void setPageCount(String pageCount) {
        this.pageCount = pageCount;
    }

    public String getNextPage() {
        return nextPage;
    }

    public void setNextPage(String nextPage) {
        this.nextPage = nextPage;
    }
}
