package com.cylerio.zxsq.http.bean.decorate;

/**
 * Answer of DecorateBeautifulDetailsTask. No caller reads a field of it yet.
 */
public class Decorate {
}
