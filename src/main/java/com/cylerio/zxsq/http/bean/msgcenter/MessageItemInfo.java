/*
 * Holds one message-center entry as nineteen String fields. They cover msg_id, rc_uid, rc_type,
 * c_uid, c_type, t_id, t_type and p_msg_id, title and body text, add_time, msg_type, read_status,
 * msg_img_url, nick_name, head_img, user_type, show_msg and userVip. Values go in through the
 * setters and come out of the getters unchanged. Nothing is computed, validated or shared between
 * instances, so the accessors may be called in any order.
 */
package com.cylerio.zxsq.http.bean.msgcenter;

/**
 * Neither equals nor hashCode is overridden. Lists and sets therefore compare instances by
 * identity, so two objects with the same msg_id are still different entries.
 */
public class MessageItemInfo {
    /**
     * Every field is a String, including ids, times and read_status. Callers compare them as text
     * and parse them themselves when they need numbers or dates.
     */
    private String msg_id;
    private String rc_uid;
    private String rc_type;
    private String c_uid;
    private String c_type;

    /**
     * titile_data is spelled this way in the field, in getTitile_data/setTitile_data and in
     * toString. Keep all of them in step when changing it.
     */
    private String titile_data;
    private String body_data;
    private String add_time;

    private String t_id;
    private String t_type;
    private String msg_type;
    private String p_msg_id;
    private String read_status;
    private String msg_img_url;
    private String nick_name;
    private String head_img;
    private String user_type;
    private String show_msg;
    /**
     * userVip is the only camelCase field. It is declared last and printed last by toString.
     */
    private String userVip;

    /**
     * Every accessor is a plain pass-through: a setter stores whatever it receives, null included,
     * and the getter hands back that same reference.
     */
    public String getUserVip() {
        return userVip;
    }

    public void setUserVip(String userVip) {
        this.userVip = userVip;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public String getRc_uid() {
        return rc_uid;
    }

    public void setRc_uid(String rc_uid) {
        this.rc_uid = rc_uid;
    }

    public String getRc_type() {
        return rc_type;
    }

    public void setRc_type(String rc_type) {
        this.rc_type = rc_type;
    }

    public String getC_uid() {
        return c_uid;
    }

    public void setC_uid(String c_uid) {
        this.c_uid = c_uid;
    }

    public String getC_type() {
        return c_type;
    }

    public void setC_type(String c_type) {
        this.c_type = c_type;
    }

    public String getTitile_data() {
        return titile_data;
    }

    public void setTitile_data(String titile_data) {
        this.titile_data = titile_data;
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

    public String getT_id() {
        return t_id;
    }

    public void setT_id(String t_id) {
        this.t_id = t_id;
    }

    public String getT_type() {
        return t_type;
    }

    public void setT_type(String t_type) {
        this.t_type = t_type;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public String getP_msg_id() {
        return p_msg_id;
    }

    public void setP_msg_id(String p_msg_id) {
        this.p_msg_id = p_msg_id;
    }

    public String getRead_status() {
        return read_status;
    }

    public void setRead_status(String read_status) {
        this.read_status = read_status;
    }

    public String getMsg_img_url() {
        return msg_img_url;
    }

    public void setMsg_img_url(String msg_img_url) {
        this.msg_img_url = msg_img_url;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getShow_msg() {
        return show_msg;
    }

    public void setShow_msg(String show_msg) {
        this.show_msg = show_msg;
    }

    /**
     * Lists all nineteen fields in declaration order, with null values shown as the text null. A
     * newly added field must be appended here by hand to appear.
     */
    @Override
    public String toString() {
        return "MessageItemInfo [msg_id=" + msg_id + ", rc_uid=" + rc_uid
                + ", rc_type=" + rc_type + ", c_uid=" + c_uid + ", c_type="
                + c_type + ", titile_data=" + titile_data + ", body_data="
                + body_data + ", add_time=" + add_time + ", t_id=" + t_id
                + ", t_type=" + t_type + ", msg_type=" + msg_type
                + ", p_msg_id=" + p_msg_id + ", read_status=" + read_status
                + ", msg_img_url=" + msg_img_url + ", nick_name=" + nick_name
                + ", head_img=" + head_img + ", user_type=" + user_type
                + ", show_msg=" + show_msg + ", userVip=" + userVip + "]";
    }

}
