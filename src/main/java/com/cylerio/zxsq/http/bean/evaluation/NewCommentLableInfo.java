/*
 * Holds one comment tag: an integer reason_id and its display text, through plain getters and
 * setters.
 */
package com.cylerio.zxsq.http.bean.evaluation;

/**
 * 新版评论tag
 */
public class NewCommentLableInfo {
	
	private int reason_id;
	private String display;
	
	public void setReason_id(int reason_id){
		this.reason_id = reason_id;
	}
	
	public int getReason_id(){
		return reason_id;
	}
	
	public void setDisplay(String display){
		this.display = display;
	}
	
	public String getDisplay(){
		return display;
	}
}
