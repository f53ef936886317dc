/*
 * Holds home page content: a top ad list, a list of right-side ads, a single left-side ad and a
 * list of HomeArticleAndEffact items, each passed through accessors unchanged.
 */
package com.cylerio.zxsq.http.bean.home;

import java.util.List;

/**
 * Unlike the other home beans, this class does not implement Serializable.
 */
public class HomePageInfo {

	// 首页焦点图（顶部广告）
	private List<HomePageAdv> ad;

	private List<HomePageAdv> middleRightAd;

	private HomePageAdv middleLeftAd;

	private List<HomeArticleAndEffact> content;

	public List<HomePageAdv> getAd() {
		return ad;
	}

	public void setAd(List<HomePageAdv> ad) {
		this.ad = ad;
	}

	public List<HomePageAdv> getMiddleRightAd() {
		return middleRightAd;
	}

	public void setMiddleRightAd(List<HomePageAdv> middleRightAd) {
		this.middleRightAd = middleRightAd;
	}

	public HomePageAdv getMiddleLeftAd() {
		return middleLeftAd;
	}

	public void setMiddleLeftAd(HomePageAdv middleLeftAd) {
		this.middleLeftAd = middleLeftAd;
	}

	public List<HomeArticleAndEffact> getContent() {
		return content;
	}

	public void setContent(List<HomeArticleAndEffact> content) {
		this.content = content;
	}

	/**
	 * Prints each list through its own toString, so output length grows with list size.
	 */
	@Override
	public String toString() {
		return "HomePageInfo [ad=" + ad + ", middleRightAd=" + middleRightAd
				+ ", middleLeftAd=" + middleLeftAd + ", content=" + content
				+ "]";
	}

}
