package com.cylerio.zxsq.http.bean.norder.order;

public class Protocol {
}
