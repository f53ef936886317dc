package com.cylerio.zxsq.http.bean.quotation;

public class QuotationAddrInfo {
}
