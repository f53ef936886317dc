/*
 * Describes one finished project by its end time, housing id and name, order id and a list of
 * image strings. Every field is set and read through plain accessors that store and return
 * references unchanged.
 */
package com.cylerio.zxsq.http.bean.foreman;

import java.io.Serializable;
import java.util.List;

public class RealPhotos implements Serializable {

	/**
	 * 完成时间
	 */
	private String end_time;

	/**
	 * 项目id
	 */
	private String housing_id;

	/**
	 * 项目名称
	 */
	private String housing_name;

	/**
	 * 图片列表
	 */
	private List<String> img_list;

	/**
	 * 订单id
	 */
	private String order_id;

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public void setHousing_id(String housing_id) {
		this.housing_id = housing_id;
	}

	public void setHousing_name(String housing_name) {
		this.housing_name = housing_name;
	}

	public void setImg_list(List<String> img_list) {
		this.img_list = img_list;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public String getEnd_time() {
		return end_time;
	}

	public String getHousing_id() {
		return housing_id;
	}

	public String getHousing_name() {
		return housing_name;
	}

	/**
	 * Returns the stored list itself, which is null until setImg_list runs; edits to it change
	 * this bean.
	 */
	public List<String> getImg_list() {
		return img_list;
	}

	public String getOrder_id() {
		return order_id;
	}

}
