package com.cylerio.api.bean.card;

/**
 * One reply under a diary; the diary screen shows the list as it comes.
 */
public class CardDetailReplysBean {
    private String user_name;
    private String content;

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
