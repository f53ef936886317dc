package com.cylerio.zxsq.http.bean.decorate;

/**
 * Answer of DecorateBeautifulPictureTypeTask. No caller reads a field of it yet.
 */
public class DecorateType {
}
