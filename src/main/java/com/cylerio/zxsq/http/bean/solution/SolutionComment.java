/*
 * Holds one comment record as a serializable bean. It has text fields for the time, score,
 * content, tags and related ids, plus two nested objects for the commenting user and the reply.
 * Each getter and setter stores and returns its value unchanged. No value is parsed or checked
 * here, so score, content_length and comment_total remain text for callers to interpret. toString
 * builds a one-line dump of most fields.
 */
package com.cylerio.zxsq.http.bean.solution;

import java.io.Serializable;

public class SolutionComment implements Serializable {
	/**
	 * Fixes the serialization version id, so serialized instances stay readable after compatible
	 * member changes instead of depending on a computed default.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 评论时间
	 */
	private String add_time;
	/**
	 * 评论的最大值
	 */
	private String comment_total;
	/**
	 * order_id
	 */
	private String link_id;
	/**
	 * Kept as text like the other ids; no format is checked when it is set.
	 */
	private String comment_id;
	/**
	 * 工长用户ID
	 */
	private String commented_user_id;
	/**
	 * 评价分值
	 */
	private String score;
	/**
	 * 评论内容
	 */
	private String content;
	/**
	 * 标签
	 */
	private String comment_key;
	/**
	 * 标签长度
	 */
	private String content_length;
	/**
	 * 评价人信息
	 */
	private CommentUserInfo comment_user;
	/**
	 * 工长回复
	 */
	private ForemanReplayInfo foreman_replay_info;
	/**
	 * 施工进度
	 */
	private String stage_name;

	public String getStage_name() {
		return stage_name;
	}

	public void setStage_name(String stage_name) {
		this.stage_name = stage_name;
	}

	public String getAdd_time() {
		return add_time;
	}

	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}

	public String getLink_id() {
		return link_id;
	}

	public void setLink_id(String link_id) {
		this.link_id = link_id;
	}

	public String getComment_total() {
		return comment_total;
	}

	public void setComment_total(String comment_total) {
		this.comment_total = comment_total;
	}

	public String getComment_id() {
		return comment_id;
	}

	public void setComment_id(String comment_id) {
		this.comment_id = comment_id;
	}

	public String getCommented_user_id() {
		return commented_user_id;
	}

	public void setCommented_user_id(String commented_user_id) {
		this.commented_user_id = commented_user_id;
	}

	public String getScore() {
		return score;
	}

	/**
	 * Stores the score as raw text; nothing limits it to a numeric range here.
	 */
	public void setScore(String score) {
		this.score = score;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getComment_key() {
		return comment_key;
	}

	public void setComment_key(String comment_key) {
		this.comment_key = comment_key;
	}

	public String getContent_length() {
		return content_length;
	}

	public void setContent_length(String content_length) {
		this.content_length = content_length;
	}

	public CommentUserInfo getComment_user() {
		return comment_user;
	}

	/**
	 * Stores the nested object by reference, so later changes to it are visible through this
	 * comment.
	 */
	public void setComment_user(CommentUserInfo comment_user) {
		this.comment_user = comment_user;
	}

	public ForemanReplayInfo getForeman_replay_info() {
		return foreman_replay_info;
	}

	public void setForeman_replay_info(ForemanReplayInfo foreman_replay_info) {
		this.foreman_replay_info = foreman_replay_info;
	}

	/**
	 * Lists every field except stage_name, in declaration order. Null fields print as "null", and
	 * comment_user and foreman_replay_info are rendered through their own toString.
	 */
	@Override
	public String toString() {
		return "SolutionComment [add_time=" + add_time + ", comment_total="
				+ comment_total + ", link_id=" + link_id + ", comment_id="
				+ comment_id + ", commented_user_id=" + commented_user_id
				+ ", score=" + score + ", content=" + content
				+ ", comment_key=" + comment_key + ", content_length="
				+ content_length + ", comment_user=" + comment_user
				+ ", foreman_replay_info=" + foreman_replay_info + "]";
	}

}
