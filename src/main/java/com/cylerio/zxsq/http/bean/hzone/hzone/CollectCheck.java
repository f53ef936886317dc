package com.cylerio.zxsq.http.bean.hzone.hzone;

/**
 * Answer of CheckCollectionTask. No caller reads a field of it yet.
 */
public class CollectCheck {
}
