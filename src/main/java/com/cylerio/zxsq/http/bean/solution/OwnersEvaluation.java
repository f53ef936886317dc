package com.cylerio.zxsq.http.bean.solution;

public class OwnersEvaluation {

    private String display;
    private String user_name;
    private String rank;
    private String content;
    private String ctime;
    private ForemanReplyInfoBean foreman_reply_info;
    private String avatar;

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public ForemanReplyInfoBean getForeman_reply_info() {
        return foreman_reply_info;
    }

    public void setForeman_reply_info(ForemanReplyInfoBean foreman_reply_info) {
        this.foreman_reply_info = foreman_reply_info;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public static class ForemanReplyInfoBean {

        private String real_name;
        private String content;

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
