/*
 * Base handler type that manager methods accept from their callers.
 */
package com.cylerio.zxsq.manager.base;

import com.cylerio.zxsq.http.AbstractResponseHandler;

public abstract class ManagerResponseHandler<T> extends AbstractResponseHandler<T> {}
