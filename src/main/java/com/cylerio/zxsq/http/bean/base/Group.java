package com.cylerio.zxsq.http.bean.base;

import java.io.Serializable;

/**
 * Base of the grouping beans such as UserGroup.
 */
public class Group<T> implements Serializable {
}
