package com.cylerio.zxsq.http.bean.norder;

public class CustomerComplaintInfo {

    private String order_no;
    private String statu;
    private String housing_name;
    private String real_name;
    private String measurer_id;
    private String order_add_time;

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getStatu() {
        return statu;
    }

    public void setStatu(String statu) {
        this.statu = statu;
    }

    public String getHousing_name() {
        return housing_name;
    }

    public void setHousing_name(String housing_name) {
        this.housing_name = housing_name;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getMeasurer_id() {
        return measurer_id;
    }

    public void setMeasurer_id(String measurer_id) {
        this.measurer_id = measurer_id;
    }

    public String getOrder_add_time() {
        return order_add_time;
    }

    public void setOrder_add_time(String order_add_time) {
        this.order_add_time = order_add_time;
    }
}
