package com.cylerio.zxsq.http.bean.foreman;

import java.io.Serializable;

/**
 * User comment module of the foreman details. No caller reads a field of it yet.
 */
public class UserComment implements Serializable {
}
