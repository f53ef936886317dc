package com.cylerio.zxsq.http.bean.foreman;

import java.io.Serializable;

/**
 * Comment module of ForemanDetails. No caller reads a field of it yet.
 */
public class Comm implements Serializable {
}
