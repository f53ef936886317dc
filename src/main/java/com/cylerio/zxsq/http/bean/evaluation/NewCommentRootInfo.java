package com.cylerio.zxsq.http.bean.evaluation;

/**
 * Answer of NewCommentTask. No caller reads a field of it yet.
 */
public class NewCommentRootInfo {
}
