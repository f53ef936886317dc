package com.cylerio.zxsq.http.bean.hzone.hzone;

/**
 * Answer of GetShareInfoTask. No caller reads a field of it yet.
 */
public class ShareInfo {
}
