package com.cylerio.zxsq.http.bean.msgcenter;

public class NoticeInfo {
}
