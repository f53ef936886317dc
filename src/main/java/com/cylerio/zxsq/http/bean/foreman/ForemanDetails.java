/*
 * Holds one foreman's detail data as plain String fields plus a few nested objects: a first
 * ShowCase, a first Comm, a list of NeighborList entries and a PackageProduct. The data goes in
 * through setters and comes back out through getters. Every accessor passes its field through
 * unchanged except getBargain_price, which substitutes "0" for an empty value. The class is
 * Serializable with a fixed serialVersionUID, and toString prints most but not all fields.
 */
package com.cylerio.zxsq.http.bean.foreman;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.http.bean.solution.PackageProduct;

import java.io.Serializable;
import java.util.List;

public class ForemanDetails implements Serializable {

	/**
	 * Fixed so that serialized instances keep matching this class across field edits; changing the
	 * number makes Java reject previously serialized data with InvalidClassException.
	 */
	private static final long serialVersionUID = 310160851878955808L;

	/**
	 * Returns the stored value untouched, which is null until setIs_collect has run; nothing
	 * limits it to particular flag strings.
	 */
	public String getIs_collect() {
		return is_collect;
	}

	public void setIs_collect(String is_collect) {
		this.is_collect = is_collect;
	}

	public String getContent_official() {
		return content_official;
	}

	public void setContent_official(String content_official) {
		this.content_official = content_official;
	}

	public String getButton_official() {
		return button_official;
	}

	public void setButton_official(String button_official) {
		this.button_official = button_official;
	}

	/**
	 * Returns the literal "0" whenever TextUtils.isEmpty reports the stored value empty, otherwise
	 * the stored text; for example a stored "" reads back as "0" and "120" reads back as "120".
	 * setBargain_price keeps whatever it receives, so the raw field and this getter can differ.
	 */
	public String getBargain_price() {
		return TextUtils.isEmpty(bargain_price) ? "0" : bargain_price;
	}

	public void setBargain_price(String bargain_price) {
		this.bargain_price = bargain_price;
	}

	/**
	 * 工长id
	 */
	private String foreman_id;

	/**
	 * 工长姓名
	 */
	private String real_name;

	/**
	 * 大头像
	 */
	private String avatar_img;

	/**
	 * 工长简介
	 */
	private String id_card;

	/**
	 * 入业日期
	 */
	private String start_foreman;

	/**
	 * Kept as received, separate from start_foreman; nothing in this class derives one from the
	 * other.
	 */
	private String work_age;

	/**
	 * 用户点评
	 */
	private String comment_num;

	/**
	 * 成功案例
	 */
	private String case_num;

	/**
	 * 行业经验
	 */
	private String experience;

	/**
	 * 等级名
	 */
	private String rank_level;

	/**
	 * 工长总数
	 */
	private String foreman_count;

	/**
	 * 工地名称
	 */
	private String site_name;

	/**
	 * 第几的工长
	 */
	private String num;

	/**
	 * 本月已经接的个数
	 */
	private String neighbor;

	/**
	 * Stored as text with no parsing or range check here, so any numeric use needs conversion by
	 * the caller.
	 */
	private String score;

	/**
	 * 是否最高
	 */
	private String is_max;

	/**
	 * 默认第一个案例
	 */
	private ShowCase showcase;

	/**
	 * 案例共计多少个
	 */
	private String showcase_count;

	/**
	 * 评论默认第一个
	 */
	private Comm comm;

	/**
	 * 评论共计多少个
	 */
	private String comm_count;

	/**
	 * 近邻的交易
	 */
	private List<NeighborList> neighborList;

	/**
	 * 包含产品
	 */
	private PackageProduct packageProduct;

	/**
	 * 是否收藏
	 */
	private String is_collect;

	/**
	 * content_official and button_official are carried only through their accessors and are not
	 * printed by toString.
	 */
	private String content_official;

	private String button_official;

	/**
	 * 工长优惠
	 */
	private String bargain_price;

	/**
	 * 近邻另外的单数量
	 */
	private String page_count;

	public String getForeman_id() {
		return foreman_id;
	}

	public void setForeman_id(String foreman_id) {
		this.foreman_id = foreman_id;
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

	public String getId_card() {
		return id_card;
	}

	public void setId_card(String id_card) {
		this.id_card = id_card;
	}

	public String getStart_foreman() {
		return start_foreman;
	}

	public void setStart_foreman(String start_foreman) {
		this.start_foreman = start_foreman;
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

	public String getCase_num() {
		return case_num;
	}

	public void setCase_num(String case_num) {
		this.case_num = case_num;
	}

	public String getExperience() {
		return experience;
	}

	public void setExperience(String experience) {
		this.experience = experience;
	}

	public String getRank_level() {
		return rank_level;
	}

	public void setRank_level(String rank_level) {
		this.rank_level = rank_level;
	}

	public String getForeman_count() {
		return foreman_count;
	}

	public void setForeman_count(String foreman_count) {
		this.foreman_count = foreman_count;
	}

	public String getSite_name() {
		return site_name;
	}

	public void setSite_name(String site_name) {
		this.site_name = site_name;
	}

	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public String getNeighbor() {
		return neighbor;
	}

	public void setNeighbor(String neighbor) {
		this.neighbor = neighbor;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getIs_max() {
		return is_max;
	}

	public void setIs_max(String is_max) {
		this.is_max = is_max;
	}

	public ShowCase getShowcase() {
		return showcase;
	}

	public void setShowcase(ShowCase showcase) {
		this.showcase = showcase;
	}

	public String getShowcase_count() {
		return showcase_count;
	}

	public void setShowcase_count(String showcase_count) {
		this.showcase_count = showcase_count;
	}

	public Comm getComm() {
		return comm;
	}

	public void setComm(Comm comm) {
		this.comm = comm;
	}

	public String getComm_count() {
		return comm_count;
	}

	public void setComm_count(String comm_count) {
		this.comm_count = comm_count;
	}

	/**
	 * Returns the same list object that was set, not a copy, so changes made through it are seen
	 * by this bean.
	 */
	public List<NeighborList> getNeighborList() {
		return neighborList;
	}

	public void setNeighborList(List<NeighborList> neighborList) {
		this.neighborList = neighborList;
	}

	public PackageProduct getPackageProduct() {
		return packageProduct;
	}

	public void setPackageProduct(PackageProduct packageProduct) {
		this.packageProduct = packageProduct;
	}

	/**
	 * Exposes the fixed serialization constant as a static method; it returns the same number as
	 * the field.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getPage_count() {
		return page_count;
	}

	public void setPage_count(String page_count) {
		this.page_count = page_count;
	}

	/**
	 * Lists the fields from foreman_id through packageProduct; is_collect, content_official,
	 * button_official, bargain_price and page_count do not appear, and nested objects print
	 * through their own toString.
	 */
	@Override
	public String toString() {
		return "ForemanDetails [foreman_id=" + foreman_id + ", real_name="
				+ real_name + ", avatar_img=" + avatar_img + ", id_card="
				+ id_card + ", start_foreman=" + start_foreman + ", work_age="
				+ work_age + ", comment_num=" + comment_num + ", case_num="
				+ case_num + ", experience=" + experience + ", rank_level="
				+ rank_level + ", foreman_count=" + foreman_count
				+ ", site_name=" + site_name + ", num=" + num + ", neighbor="
				+ neighbor + ", score=" + score + ", is_max=" + is_max
				+ ", showcase=" + showcase + ", showcase_count="
				+ showcase_count + ", comm=" + comm + ", comm_count="
				+ comm_count + ", neighborList=" + neighborList
				+ ", packageProduct=" + packageProduct + "]";
	}

}
