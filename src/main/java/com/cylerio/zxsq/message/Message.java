package com.cylerio.zxsq.message;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * The local unread marks of one user (MessageDbService, database "message_db"): msg and notice are
 * "1" while unread, "0" once read.
 */
@Entity
public class Message {

    @Id(autoincrement = true)
    private Long id;
    private String mobile;
    private String msg;
    private String notice;

    @Generated
    public Message(Long id, String mobile, String msg, String notice) {
        this.id = id;
        this.mobile = mobile;
        this.msg = msg;
        this.notice = notice;
    }

    @Generated
    public Message() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMobile() {
        return this.mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getNotice() {
        return this.notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

}
