package com.cylerio.zxsq.http.bean.advertise;

/**
 * Answer of NewAdvertiseTask (the app index window). No caller reads a field of it yet.
 */
public class NewAdvertise {
}
