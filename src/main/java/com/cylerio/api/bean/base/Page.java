package com.cylerio.api.bean.base;

/**
 * Paging of a list answer: the page just returned (from 1) and the number of pages.
 */
public class Page {
    public int currPage;
    public int pageCount;

    /**
     * The page after the current one.
     */
    public int getNextPage() {
        return currPage + 1;
    }
}
