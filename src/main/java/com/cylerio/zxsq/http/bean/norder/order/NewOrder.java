package com.cylerio.zxsq.http.bean.norder.order;

import java.util.List;

public class NewOrder {

    private String foreman_id;
    private String foreman_mobile;
    private String foreman_name;
    private List<Quot> quot;
    private String house_name;
    private String house_area;
    private String bz_sub_total;
    private String sj_sub_total;
    private String total_price;
    private String evaluate_price;
    private String intro;
    private String count_day;
    private String predict_house_time;
    private String measuring_time;
    private String predict_measuring_time;
    private StatusNameBean status_name;
    private String decorate_type_msg;
    private String role;
    private String is_newprocess;
    private String decorate_type;
    private String status;
    private String is_report;
    private String type;
    private String house_type;
    private String text;
    private String is_pq_update;
    private String is_delay_wait_check;
    private String is_ad;
    private String is_send_dc;
    private String is_send_pq;
    private String is_stage;
    private String node_id;
    private String order_id;
    private String new_houser_text;
    private List<Trace> trace;
    private String pay_status;
    private String pay_amount;
    private String please_pay_deposit;
    private String pay_deposit_success;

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

    public List<Quot> getQuot() {
        return quot;
    }

    public void setQuot(List<Quot> quot) {
        this.quot = quot;
    }

    public String getHouse_name() {
        return house_name;
    }

    public void setHouse_name(String house_name) {
        this.house_name = house_name;
    }

    public String getHouse_area() {
        return house_area;
    }

    public void setHouse_area(String house_area) {
        this.house_area = house_area;
    }

    public String getBz_sub_total() {
        return bz_sub_total;
    }

    public void setBz_sub_total(String bz_sub_total) {
        this.bz_sub_total = bz_sub_total;
    }

    public String getSj_sub_total() {
        return sj_sub_total;
    }

    public void setSj_sub_total(String sj_sub_total) {
        this.sj_sub_total = sj_sub_total;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getEvaluate_price() {
        return evaluate_price;
    }

    public void setEvaluate_price(String evaluate_price) {
        this.evaluate_price = evaluate_price;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getCount_day() {
        return count_day;
    }

    public void setCount_day(String count_day) {
        this.count_day = count_day;
    }

    public String getPredict_house_time() {
        return predict_house_time;
    }

    public void setPredict_house_time(String predict_house_time) {
        this.predict_house_time = predict_house_time;
    }

    public String getMeasuring_time() {
        return measuring_time;
    }

    public void setMeasuring_time(String measuring_time) {
        this.measuring_time = measuring_time;
    }

    public String getPredict_measuring_time() {
        return predict_measuring_time;
    }

    public void setPredict_measuring_time(String predict_measuring_time) {
        this.predict_measuring_time = predict_measuring_time;
    }

    public StatusNameBean getStatus_name() {
        return status_name;
    }

    public void setStatus_name(StatusNameBean status_name) {
        this.status_name = status_name;
    }

    public String getDecorate_type_msg() {
        return decorate_type_msg;
    }

    public void setDecorate_type_msg(String decorate_type_msg) {
        this.decorate_type_msg = decorate_type_msg;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getIs_newprocess() {
        return is_newprocess;
    }

    public void setIs_newprocess(String is_newprocess) {
        this.is_newprocess = is_newprocess;
    }

    public String getDecorate_type() {
        return decorate_type;
    }

    public void setDecorate_type(String decorate_type) {
        this.decorate_type = decorate_type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIs_report() {
        return is_report;
    }

    public void setIs_report(String is_report) {
        this.is_report = is_report;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHouse_type() {
        return house_type;
    }

    public void setHouse_type(String house_type) {
        this.house_type = house_type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getIs_pq_update() {
        return is_pq_update;
    }

    public void setIs_pq_update(String is_pq_update) {
        this.is_pq_update = is_pq_update;
    }

    public String getIs_delay_wait_check() {
        return is_delay_wait_check;
    }

    public void setIs_delay_wait_check(String is_delay_wait_check) {
        this.is_delay_wait_check = is_delay_wait_check;
    }

    public String getIs_ad() {
        return is_ad;
    }

    public void setIs_ad(String is_ad) {
        this.is_ad = is_ad;
    }

    public String getIs_send_dc() {
        return is_send_dc;
    }

    public void setIs_send_dc(String is_send_dc) {
        this.is_send_dc = is_send_dc;
    }

    public String getIs_send_pq() {
        return is_send_pq;
    }

    public void setIs_send_pq(String is_send_pq) {
        this.is_send_pq = is_send_pq;
    }

    public String getIs_stage() {
        return is_stage;
    }

    public void setIs_stage(String is_stage) {
        this.is_stage = is_stage;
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

    public String getNew_houser_text() {
        return new_houser_text;
    }

    public void setNew_houser_text(String new_houser_text) {
        this.new_houser_text = new_houser_text;
    }

    public List<Trace> getTrace() {
        return trace;
    }

    public void setTrace(List<Trace> trace) {
        this.trace = trace;
    }

    public String getPay_status() {
        return pay_status;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public void setPay_amount(String pay_amount) {
        this.pay_amount = pay_amount;
    }

    public String getPlease_pay_deposit() {
        return please_pay_deposit;
    }

    public void setPlease_pay_deposit(String please_pay_deposit) {
        this.please_pay_deposit = please_pay_deposit;
    }

    public String getPay_deposit_success() {
        return pay_deposit_success;
    }

    public void setPay_deposit_success(String pay_deposit_success) {
        this.pay_deposit_success = pay_deposit_success;
    }

    public static class StatusNameBean {

        private String master;
        private List<String> sub;
        private String left_text;

        public String getMaster() {
            return master;
        }

        public void setMaster(String master) {
            this.master = master;
        }

        public List<String> getSub() {
            return sub;
        }

        public void setSub(List<String> sub) {
            this.sub = sub;
        }

        public String getLeft_text() {
            return left_text;
        }

        public void setLeft_text(String left_text) {
            this.left_text = left_text;
        }
    }
}
