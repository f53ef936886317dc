package com.cylerio.zxsq.http.bean.norder;

public class OderConfig {
}
