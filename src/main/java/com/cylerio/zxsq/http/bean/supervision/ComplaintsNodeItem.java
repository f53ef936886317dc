package com.cylerio.zxsq.http.bean.supervision;

public class ComplaintsNodeItem {
}
