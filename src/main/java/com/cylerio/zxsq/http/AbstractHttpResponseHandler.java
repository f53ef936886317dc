package com.cylerio.zxsq.http;

/**
 * The handler the screens pass to a task or to Ajax; it behaves as AbstractResponseHandler.
 */
public abstract class AbstractHttpResponseHandler<T> extends AbstractResponseHandler<T> {
}
