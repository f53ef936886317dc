package com.cylerio.api.bean.diary;

/**
 * The content of one diary as the diary screen receives it.
 */
public class DiaryContentBean {
}
