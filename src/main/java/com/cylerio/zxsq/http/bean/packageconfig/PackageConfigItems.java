/*
 * Carries a list of PackageConfig entries together with share settings and module values that
 * apply to the whole list. The setters store references directly, so the list returned by getItems
 * is the same one passed to setItems, and changes to it are visible through this object. toString
 * reports every field for logging.
 */
package com.cylerio.zxsq.http.bean.packageconfig;

import java.util.List;

public class PackageConfigItems {

    /**
     * Null until set; callers that iterate it must check first.
     */
    private List<PackageConfig> items;
    private String share_url;
    private String share_title;
    private String new_finance_module;
    private String yeepay_module;
    private String work_stage_module;
    private String project_module;

    public List<PackageConfig> getItems() {
        return items;
    }

    public void setItems(List<PackageConfig> items) {
        this.items = items;
    }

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

    @Override
    public String toString() {
        // Strings are wrapped in single quotes, while items is printed through the list's own
        // toString; a null string shows as 'null' inside quotes and a null list as null without
        // them.
        return "PackageConfigItems{" +
                "items=" + items +
                ", share_url='" + share_url + '\'' +
                ", share_title='" + share_title + '\'' +
                ", new_finance_module='" + new_finance_module + '\'' +
                ", yeepay_module='" + yeepay_module + '\'' +
                ", work_stage_module='" + work_stage_module + '\'' +
                ", project_module='" + project_module + '\'' +
                '}';
    }
}
