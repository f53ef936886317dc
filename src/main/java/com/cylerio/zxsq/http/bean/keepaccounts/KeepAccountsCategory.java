package com.cylerio.zxsq.http.bean.keepaccounts;

import java.util.List;

public class KeepAccountsCategory {

    public List<KeepAccountsCategory> items;
    private List<LabelBean> label;

    public List<KeepAccountsCategory> getItems() {
        return items;
    }

    public void setItems(List<KeepAccountsCategory> items) {
        this.items = items;
    }

    public List<LabelBean> getLabel() {
        return label;
    }

    public void setLabel(List<LabelBean> label) {
        this.label = label;
    }

    public static class LabelBean {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
