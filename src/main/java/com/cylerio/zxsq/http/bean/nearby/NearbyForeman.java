/*
 * Holds one nearby foreman entry as strings: identity, location, profile text and counters for
 * orders, ratings and booking days. Three show* methods parse a counter to int and turn it into a
 * display flag, so they need a numeric string or empty input. Identity rests only on foreman_id.
 * equals and hashCode both use it, so entries with the same id match in sets and maps whatever
 * their other fields hold. clone returns a field-by-field copy that shares the same String values.
 */
package com.cylerio.zxsq.http.bean.nearby;

import com.cylerio.common.utils.TextUtils;

import java.io.Serializable;

/**
 * 工长信息
 */
public class NearbyForeman implements Serializable, Cloneable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable across compatible field
     * changes.
     */
    private static final long serialVersionUID = 1L;

    private String deal_num; // 完成数
    private String accept_num; // 接单数
    private String stop_status; // 停单状态
    private String status;
    private String accept_num_cycle; // 累计( 用户接单数 最近几个周期)平均
    private String ard; // 点评满意率
    private String site_id; // 正工 单id
    private String date_able; // 可预约工期
    private String good_remark; // 好评数
    /**
     * Read as an integer by showTodaydate, and only a positive value turns that display on.
     */
    private String today_date;

    /**
     * Returns true only when date_able parses to 1 through 5. For example, "3" gives true, "0" or
     * "6" give false, and input that TextUtils.isEmpty reports empty gives false without parsing.
     */
    public boolean showDateAble(){
        boolean showdate = false;
        if (!TextUtils.isEmpty(date_able)) {
            // A non-numeric string, or one outside int range, makes Integer.valueOf throw
            // NumberFormatException. Nothing here catches it, so it reaches the caller.
            int dateAble = Integer.valueOf(date_able);
            if(dateAble<=5 && dateAble>0){
                showdate = true;
            }
        }
        return showdate;
    }

    /**
     * True for any positive today_date. "0", negative numbers and empty input give false, and
     * non-numeric text throws NumberFormatException.
     */
    public boolean showTodaydate(){
        boolean showTodaydate = false;
        if (!TextUtils.isEmpty(today_date)) {
            int todayDate = Integer.valueOf(today_date);
            if(todayDate>0){
                showTodaydate = true;
            }
        }
        return showTodaydate;
    }

    /**
     * Same pattern for good_remark: "12" gives true, while "0" or empty input gives false.
     */
    public boolean showGoodRemark(){
        boolean showRemake = false;
        if (!TextUtils.isEmpty(good_remark)) {
            int gooRemark = Integer.valueOf(good_remark);
            if(gooRemark>0){
                showRemake = true;
            }
        }
        return showRemake;
    }
    public String getDeal_num() {
        return deal_num;
    }

    public void setDeal_num(String deal_num) {
        this.deal_num = deal_num;
    }

    public String getAccept_num() {
        return accept_num;
    }

    public void setAccept_num(String accept_num) {
        this.accept_num = accept_num;
    }

    public String getStop_status() {
        return stop_status;
    }

    public void setStop_status(String stop_status) {
        this.stop_status = stop_status;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAccept_num_cycle() {
        return accept_num_cycle;
    }

    public void setAccept_num_cycle(String accept_num_cycle) {
        this.accept_num_cycle = accept_num_cycle;
    }

    public String getArd() {
        return ard;
    }

    public void setArd(String ard) {
        this.ard = ard;
    }

    public String getSite_id() {
        return site_id;
    }

    public void setSite_id(String site_id) {
        this.site_id = site_id;
    }

    public String getDate_able() {
        return date_able;
    }

    public void setDate_able(String date_able) {
        this.date_able = date_able;
    }

    public String getGood_remark() {
        return good_remark;
    }

    public void setGood_remark(String good_remark) {
        this.good_remark = good_remark;
    }

    public String getToday_date() {
        return today_date;
    }

    public void setToday_date(String today_date) {
        this.today_date = today_date;
    }

    /**
     * The class implements Cloneable, so Object.clone returns a shallow copy whose fields point at
     * the same Strings. The throws clause still makes callers handle CloneNotSupportedException.
     */
    @Override
    public NearbyForeman clone() throws CloneNotSupportedException {
        NearbyForeman foreman = null;
        try {
            foreman = (NearbyForeman) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return foreman;
    }

    /**
     * Equal when the other object is a NearbyForeman, subclasses included via instanceof, and both
     * foreman_id values are null or String-equal. For example, two entries with foreman_id "42"
     * but different distance are equal.
     */
    @Override
    public boolean equals(Object o) {
        boolean isEquals = false;
        if(o != null && o instanceof NearbyForeman){
            NearbyForeman foreman = (NearbyForeman) o;
            if(foreman.getForeman_id() == null ? this.foreman_id == null : foreman.getForeman_id().equals(this.foreman_id)){
                isEquals = true;
            }
        }
        return isEquals;
    }

    /**
     * Must stay in step with equals. It hashes only foreman_id, using 0 for null, so equal entries
     * always share a hash code.
     */
    @Override
    public int hashCode() {
        return foreman_id == null ? 0 : foreman_id.hashCode();
    }

    private String is_max; // 是否装过配乐（1是)

    public String getIs_max() {
        return is_max;
    }

    public void setIs_max(String is_max) {
        this.is_max = is_max;
    }

    /**
     * score is declared further down, and Java lets a method use a field declared later in the
     * class body.
     */
    public String getScore() {
        return score;
    }

    private String distance; // 距离


    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    private String rank_level; // 等级

    public String getRank_level() {
        return rank_level;
    }

    /**
     * Returns the same rank_level value as getRank_level, with no mapping applied.
     */
    public String getRankTitle() {
        return rank_level;
    }

    public void setRank_level(String rank_level) {
        this.rank_level = rank_level;
    }

    public void setScore(String score) {
        this.score = score;
    }

    private String score; // 星级

    private String num; // 累计接单

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    /**
     * foreman_id is the only field equals and hashCode read. Changing it on an object already held
     * in a HashSet, or used as a HashMap key, leaves the object filed under its old hash.
     */
    private String foreman_id; // 工长id
    private String lat; // 纬度
    private String lng; // 经度
    private String real_name; // 工长真实姓名
    private String avatar_img; // 工长头像
    private String work_age; // 装修年限
    private String case_num;
    private String comment_num; // 点评数

    public String getForeman_id() {
        return foreman_id;
    }

    public void setForeman_id(String foreman_id) {
        this.foreman_id = foreman_id;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getAvatar_img() {
        return avatar_img;
    }

    public void setAvatar_img(String avatar_img) {
        this.avatar_img = avatar_img;
    }

    public String getWork_age() {
        return work_age;
    }

    public void setWork_age(String work_age) {
        this.work_age = work_age;
    }

    public String getCase_num() {
        return case_num;
    }

    public void setCase_num(String case_num) {
        this.case_num = case_num;
    }

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    /**
     * Prints only the fields from foreman_id through rank_level. deal_num, accept_num,
     * stop_status, status, accept_num_cycle, ard, site_id, date_able, good_remark, today_date and
     * is_max do not appear.
     */
    @Override
    public String toString() {
        return "NearbyForeman [foreman_id=" + foreman_id + ", lat=" + lat
                + ", lng=" + lng + ", real_name=" + real_name + ", avatar_img="
                + avatar_img + ", work_age=" + work_age + ", case_num="
                + case_num + ", comment_num=" + comment_num + ", score="
                + score + ", num=" + num + ", distance=" + distance
                + ", rank_level=" + rank_level + "]";
    }



}
