package com.cylerio.api.bean.common.home;

/**
 * The answer of a red packet request.
 */
public class RedPacketBean {
}
