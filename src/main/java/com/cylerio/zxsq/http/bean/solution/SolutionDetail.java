/*
 * Holds the detail of one solution as a serializable bean: identifiers, housing and style data,
 * schedule dates, foreman figures, a list of stage entries, one nested SolutionComment and a list
 * of ForemanDetailOtherSiteInfo entries. Getters and setters store and return values unchanged,
 * except getGood_comment, which parses its text to a float. Field declarations are interleaved
 * with the accessors, which Java allows because members can be referenced before their textual
 * declaration. other_order starts as an empty list, while stage_list and comment_info start as
 * null. toString summarizes only a subset of the fields.
 */
package com.cylerio.zxsq.http.bean.solution;

import com.cylerio.common.utils.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SolutionDetail implements Serializable {
	/**
	 * Fixes the serialization version id. Nested members are written along with this object, so
	 * every object reachable through stage_list, comment_info and other_order must itself be
	 * serializable when it is written.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 工长ID
	 */
	private String foreman_id;
	
	/**
	 * These three accessor pairs appear before their fields: room_model and interval are declared
	 * further down. The order has no effect on behavior.
	 */
	public String getForeman_id() {
		return foreman_id;
	}
	public void setForeman_id(String foreman_id) {
		this.foreman_id = foreman_id;
	}
	/**
	 * No check limits the value to the letters named in the field's comment; any text that is set
	 * is returned as is.
	 */
	public String getRoom_model() {
		return room_model;
	}
	public void setRoom_model(String room_model) {
		this.room_model = room_model;
	}
	/**
	 * Returns the interval as raw text; no unit or parsing is applied here.
	 */
	public String getInterval() {
		return interval;
	}
	public void setInterval(String interval) {
		this.interval = interval;
	}
	/**
	 * 业主ID
	 */
	private String order_id;
	/**
	 * 楼盘ID
	 */
	private String housing_id;
	/**
	 * 楼盘名称
	 */
	private String housing_name;
	/**
	 * 户型ID
	 */
	private String house_type_id;
	/**
	 * 户型类型名称
	 */
	private String house_type_name;
	/**
	 * 风格值ID
	 */
	private String style_id;
	/**
	 * 风格名称
	 */
	private String style;
	/**
	 * 施工模式
	 */
	private String renovation_way;
	/**
	 * 预计总价格
	 */
	private String cost;
	/**
	 * 预计开工时间
	 */
	private String start_date;
	/**
	 * 预计竣工时间
	 */
	private String end_date;
	/**
	 * 工长姓名
	 */
	private String foreman_name;
	/**
	 * 经度
	 */
	private String lng;
	/**
	 * 纬度
	 */
	private String lat;
	/**
	 * 楼盘面积
	 */
	private String area;
	/**
	 * 楼盘居室
	 */
	private String room_number;

	/**
	 * 模型(A,B,C)
	 */
	private String room_model;

	/**
	 * 相邻日期间隔
	 */
	private String interval;

	/**
	 * 所处阶段
	 */
	private String stage_id;

	/**
	 * 所处节点
	 */
	private String node_id;
	/**
	 * 装修阶段施工
	 */
	private List<SolutionStageDetail> stage_list;
	/**
	 * 点评and验收and其他site范围
	 */
	private SolutionComment comment_info;
	/**
	 * 点评and验收and其他site范围哪个最大
	 */
	private String is_max;
	/**
	 * 点没点评标签
	 */
	private String is_visit;
	/**
	 * 总点评次数
	 */
	private String visit_num;
	/**
	 * 头像地址
	 */
	private String avatar_img;
	/**
	 * 有无验收报告
	 */
	private String is_report;
	/**
	 * 官方联系内容
	 */
	private String content_official;
	/**
	 * 官方联系按钮内容
	 */
	private String button_official;
	/**
	 * 工长工作时间
	 */
	private String work_age;
	/**
	 * 工长在建的订单数量
	 */
	private String ordering_num;
	/**
	 * 工长总共期数
	 */
	private String order_num;
	/**
	 * 该工长所有点评
	 */
	private String foreman_all_comment;
	/**
	 * 该工长总好评率
	 */
	private String good_comment;

	/**
	 * 对应业主所有site列表
	 */
	private List<ForemanDetailOtherSiteInfo> other_order = new ArrayList<ForemanDetailOtherSiteInfo>();

	/**
	 * Never null on a fresh instance, because the field starts as an empty ArrayList, so callers
	 * can iterate without a null check unless setOther_order was given null. The live list is
	 * returned, so adding to it changes this object.
	 */
	public List<ForemanDetailOtherSiteInfo> getOther_order() {
		return other_order;
	}

	/**
	 * Replaces the list reference outright and drops the initial empty list; passing null makes
	 * getOther_order return null.
	 */
	public void setOther_order(List<ForemanDetailOtherSiteInfo> other_order) {
		this.other_order = other_order;
	}

	/**
	 * Parses on every call. A value that TextUtils.isEmpty treats as empty gives 0f; otherwise
	 * Float.parseFloat is used, so "98.5" gives 98.5f. Text with a trailing percent sign or other
	 * non-numeric characters throws NumberFormatException, and an empty rate is indistinguishable
	 * from a real 0.
	 */
	public float getGood_comment() {
		return TextUtils.isEmpty(good_comment) ? 0f : Float
				.parseFloat(good_comment);
	}

	/**
	 * Stores raw text; the setter takes a String while the getter returns a float, so the value is
	 * only checked when it is read.
	 */
	public void setGood_comment(String good_comment) {
		this.good_comment = good_comment;
	}

	public String getOrder_num() {
		return order_num;
	}

	public void setOrder_num(String order_num) {
		this.order_num = order_num;
	}

	public String getForeman_all_comment() {
		return foreman_all_comment;
	}

	public void setForeman_all_comment(String foreman_all_comment) {
		this.foreman_all_comment = foreman_all_comment;
	}

	public String getOrdering_num() {
		return ordering_num;
	}

	public void setOrdering_num(String ordering_num) {
		this.ordering_num = ordering_num;
	}

	public String getWork_age() {
		return work_age;
	}

	public void setWork_age(String work_age) {
		this.work_age = work_age;
	}

	/**
	 * Reads node_name, which is declared just below; the late declaration is legal because
	 * instance fields are visible across the whole class body.
	 */
	public String getNode_name() {
		return node_name;
	}

	public void setNode_name(String node_name) {
		this.node_name = node_name;
	}

	/**
	 * 所处节点名称
	 */
	private String node_name;

	public String getIs_max() {
		return is_max;
	}

	/**
	 * Flag kept as text; no allowed values are enforced when it is set.
	 */
	public void setIs_max(String is_max) {
		this.is_max = is_max;
	}

	public void setIs_visit(String is_visit) {
		this.is_visit = is_visit;
	}

	public String getIs_visit() {
		return is_visit;
	}

	public void setVisit_num(String visit_num) {
		this.visit_num = visit_num;
	}

	public String getVisit_num() {
		return visit_num;
	}

	public void setAvatar_img(String avatar_img) {
		this.avatar_img = avatar_img;
	}

	public String getAvatar_img() {
		return avatar_img;
	}

	public String getIs_report() {
		return is_report;
	}

	public void setIs_report(String is_report) {
		this.is_report = is_report;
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

	public String getStage_id() {
		return stage_id;
	}

	public void setStage_id(String stage_id) {
		this.stage_id = stage_id;
	}

	public String getNode_id() {
		return node_id;
	}

	public void setNode_id(String node_id) {
		this.node_id = node_id;
	}

	public String getOrder_id() {
		return order_id;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public String getHousing_id() {
		return housing_id;
	}

	public void setHousing_id(String housing_id) {
		this.housing_id = housing_id;
	}

	public String getHouse_type_id() {
		return house_type_id;
	}

	public void setHouse_type_id(String house_type_id) {
		this.house_type_id = house_type_id;
	}

	public String getStyle_id() {
		return style_id;
	}

	public void setStyle_id(String style_id) {
		this.style_id = style_id;
	}

	public String getRenovation_way() {
		return renovation_way;
	}

	public void setRenovation_way(String renovation_way) {
		this.renovation_way = renovation_way;
	}

	public String getCost() {
		return cost;
	}

	public void setCost(String cost) {
		this.cost = cost;
	}

	public String getStart_date() {
		return start_date;
	}

	public void setStart_date(String start_date) {
		this.start_date = start_date;
	}

	public String getEnd_date() {
		return end_date;
	}

	public void setEnd_date(String end_date) {
		this.end_date = end_date;
	}

	public String getForeman_name() {
		return foreman_name;
	}

	public void setForeman_name(String foreman_name) {
		this.foreman_name = foreman_name;
	}

	public String getHousing_name() {
		return housing_name;
	}

	public void setHousing_name(String housing_name) {
		this.housing_name = housing_name;
	}

	/**
	 * Coordinates stay as text, so callers must parse lng and lat themselves before any numeric
	 * use.
	 */
	public String getLng() {
		return lng;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getRoom_number() {
		return room_number;
	}

	public void setRoom_number(String room_number) {
		this.room_number = room_number;
	}

	public String getHouse_type_name() {
		return house_type_name;
	}

	public void setHouse_type_name(String house_type_name) {
		this.house_type_name = house_type_name;
	}

	public String getStyle() {
		return style;
	}

	public void setStyle(String style) {
		this.style = style;
	}

	/**
	 * Returns null until setStage_list is called, unlike other_order, which starts empty.
	 */
	public List<SolutionStageDetail> getStage_list() {
		return stage_list;
	}

	public void setStage_list(List<SolutionStageDetail> stage_list) {
		this.stage_list = stage_list;
	}

	/**
	 * Returns null until set; the same SolutionComment instance is shared with whoever set it.
	 */
	public SolutionComment getComment_info() {
		return comment_info;
	}

	public void setComment_info(SolutionComment comment_info) {
		this.comment_info = comment_info;
	}

	/**
	 * Covers fields from foreman_id through stage_list and comment_info. It leaves out node_name,
	 * is_max, is_visit, visit_num, avatar_img, is_report, content_official, button_official,
	 * work_age, the order and comment counts, good_comment and other_order. stage_list prints
	 * through the list's toString and comment_info through SolutionComment.toString, and a null
	 * prints as "null".
	 */
	@Override
	public String toString() {
		return "SolutionDetail [foreman_id=" + foreman_id + ", order_id="
				+ order_id + ", housing_id=" + housing_id + ", housing_name="
				+ housing_name + ", house_type_id=" + house_type_id
				+ ", house_type_name=" + house_type_name + ", style_id="
				+ style_id + ", style=" + style + ", renovation_way="
				+ renovation_way + ", cost=" + cost + ", start_date="
				+ start_date + ", end_date=" + end_date + ", foreman_name="
				+ foreman_name + ", lng=" + lng + ", lat=" + lat + ", area="
				+ area + ", room_number=" + room_number + ", room_model="
				+ room_model + ", interval=" + interval + ", stage_id="
				+ stage_id + ", node_id=" + node_id + ", stage_list="
				+ stage_list + ", comment_info=" + comment_info + "]";
	}

}
