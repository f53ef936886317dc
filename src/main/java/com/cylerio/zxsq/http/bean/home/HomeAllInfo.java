/*
 * Holds the home screen payload: four int settings and six lists. One list holds HomeAd, one
 * HomeHeaderEntrance, one HomeMiddleEntrance and three hold HomeImg. Accessors store and return
 * values unchanged, so an unset int reads 0 and an unset list reads null.
 */
package com.cylerio.zxsq.http.bean.home;

import java.io.Serializable;
import java.util.List;

public class HomeAllInfo implements Serializable {

	/**
	 * These four ints default to 0 when never set, so a caller cannot tell an absent value from an
	 * explicit 0.
	 */
	private int add_order_layout;
	
	private int ordering;
	
	private int layout;
	
	private int nearby;
	
	// 首页焦点图
	private List<HomeAd> jiaodiantu;
	
	// 精选分类entrance
	private List<HomeHeaderEntrance> jingxuanfenlei;
	
	// 装修套餐entrance
	private List<HomeMiddleEntrance> zhuangxiutaocan;
	
	// 为你推荐
	private List<HomeImg> weinituijian;
	
	// 今日最新
	private List<HomeImg> jinrizuixin;
	
	//推荐工具
	private List<HomeImg> tuijiangongju;

	public int getAdd_order_layout() {
		return add_order_layout;
	}

	public void setAdd_order_layout(int add_order_layout) {
		this.add_order_layout = add_order_layout;
	}

	public int getOrdering() {
		return ordering;
	}

	public void setOrdering(int ordering) {
		this.ordering = ordering;
	}

	public int getLayout() {
		return layout;
	}

	public void setLayout(int layout) {
		this.layout = layout;
	}

	public int getNearby() {
		return nearby;
	}

	public void setNearby(int nearby) {
		this.nearby = nearby;
	}

	/**
	 * The list reference is returned as stored; callers should check for null before iterating.
	 */
	public List<HomeAd> getJiaodiantu() {
		return jiaodiantu;
	}

	public void setJiaodiantu(List<HomeAd> jiaodiantu) {
		this.jiaodiantu = jiaodiantu;
	}

	public List<HomeHeaderEntrance> getJingxuanfenlei() {
		return jingxuanfenlei;
	}

	public void setJingxuanfenlei(
			List<HomeHeaderEntrance> jingxuanfenlei) {
		this.jingxuanfenlei = jingxuanfenlei;
	}

	public List<HomeMiddleEntrance> getZhuangxiutaocan() {
		return zhuangxiutaocan;
	}

	public void setZhuangxiutaocan(
			List<HomeMiddleEntrance> zhuangxiutaocan) {
		this.zhuangxiutaocan = zhuangxiutaocan;
	}

	/**
	 * weinituijian, jinrizuixin and tuijiangongju share the HomeImg type, so code written for one
	 * of these lists accepts the others.
	 */
	public List<HomeImg> getWeinituijian() {
		return weinituijian;
	}

	public void setWeinituijian(List<HomeImg> weinituijian) {
		this.weinituijian = weinituijian;
	}

	public List<HomeImg> getJinrizuixin() {
		return jinrizuixin;
	}

	public void setJinrizuixin(List<HomeImg> jinrizuixin) {
		this.jinrizuixin = jinrizuixin;
	}

	public List<HomeImg> getTuijiangongju() {
		return tuijiangongju;
	}

	public void setTuijiangongju(List<HomeImg> tuijiangongju) {
		this.tuijiangongju = tuijiangongju;
	}
	
}
