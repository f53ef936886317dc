package com.cylerio.zxsq.http.bean.nearby;

public class NearbyScheme {
}
