package com.cylerio.zxsq.http.bean.foreman;

/**
 * Answer of ForemanNearListTask. No caller reads a field of it yet.
 */
public class NearForemanList {
}
