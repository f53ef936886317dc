package com.cylerio.zxsq.http.bean.hzone.hzone;

import com.cylerio.zxsq.http.bean.base.BaseImg;

import java.util.List;

/**
 * One diary of the zone. Counts are text; is_sc and is_praise are "1" when set.
 */
public class Diary {
    private String id;
    private String user_id;
    private String forward;
    private String nick_name;
    private String avatar;
    private String user_vip;
    private String site_name;
    private String housing_name;
    private String node_name;
    private String content;
    private String diary_num;
    private String collection;
    private String is_sc;
    private String praise_num;
    private String is_praise;
    private List<Tag> tag;
    private List<Comment> discussList;
    private List<BaseImg> diary_img;

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUser_vip() {
        return user_vip;
    }

    public void setUser_vip(String user_vip) {
        this.user_vip = user_vip;
    }

    public String getSite_name() {
        return site_name;
    }

    public void setSite_name(String site_name) {
        this.site_name = site_name;
    }

    public String getHousing_name() {
        return housing_name;
    }

    public void setHousing_name(String housing_name) {
        this.housing_name = housing_name;
    }

    public String getNode_name() {
        return node_name;
    }

    public void setNode_name(String node_name) {
        this.node_name = node_name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDiary_num() {
        return diary_num;
    }

    public void setDiary_num(String diary_num) {
        this.diary_num = diary_num;
    }

    public String getCollection() {
        return collection;
    }

    public void setCollection(String collection) {
        this.collection = collection;
    }

    public String getIs_sc() {
        return is_sc;
    }

    public void setIs_sc(String is_sc) {
        this.is_sc = is_sc;
    }

    public String getPraise_num() {
        return praise_num;
    }

    public void setPraise_num(String praise_num) {
        this.praise_num = praise_num;
    }

    public String getIs_praise() {
        return is_praise;
    }

    public void setIs_praise(String is_praise) {
        this.is_praise = is_praise;
    }

    public List<Tag> getTag() {
        return tag;
    }

    public void setTag(List<Tag> tag) {
        this.tag = tag;
    }

    public List<Comment> getDiscussList() {
        return discussList;
    }

    public void setDiscussList(List<Comment> discussList) {
        this.discussList = discussList;
    }

    public List<BaseImg> getDiary_img() {
        return diary_img;
    }

    public void setDiary_img(List<BaseImg> diary_img) {
        this.diary_img = diary_img;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getForward() {
        return forward;
    }

    public void setForward(String forward) {
        this.forward = forward;
    }
}
