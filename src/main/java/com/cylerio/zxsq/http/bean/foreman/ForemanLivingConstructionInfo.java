package com.cylerio.zxsq.http.bean.foreman;

/**
 * Answer of ForemanLivingConstructionTask. No caller reads a field of it yet.
 */
public class ForemanLivingConstructionInfo {
}
