/*
 * Holds one quotation record as a plain serializable bean. Each private field has a getter and a
 * setter that store and return the value unchanged, except countdown, whose getter converts its
 * stored text to an int. Most values are kept as Strings even when they carry numbers or flags, so
 * callers compare or parse them themselves. The two QuotationAdapterItemInfo fields hold nested
 * results, and img_list holds a list of strings. All three are stored by reference, so changes
 * made through a returned object are seen by this bean.
 */
package com.cylerio.zxsq.http.bean.quotation;

import com.cylerio.common.utils.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without declaring serialVersionUID, so the JVM derives one from the
 * class shape. Adding or removing members can change that id, and instances serialized before the
 * change may then fail to deserialize.
 */
public class QuotationInfo implements Serializable{

	/**
	 * 报价下次的失效时间
	 */
	private String countdown;
	/**
	 * 装修基金
	 */
	private String decoration_fund;
	/**
	 * 经理头像地址
	 */
	private String avatar_img;
	/**
	 * 报价单类型 1：流水报价单  2：最终报价单
	 */
	private String type;
	/**
	 * 标识是否已支付宝支付：0-未支付，1-已支付
	 */
	private String is_pay;
	/**
	 * 房型(1:新房,2:二手房,3:旧房)
	 */
	private String house_type;
	/**
	 * 套餐ID
	 */
	private String package_id;
	/**
	 * 套餐标题
	 */
	private String package_name;
	/**
	 * 套餐code
	 */
	private String goods_code;
	/**
	 * 订单编号
	 */
	private String order_no;
	/**
	 * 总金额
	 */
	private String total_price;
	/**
	 * 标准装结果
	 */
	private QuotationAdapterItemInfo standard;
	/**
	 * 升级装结果
	 */
	private QuotationAdapterItemInfo upgrade;
	/**
	 * 施工天数
	 */
	private String total_day;
	/**
	 * 项目经理id 
	 */
	private String foreman_id; 
	/**
	 * 项目经理电话 
	 */
	private String foreman_mobile;
	/**
	 * 项目经理姓名
	 */
	private String foreman_name;
	/**
	 * 可融资金额
	 */
	private String finance_amount;
	/**
	 * 满足条件的开工后天数
	 */
	private String open_day;
	/**
	 * 封面图片链接
	 */
	private List<String> img_list;
	/**
	 * 是否管理员
	 */
	private String role;
	
	/**
	 * Converts the stored text on every call rather than caching it. A value that
	 * TextUtils.isEmpty treats as empty yields 0; anything else goes through Integer.parseInt, so
	 * "90" gives 90. Text that is not a plain decimal int, such as "1.5" or " 90", makes parseInt
	 * throw NumberFormatException to the caller.
	 */
	public int getCountdown() {
		if(TextUtils.isEmpty(countdown)){
			return 0;
		}
		return Integer.parseInt(countdown);
	}
	/**
	 * Accepts raw text without validation, so a bad value only surfaces later, when getCountdown
	 * parses it.
	 */
	public void setCountdown(String countdown) {
		this.countdown = countdown;
	}
	public String getDecoration_fund() {
		return decoration_fund;
	}
	public void setDecoration_fund(String decoration_fund) {
		this.decoration_fund = decoration_fund;
	}
	public String getAvatar_img() {
		return avatar_img;
	}
	public void setAvatar_img(String avatar_img) {
		this.avatar_img = avatar_img;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getIs_pay() {
		return is_pay;
	}
	public void setIs_pay(String is_pay) {
		this.is_pay = is_pay;
	}
	public String getHouse_type() {
		return house_type;
	}
	public void setHouse_type(String house_type) {
		this.house_type = house_type;
	}
	public String getPackage_id() {
		return package_id;
	}
	public void setPackage_id(String package_id) {
		this.package_id = package_id;
	}
	public String getPackage_name() {
		return package_name;
	}
	public void setPackage_name(String package_name) {
		this.package_name = package_name;
	}
	public String getGoods_code() {
		return goods_code;
	}
	public void setGoods_code(String goods_code) {
		this.goods_code = goods_code;
	}
	public String getOrder_no() {
		return order_no;
	}
	public void setOrder_no(String order_no) {
		this.order_no = order_no;
	}
	public String getTotal_price() {
		return total_price;
	}
	public void setTotal_price(String total_price) {
		this.total_price = total_price;
	}
	/**
	 * Returns the nested object itself, or null if none was set; upgrade behaves the same way.
	 */
	public QuotationAdapterItemInfo getStandard() {
		return standard;
	}
	public void setStandard(QuotationAdapterItemInfo standard) {
		this.standard = standard;
	}
	public QuotationAdapterItemInfo getUpgrade() {
		return upgrade;
	}
	public void setUpgrade(QuotationAdapterItemInfo upgrade) {
		this.upgrade = upgrade;
	}
	public String getTotal_day() {
		return total_day;
	}
	public void setTotal_day(String total_day) {
		this.total_day = total_day;
	}
	public String getForeman_id() {
		return foreman_id;
	}
	public void setForeman_id(String foreman_id) {
		this.foreman_id = foreman_id;
	}
	public String getForeman_mobile() {
		return foreman_mobile;
	}
	public void setForeman_mobile(String foreman_mobile) {
		this.foreman_mobile = foreman_mobile;
	}
	public String getForeman_name() {
		return foreman_name;
	}
	public void setForeman_name(String foreman_name) {
		this.foreman_name = foreman_name;
	}
	public String getFinance_amount() {
		return finance_amount;
	}
	public void setFinance_amount(String finance_amount) {
		this.finance_amount = finance_amount;
	}
	public String getOpen_day() {
		return open_day;
	}
	public void setOpen_day(String open_day) {
		this.open_day = open_day;
	}
	/**
	 * Returns the stored list itself, not a copy, or null if setImg_list was never called.
	 */
	public List<String> getImg_list() {
		return img_list;
	}
	public void setImg_list(List<String> img_list) {
		this.img_list = img_list;
	}
	public String getRole() {
		return role;
	}
	public void setRole(String role) {
		this.role = role;
	}
	
}
