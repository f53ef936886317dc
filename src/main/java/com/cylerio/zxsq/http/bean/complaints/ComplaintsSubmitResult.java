package com.cylerio.zxsq.http.bean.complaints;

/**
 * Answer of ComplaintsSubmitTask, handed to IComplaintsView as it is. No caller reads a field of
 * it yet.
 */
public class ComplaintsSubmitResult {
}
