package com.cylerio.zxsq.http.bean.foreman;

/**
 * Answer of ForemanCommentTask. No caller reads a field of it yet.
 */
public class ForemanCommentItem {
}
