package com.cylerio.api.bean.card;

/**
 * One reply under a diary; the diary screen shows the list as it comes.
 */
public class CardDetailReplysBean {
}
