/*
 * Holds one site entry as a serializable bean with String fields and plain getters and setters.
 * Only distance is converted on read, from its stored text to a float.
 */
package com.cylerio.zxsq.http.bean.solution;

import com.cylerio.common.utils.TextUtils;

public class ForemanDetailOtherSiteInfo implements java.io.Serializable {
	/**
	 * 自增id
	 */
	private String id;
	/**
	 * 楼盘id
	 */
	private String housing_id;
	/**
	 * 业主order_id
	 */
	private String order_id;
	/**
	 * 封面地址
	 */
	private String scene_path;
	/**
	 * 楼盘名称
	 */
	private String housing_name;
	/**
	 * 距离
	 */
	private String distance;
	/**
	 * 所处的施工阶段
	 */
	private String node_name;
	
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setHousing_id(String housing_id) {
		this.housing_id = housing_id;
	}
	public String getHousing_id() {
		return housing_id;
	}
	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}
	public String getOrder_id() {
		return order_id;
	}
	public void setScene_path(String scene_path) {
		this.scene_path = scene_path;
	}
	public String getScene_path() {
		return scene_path;
	}
	public void setHousing_name(String housing_name) {
		this.housing_name = housing_name;
	}
	public String getHousing_name() {
		return housing_name;
	}
	/**
	 * Stores the text as given; parsing is deferred to getDistance.
	 */
	public void setDistance(String distance) {
		this.distance = distance;
	}
	/**
	 * Parses on every call. A value that TextUtils.isEmpty treats as empty gives 0f; otherwise
	 * Float.parseFloat is used, so "2.35" gives 2.35f, and non-numeric text throws
	 * NumberFormatException. Because 0f also stands for empty, callers cannot tell a missing
	 * distance from a real zero.
	 */
	public float getDistance() {
		return TextUtils.isEmpty(distance)?0f:Float.parseFloat(distance);
	}
	public void setNode_name(String node_name) {
		this.node_name = node_name;
	}
	public String getNode_name() {
		return node_name;
	}

}
