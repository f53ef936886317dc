package com.cylerio.zxsq.http.bean.msgcenter;

public class NoticeItemInfo {

    private String title_data;
    private String msg_img_url;
    private String body_data;
    private String add_time;

    public String getTitle_data() {
        return title_data;
    }

    public void setTitle_data(String title_data) {
        this.title_data = title_data;
    }

    public String getMsg_img_url() {
        return msg_img_url;
    }

    public void setMsg_img_url(String msg_img_url) {
        this.msg_img_url = msg_img_url;
    }

    public String getBody_data() {
        return body_data;
    }

    public void setBody_data(String body_data) {
        this.body_data = body_data;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }
}
