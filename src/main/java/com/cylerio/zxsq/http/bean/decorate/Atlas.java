package com.cylerio.zxsq.http.bean.decorate;

/**
 * Answer of DecorateBeautifulPictureTask. No caller reads a field of it yet.
 */
public class Atlas {
}
