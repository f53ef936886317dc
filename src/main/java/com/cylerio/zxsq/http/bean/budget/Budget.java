package com.cylerio.zxsq.http.bean.budget;

import java.util.List;

/**
 * Budget of an order: the standard part, the upgrade part and the order facts around them.
 */
public class Budget {
    private String type;
    private String role;
    private String is_pay;
    private String house_type;
    private String package_id;
    private String package_name;
    private String goods_code;
    private String order_no;
    private String total_price;
    private String total_day;
    private String finance_amount;
    private String foreman_id;
    private String foreman_mobile;
    private List<String> img_list;
    private StandardBudget standard;
    private UpgradeBudget upgrade;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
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

    public String getTotal_day() {
        return total_day;
    }

    public void setTotal_day(String total_day) {
        this.total_day = total_day;
    }

    public String getFinance_amount() {
        return finance_amount;
    }

    public void setFinance_amount(String finance_amount) {
        this.finance_amount = finance_amount;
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

    public List<String> getImg_list() {
        return img_list;
    }

    public void setImg_list(List<String> img_list) {
        this.img_list = img_list;
    }

    public StandardBudget getStandard() {
        return standard;
    }

    public void setStandard(StandardBudget standard) {
        this.standard = standard;
    }

    public UpgradeBudget getUpgrade() {
        return upgrade;
    }

    public void setUpgrade(UpgradeBudget upgrade) {
        this.upgrade = upgrade;
    }
}
