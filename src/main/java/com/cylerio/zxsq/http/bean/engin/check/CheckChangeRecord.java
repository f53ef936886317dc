package com.cylerio.zxsq.http.bean.engin.check;

/**
 * Answer of CheckChangRecordTask; only its arrival counts.
 */
public class CheckChangeRecord {
}
