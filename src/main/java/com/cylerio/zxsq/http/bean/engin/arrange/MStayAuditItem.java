package com.cylerio.zxsq.http.bean.engin.arrange;

import java.util.List;

/**
 * Main material arrivals waiting for the user's check.
 */
public class MStayAuditItem {
    private List<MStayAudit> items;

    public List<MStayAudit> getItems() {
        return items;
    }

    public void setItems(List<MStayAudit> items) {
        this.items = items;
    }
}
