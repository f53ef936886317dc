package com.cylerio.zxsq.http.bean.home;

/**
 * One ad of HomePageInfo. No caller reads a field of it yet.
 */
public class HomePageAdv {
}
