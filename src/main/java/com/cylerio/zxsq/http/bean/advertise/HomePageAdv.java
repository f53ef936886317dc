package com.cylerio.zxsq.http.bean.advertise;

/**
 * One home page ad, as HomePageAdvTask and HomePageInfo carry it. No caller reads a field of it
 * yet.
 */
public class HomePageAdv {
}
