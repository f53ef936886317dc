package com.cylerio.zxsq.http.bean.common;

/**
 * Answer of GetVersionTask. No caller reads a field of it yet.
 */
public class VersionInfo {
}
