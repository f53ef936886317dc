package com.cylerio.zxsq.rebuild.keepaccounts.bean;

import java.util.List;

/**
 * A category (t) with the tags of its labels.
 */
public class CategoryTag<T, E> {
    public T t;
    public List<TagType<E>> tags;
}
