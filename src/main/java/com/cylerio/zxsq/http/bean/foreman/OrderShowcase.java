package com.cylerio.zxsq.http.bean.foreman;

import java.io.Serializable;

/**
 * Fine case module of the foreman details. No caller reads a field of it yet.
 */
public class OrderShowcase implements Serializable {
}
