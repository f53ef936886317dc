package com.cylerio.zxsq.http.bean.foreman;

/**
 * Answer of ForemanAllConstructionLivingTask. No caller reads a field of it yet.
 */
public class ForemanMapConstruction {
}
