/*
 * Collects the data for a comment form: integer relation ids, positive and negative tag lists,
 * person info, a person state string and a last rating value.
 */
package com.cylerio.zxsq.http.bean.evaluation;

import java.util.ArrayList;
import java.util.List;

/**
 * 新版评论tag list
 */
public class NewCommentLableListInfo {
	/**
	 * Starts as an empty list, unlike pros and neg, which stay null until their setters run.
	 */
	private List<Integer> relation_list = new ArrayList<Integer>();
	private List<NewCommentLableInfo> pros;
	private List<NewCommentLableInfo> neg;
	private NewCommentPersonInfo personinfo;
	private String personState;
	/**
	 * Reads -4 until setLastRating is called.
	 */
	private float mLastRating = -4;

	public List<Integer> getRelation_list() {
		return relation_list;
	}

	public void setRelation_list(List<Integer> relation_list) {
		this.relation_list = relation_list;
	}

	public String getPersonState() {
		return personState;
	}

	public void setPersonState(String personState) {
		this.personState = personState;
	}

	public NewCommentPersonInfo getPersoninfo() {
		return personinfo;
	}

	public void setPersoninfo(NewCommentPersonInfo personinfo) {
		this.personinfo = personinfo;
	}

	public float getLastRating() {
		return mLastRating;
	}

	public void setLastRating(float lastRating) {
		this.mLastRating = lastRating;
	}

	public List<NewCommentLableInfo> getPros() {
		return pros;
	}

	public void setPros(List<NewCommentLableInfo> pros) {
		this.pros = pros;
	}

	public List<NewCommentLableInfo> getNeg() {
		return neg;
	}

	public void setNeg(List<NewCommentLableInfo> neg) {
		this.neg = neg;
	}

}
