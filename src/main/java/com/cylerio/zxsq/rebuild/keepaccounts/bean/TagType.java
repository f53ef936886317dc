package com.cylerio.zxsq.rebuild.keepaccounts.bean;

/**
 * One selectable tag wrapping its label (t); isCheck is whether it is selected.
 */
public class TagType<T> {
    public T t;
    public boolean isCheck;
}
