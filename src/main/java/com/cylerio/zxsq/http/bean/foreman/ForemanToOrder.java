/*
 * Carries one foreman entry with String fields for the choice flag, identity, rating, work
 * statistics, distance and score, each set and read through its own pair of accessors. No accessor
 * converts or validates a value, so the Y/N choice flag and the 1-5 rating described in the field
 * comments are not enforced here. toString gives a one-line dump of every field.
 */
package com.cylerio.zxsq.http.bean.foreman;

import java.io.Serializable;

public class ForemanToOrder implements Serializable {
	/**
	 * A fixed value of 1 ties the serialized form to this number rather than to a
	 * structure-derived one, so adding fields does not by itself make older serialized data
	 * unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 是否选中指定工长 Y/N
	 */
	private String is_choice;

	/**
	 * 工长id
	 */
	private String foreman_id;

	/**
	 * 评级1-5
	 */
	private String rank_level;
	
	/**
	 * 工作状态文字
	 */
	private String status;


	/**
	 * 从业年限
	 */
	private String work_age;

	/**
	 * 被评论次数
	 */
	private String comment_num;

	/**
	 * 成交量
	 */
	private String deal_num;

	/**
	 * 接单数
	 */
	private String accept_num;

	/**
	 * 真实姓名
	 */
	private String real_name;

	/**
	 * 头像
	 */
	private String avatar_img;

	/**
	 * 距离
	 */
	private String distance;

	/**
	 * 接单率
	 */
	private String ard;

	/**
	 * 综合评分
	 */
	private String score;

	/**
	 * 第几的工长
	 */
	private String num;

	/**
	 * 是否最高
	 */
	private String is_max;

	public String getIs_choice() {
		return is_choice;
	}

	/**
	 * Accepts any string, including null, so callers comparing with "Y" or "N" must allow for
	 * other values.
	 */
	public void setIs_choice(String is_choice) {
		this.is_choice = is_choice;
	}

	public String getForeman_id() {
		return foreman_id;
	}

	public void setForeman_id(String foreman_id) {
		this.foreman_id = foreman_id;
	}

	public String getRank_level() {
		return rank_level;
	}

	public void setRank_level(String rank_level) {
		this.rank_level = rank_level;
	}
	
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getWork_age() {
		return work_age;
	}

	public void setWork_age(String work_age) {
		this.work_age = work_age;
	}

	public String getComment_num() {
		return comment_num;
	}

	public void setComment_num(String comment_num) {
		this.comment_num = comment_num;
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

	/**
	 * Distance is stored as text, so sorting by it numerically needs parsing outside this class.
	 */
	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	/**
	 * Returns the raw text; no number formatting is applied.
	 */
	public String getArd() {
		return ard;
	}

	public void setArd(String ard) {
		this.ard = ard;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public String getIs_max() {
		return is_max;
	}

	public void setIs_max(String is_max) {
		this.is_max = is_max;
	}

	/**
	 * Labels the output "Foreman" rather than the class name and prints is_choice last, after all
	 * other fields.
	 */
	@Override
	public String toString() {
		return "Foreman [foreman_id=" + foreman_id + ", rank_level="
				+ rank_level + ", status=" + status + ", work_age="
				+ work_age + ", comment_num="
				+ comment_num + ", deal_num=" + deal_num + ", accept_num="
				+ accept_num + ", real_name=" + real_name + ", avatar_img="
				+ avatar_img + ", distance=" + distance + ", ard=" + ard
				+ ", score=" + score + ", num=" + num + ", is_max=" + is_max
				+ ", is_choice=" + is_choice + "]";
	}

}
