/*
 * Holds share settings and a set of module values as strings, with plain getters and setters and
 * no defaults, so unset values read as null. Its six fields have the same names as the non-list
 * fields of PackageConfigItems, but nothing here copies between the two.
 */
package com.cylerio.zxsq.http.bean.packageconfig;

public class BaseConfig {

    private String share_url;
    private String share_title;
    /**
     * Module values are opaque strings in this class; any meaning, such as on or off, is decided
     * by the code that reads them.
     */
    private String new_finance_module;
    private String yeepay_module;
    private String work_stage_module;
    private String project_module;

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getNew_finance_module() {
        return new_finance_module;
    }

    public void setNew_finance_module(String new_finance_module) {
        this.new_finance_module = new_finance_module;
    }

    public String getYeepay_module() {
        return yeepay_module;
    }

    public void setYeepay_module(String yeepay_module) {
        this.yeepay_module = yeepay_module;
    }

    public String getWork_stage_module() {
        return work_stage_module;
    }

    public void setWork_stage_module(String work_stage_module) {
        this.work_stage_module = work_stage_module;
    }

    public String getProject_module() {
        return project_module;
    }

    public void setProject_module(String project_module) {
        this.project_module = project_module;
    }

}
