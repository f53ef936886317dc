package com.cylerio.zxsq.http.bean.keepaccounts;

import java.util.List;

public class KeepAccountChartRecord {

    private List<DataAllBean> data;
    private String sum;

    public List<DataAllBean> getData() {
        return data;
    }

    public void setData(List<DataAllBean> data) {
        this.data = data;
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public static class DataAllBean {

        private String c_name;
        private double percent;
        private String few;
        private String sum;
        private List<DataChildBean> data;

        public String getC_name() {
            return c_name;
        }

        public void setC_name(String c_name) {
            this.c_name = c_name;
        }

        public double getPercent() {
            return percent;
        }

        public void setPercent(double percent) {
            this.percent = percent;
        }

        public String getFew() {
            return few;
        }

        public void setFew(String few) {
            this.few = few;
        }

        public String getSum() {
            return sum;
        }

        public void setSum(String sum) {
            this.sum = sum;
        }

        public List<DataChildBean> getData() {
            return data;
        }

        public void setData(List<DataChildBean> data) {
            this.data = data;
        }

        public static class DataChildBean {

            private String label_name;
            private String money;

            public String getLabel_name() {
                return label_name;
            }

            public void setLabel_name(String label_name) {
                this.label_name = label_name;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }
        }
    }
}
