/*
 * Generic callback interface that turns a string parameter into a result of type T.
 */
package com.cylerio.zxsq.ui.presenter;

public interface BasePresenterCallBack<T> {
    public T VMListener(String parameter);
}
