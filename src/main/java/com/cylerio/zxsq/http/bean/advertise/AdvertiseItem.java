package com.cylerio.zxsq.http.bean.advertise;

/**
 * Answer of CommonAdsTask and AdvertiseTask. No caller reads a field of it yet.
 */
public class AdvertiseItem {
}
