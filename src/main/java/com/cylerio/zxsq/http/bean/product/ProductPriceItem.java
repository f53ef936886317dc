/*
 * Holds the price block of a product view: names, the shown, current and market prices, quality
 * tags, head icon list and order count. ProductDetailsInfo.getProductPrice fills all eight fields
 * from its own values, so any field added here stays null unless that method is updated too.
 */
package com.cylerio.zxsq.http.bean.product;

import java.io.Serializable;
import java.util.List;

public class ProductPriceItem implements Serializable {
	private String show_price;
	private String product_goods_name;
	private String goods_name;
	/**
	 * Prices are stored as strings and never compared or parsed here, so show_price, price and
	 * market_price can hold values that disagree without anything in this class reacting.
	 */
	private String price;
	private List<QualityTag> quality_tags;// 包{lable:名称}
	private String market_price;
	private List<String> head_icons;// 头像
	private String dated_user_nbr;// 订单数

	public String getProduct_goods_name() {
		return product_goods_name;
	}

	public void setProduct_goods_name(String product_goods_name) {
		this.product_goods_name = product_goods_name;
	}

	public String getShow_price() {
		return show_price;
	}

	public void setShow_price(String show_price) {
		this.show_price = show_price;
	}

	public String getGoods_name() {
		return goods_name;
	}

	public void setGoods_name(String goods_name) {
		this.goods_name = goods_name;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public List<QualityTag> getQuality_tags() {
		return quality_tags;
	}

	public void setQuality_tags(List<QualityTag> quality_tags) {
		this.quality_tags = quality_tags;
	}

	public String getMarket_price() {
		return market_price;
	}

	public void setMarket_price(String market_price) {
		this.market_price = market_price;
	}

	public List<String> getHead_icons() {
		return head_icons;
	}

	public void setHead_icons(List<String> head_icons) {
		this.head_icons = head_icons;
	}

	public String getDated_user_nbr() {
		return dated_user_nbr;
	}

	public void setDated_user_nbr(String dated_user_nbr) {
		this.dated_user_nbr = dated_user_nbr;
	}

}
