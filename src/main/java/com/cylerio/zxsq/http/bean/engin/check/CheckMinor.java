/*
 * Mutable holder for one node of a check schedule: ids, names, status text and color, planned and
 * actual start and end strings, a day count, a Status object and a list of StageCheckDes entries.
 * Every field has a plain getter and setter pair, and nothing is validated or converted on the way
 * in or out. Dates, days and sort_num are all kept as strings, so any ordering, date arithmetic or
 * counting has to parse them at the call site. toString joins the fields into one line for
 * logging.
 */
package com.cylerio.zxsq.http.bean.engin.check;

import java.util.List;

/**
 * 小节点
 */
public class CheckMinor {
    private String check_cost;//节点成本
    /**
     * Kept as text; if nodes are sorted by comparing these strings directly, "10" sorts before
     * "9", so parse to a number first.
     */
    private String sort_num;//序号
    private String node_id;//节点id
    private String node_name;//节点名称
    private String check_name;//节点描述
    private String sname;//节点状态描述
    private String color;//节点颜色
    private String now_status;//当前执行人
    /**
     * A string, not a number; parse it before any arithmetic, and expect null if it was never set.
     */
    private String days;//天数
    /**
     * Null until setStatus is called; toString prints it through the Status object's own toString.
     */
    private Status status;//状态
    private String end_real;//结束时间
    private String start_real;//开始时间
    private String end;//预计结束
    private String start;//预计开始
    private String stage_status;//节点状态
    /**
     * Null until setList is called; getList returns this same list reference, so a caller adding
     * or removing entries changes this node's stages.
     */
    private List<StageCheckDes> list;//包含的阶段详情
    private String main_status;//是否是基础阶段

    public String getCheck_cost() {
        return check_cost;
    }

    public void setCheck_cost(String check_cost) {
        this.check_cost = check_cost;
    }

    public String getSort_num() {
        return sort_num;
    }

    public void setSort_num(String sort_num) {
        this.sort_num = sort_num;
    }

    public String getNode_id() {
        return node_id;
    }

    public void setNode_id(String node_id) {
        this.node_id = node_id;
    }

    public String getNode_name() {
        return node_name;
    }

    public void setNode_name(String node_name) {
        this.node_name = node_name;
    }

    public String getCheck_name() {
        return check_name;
    }

    public void setCheck_name(String check_name) {
        this.check_name = check_name;
    }

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getNow_status() {
        return now_status;
    }

    public void setNow_status(String now_status) {
        this.now_status = now_status;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public String getEnd_real() {
        return end_real;
    }

    public void setEnd_real(String end_real) {
        this.end_real = end_real;
    }

    public String getStart_real() {
        return start_real;
    }

    public void setStart_real(String start_real) {
        this.start_real = start_real;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getStage_status() {
        return stage_status;
    }

    public void setStage_status(String stage_status) {
        this.stage_status = stage_status;
    }

    public List<StageCheckDes> getList() {
        return list;
    }

    public void setList(List<StageCheckDes> list) {
        this.list = list;
    }

    public String getMain_status() {
        return main_status;
    }

    public void setMain_status(String main_status) {
        this.main_status = main_status;
    }

    @Override
    public String toString() {
        // Covers every field except check_cost, with list moved to the end; null fields print as
        // the word null, and the list prints through its elements' toString.
        return "CheckMinor{" +
                "sort_num='" + sort_num + '\'' +
                ", node_id='" + node_id + '\'' +
                ", node_name='" + node_name + '\'' +
                ", check_name='" + check_name + '\'' +
                ", sname='" + sname + '\'' +
                ", color='" + color + '\'' +
                ", now_status='" + now_status + '\'' +
                ", days='" + days + '\'' +
                ", status=" + status +
                ", end_real='" + end_real + '\'' +
                ", start_real='" + start_real + '\'' +
                ", end='" + end + '\'' +
                ", start='" + start + '\'' +
                ", stage_status='" + stage_status + '\'' +
                ", main_status='" + main_status + '\'' +
                ", list=" + list +
                '}';
    }
}
