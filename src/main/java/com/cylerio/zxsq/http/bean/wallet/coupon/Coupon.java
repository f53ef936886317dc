/*
 * Serializable coupon bean that keeps every value, including amounts, times and counts, as a
 * String. The one exception is the is_check boolean. A second group of fields serves the foreman
 * side: a search key, a sort value, a selection key, a text checked flag and group-buy counts.
 * Because it implements Serializable, a whole instance can be stored or passed where Java
 * serialization is used.
 */
package com.cylerio.zxsq.http.bean.wallet.coupon;

import java.io.Serializable;

public class Coupon implements Serializable {

	/**
	 * A fixed serialVersionUID lets compatible changes to the fields keep reading previously
	 * serialized coupons; changing this value makes old serialized data fail with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 3876829634732451188L;
	private String with_other;
	private String user_id;
	private String id;
	/**
	 * amount is text, so any sum or comparison of coupon values must parse it first, and it fails
	 * on empty or non-numeric content.
	 */
	private String amount;
	private String remak;
	private String promo_type;
	private String start_time;
	private String add_time;
	private String end_time;
	private String share_order_id;
	private String order_id;
	private String status;
	private String is_timeout;
	/**
	 * The only primitive field, so it starts as false rather than null. Its getter is named
	 * is_check() while its setter is setIs_check, which does not follow the usual getter and
	 * setter naming pattern.
	 */
	private boolean is_check;
	private String description;
	private String is_user;
	/*工长端字段*/
	private String ckey;//搜索字段
	private String sort;//排序
	/**
	 * Stored as text, so the "-1" "not chosen yet" marker has to be tested with equals before the
	 * key is sent anywhere.
	 */
	private String sparseArrayKey;// -1表示没选择过优惠券,不能传key
	/**
	 * This is separate from the boolean is_check: it holds "0" or "1" as text, and setting one
	 * does not update the other.
	 */
	private String isChecked;// 0没选 1选中
	/**
	 * order_number and use_number are both strings, so checking the occupied group-buy count
	 * against the standard needs both parsed to numbers first.
	 */
	private String order_number;//被占用的团购数量
	private String use_number;//团购标准

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getPromo_type() {
		return promo_type;
	}

	public void setPromo_type(String promo_type) {
		this.promo_type = promo_type;
	}

	public String getStart_time() {
		return start_time;
	}

	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}

	public String getAdd_time() {
		return add_time;
	}

	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}

	public String getEnd_time() {
		return end_time;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public String getRemak() {
		return remak;
	}

	public void setRemak(String remak) {
		this.remak = remak;
	}

	public String getShare_order_id() {
		return share_order_id;
	}

	public void setShare_order_id(String share_order_id) {
		this.share_order_id = share_order_id;
	}

	public String getOrder_id() {
		return order_id;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getIs_timeout() {
		return is_timeout;
	}

	public void setIs_timeout(String is_timeout) {
		this.is_timeout = is_timeout;
	}

	public boolean is_check() {
		return is_check;
	}

	public void setIs_check(boolean is_check) {
		this.is_check = is_check;
	}

	public String getWith_other() {
		return with_other;
	}

	public void setWith_other(String with_other) {
		this.with_other = with_other;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getSparseArrayKey() {
		return sparseArrayKey;
	}

	public void setSparseArrayKey(String sparseArrayKey) {
		this.sparseArrayKey = sparseArrayKey;
	}

	public String getIsChecked() {
		return isChecked;
	}

	public void setIsChecked(String isChecked) {
		this.isChecked = isChecked;
	}

	public String getSort() {
		return sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public String getCkey() {
		return ckey;
	}

	public void setCkey(String ckey) {
		this.ckey = ckey;
	}

	public String getIs_user() {
		return is_user;
	}

	public void setIs_user(String is_user) {
		this.is_user = is_user;
	}

	public String getUse_number() {
		return use_number;
	}

	public void setUse_number(String use_number) {
		this.use_number = use_number;
	}

	public String getOrder_number() {
		return order_number;
	}

	public void setOrder_number(String order_number) {
		this.order_number = order_number;
	}

}
