/*
 * Groups a foreman detail response into eight sections, each held in one field. BasicInfo,
 * ForemanCard and OrderShowcase are single objects, and the showcase, neighbour order, photo,
 * comment and real photo sections are lists. Setters come first and getters after, and each only
 * stores or returns the reference, so an unset section reads back as null.
 */
package com.cylerio.zxsq.http.bean.foreman;

import java.io.Serializable;
import java.util.List;

/**
 * With no serialVersionUID declared, Java derives one from the class structure, so adding or
 * removing fields changes the value used during serialization.
 */
public class ForemanNewDetails implements Serializable {

	/**
	 * 1、基本信息模块
	 */
	private BasicInfo basic_info;
	
	/**
	 * 2、工长名片模块
	 */
	private ForemanCard foreman_card;
	
	/**
	 * 3、装修案例模块
	 */
	private List<NewShowCase> showcase;
	
	/**
	 * 4、临近住户模块
	 */
	private List<NeighborOrder> neighbor_order;
	
	/**
	 * 5、工长晒图模块
	 */
	private List<PhotoShow> photo_show;
	
	/**
	 * 6、用户点评
	 */
	private List<UserComment> user_comment;
	
	/**
	 * 7、精品案例模块
	 */
	private OrderShowcase order_showcase;
	
	/**
	 * 8、真实案例模块
	 */
	private List<RealPhotos> real_photos;

	public void setBasic_info(BasicInfo basic_info) {
		this.basic_info = basic_info;
	}

	public void setForeman_card(ForemanCard foreman_card) {
		this.foreman_card = foreman_card;
	}

	public void setNeighbor_order(List<NeighborOrder> neighbor_order) {
		this.neighbor_order = neighbor_order;
	}

	public void setOrder_showcase(OrderShowcase order_showcase) {
		this.order_showcase = order_showcase;
	}

	public void setPhoto_show(List<PhotoShow> photo_show) {
		this.photo_show = photo_show;
	}

	public void setReal_photos(List<RealPhotos> real_photos) {
		this.real_photos = real_photos;
	}

	/**
	 * The showcase list holds NewShowCase items, a different type from the single ShowCase kept by
	 * ForemanDetails.
	 */
	public void setShowcase(List<NewShowCase> showcase) {
		this.showcase = showcase;
	}

	public void setUser_comment(List<UserComment> user_comment) {
		this.user_comment = user_comment;
	}

	public BasicInfo getBasic_info() {
		return basic_info;
	}

	public ForemanCard getForeman_card() {
		return foreman_card;
	}

	public List<NeighborOrder> getNeighbor_order() {
		return neighbor_order;
	}

	public OrderShowcase getOrder_showcase() {
		return order_showcase;
	}

	public List<PhotoShow> getPhoto_show() {
		return photo_show;
	}

	public List<RealPhotos> getReal_photos() {
		return real_photos;
	}

	public List<NewShowCase> getShowcase() {
		return showcase;
	}

	public List<UserComment> getUser_comment() {
		return user_comment;
	}

}
