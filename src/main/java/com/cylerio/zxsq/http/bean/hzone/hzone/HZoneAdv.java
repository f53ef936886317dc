package com.cylerio.zxsq.http.bean.hzone.hzone;

/**
 * One ad of HZoneLists. No caller reads a field of it yet.
 */
public class HZoneAdv {
}
