/*
 * Mutable string-only bean for a user sign-up or clue record. Some fields are filled in before a
 * request (category, channel, mobile, extra data, target id, times, send-message flag) and others
 * carry values the server returns (id, operation type, send result). The getters and setters are
 * plain pass-throughs with no shared state and no required call order.
 */
package com.cylerio.zxsq.http.bean.user;

public class UpLoginInfo {

	private String cate; // 1个人预约工长 2中介拿现金推荐工长 3中介拿委托单推荐工长 4工长介绍师傅
	private String channel;// 来源渠道，商城自动获取radio
	private String clue_id;
	private String mobile; // 用户注册手机号
	private String extdata;// 额外数据 优惠券编号
	private String target_id; // 关联id 装修介绍编号或中介ID（首页推荐必填）
	private String add_time; // 操作时间 0点
	private String sendmsg; // 操作类型 1发短信 2 不发
	private String update_time;// 最后修改时间 时间戳
	private String valid_time;// 有效时间 0点
	private String id; // 返回值：编号
	private String operat;// 返回值：操作类型radio
	private String upsend; // 返回值：是否发短信
	private String code;
	private String role;// 身份

	/**
	 * The accessors below only read and write their field; none of them validates, trims or
	 * converts, so null and empty values pass through unchanged.
	 */
	public String getClue_id() {
		return clue_id;
	}

	public void setClue_id(String clue_id) {
		this.clue_id = clue_id;
	}

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public String getRole() {
		return role;
	}

	public void setRole(String role) {
		this.role = role;
	}

	/**
	 * cate is a String, so the codes 1 to 4 listed on the field have to be compared as text, for
	 * example "2".equals(getCate()), not as numbers.
	 */
	public String getCate() {
		return cate;
	}

	public void setCate(String cate) {
		this.cate = cate;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getExtdata() {
		return extdata;
	}

	public void setExtdata(String extdata) {
		this.extdata = extdata;
	}

	public String getTarget_id() {
		return target_id;
	}

	public void setTarget_id(String target_id) {
		this.target_id = target_id;
	}

	public String getAdd_time() {
		return add_time;
	}

	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}

	/**
	 * sendmsg holds "1" or "2" as text, just as cate does, so a caller that branches on it must
	 * compare strings.
	 */
	public String getSendmsg() {
		return sendmsg;
	}

	public void setSendmsg(String sendmsg) {
		this.sendmsg = sendmsg;
	}

	public String getUpdate_time() {
		return update_time;
	}

	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}

	public String getValid_time() {
		return valid_time;
	}

	public void setValid_time(String valid_time) {
		this.valid_time = valid_time;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getOperat() {
		return operat;
	}

	public void setOperat(String operat) {
		this.operat = operat;
	}

	public String getUpsend() {
		return upsend;
	}

	public void setUpsend(String upsend) {
		this.upsend = upsend;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
