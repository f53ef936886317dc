package com.cylerio.zxsq.http.bean.skey;

public class Skey {
}
