package com.cylerio.api.bean.company;

/**
 * The answer of the company list request; its data is one CompanyListBean.
 */
public class CompanyListResult {

    public static class CompanyListBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
