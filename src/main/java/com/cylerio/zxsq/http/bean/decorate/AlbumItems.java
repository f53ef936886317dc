package com.cylerio.zxsq.http.bean.decorate;

/**
 * Result type of DecorateBeautifulAlbumTask, which parses nothing. No caller reads a field of it.
 */
public class AlbumItems {
}
