package com.cylerio.zxsq.http.bean.hzone.hzone;

import com.cylerio.zxsq.http.bean.base.BaseImg;

import java.util.List;

/**
 * One post of the zone. Counts are text; is_sc and is_praise are "1" when set.
 */
public class RecommendAndLatestInvitation {
    private String id;
    private String user_id;
    private String nick_name;
    private String head_img;
    private String userVip;
    private String site_name;
    private String housing_name;
    private String card_type;
    private String title;
    private String content;
    private String discuss_number;
    private String collection;
    private String is_sc;
    private String praise;
    private String is_praise;
    private String forward;
    private List<Tag> tags;
    private List<Comment> discussList;
    private List<BaseImg> imgs;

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

    public String getUserVip() {
        return userVip;
    }

    public void setUserVip(String userVip) {
        this.userVip = userVip;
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

    public String getCard_type() {
        return card_type;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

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

    public String getDiscuss_number() {
        return discuss_number;
    }

    public void setDiscuss_number(String discuss_number) {
        this.discuss_number = discuss_number;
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

    public String getPraise() {
        return praise;
    }

    public void setPraise(String praise) {
        this.praise = praise;
    }

    public String getIs_praise() {
        return is_praise;
    }

    public void setIs_praise(String is_praise) {
        this.is_praise = is_praise;
    }

    public String getForward() {
        return forward;
    }

    public void setForward(String forward) {
        this.forward = forward;
    }

    public List<Tag> getTags() {
        return tags;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    public List<Comment> getDiscussList() {
        return discussList;
    }

    public void setDiscussList(List<Comment> discussList) {
        this.discussList = discussList;
    }

    public List<BaseImg> getImgs() {
        return imgs;
    }

    public void setImgs(List<BaseImg> imgs) {
        this.imgs = imgs;
    }
}
