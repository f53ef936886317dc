package com.cylerio.zxsq.http.bean.hzone.hzone;

/**
 * One comment shown under a post or diary; replay_name is the one who replied.
 */
public class Comment {
    private String user_name;
    private String replay_name;
    private String content;

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getReplay_name() {
        return replay_name;
    }

    public void setReplay_name(String replay_name) {
        this.replay_name = replay_name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
