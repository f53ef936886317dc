package com.cylerio.api.bean.base;

import java.util.List;

/**
 * One page of a list. order_time is the cursor the server returns with each page; a caller sends
 * it back with the request for the next page.
 */
public class ListBean<T> {
    public List<T> list;
    public Page page;
    public String order_time;
}
