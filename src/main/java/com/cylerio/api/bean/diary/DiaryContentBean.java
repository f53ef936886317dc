package com.cylerio.api.bean.diary;

/**
 * The content of one diary as the diary screen receives it.
 */
public class DiaryContentBean {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
