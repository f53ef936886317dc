package com.cylerio.api;

/**
 * The answer of one ApiCall, on the main thread. onSuccess: the answer's code is 200. onFailure:
 * any other code, with the answer read as for onSuccess (its msg tells why). onError: no answer
 * (no connection, timeout) or one that is not the envelope.
 */
public abstract class ResponseCallback<R> {

    public abstract void onSuccess(R response);

    public abstract void onFailure(int code, R response);

    public abstract void onError(Throwable t);
}
