package com.cylerio.zxsq.http.bean.budget;

/**
 * Upgrade part of a Budget; count is the number of upgrade items.
 */
public class UpgradeBudget {
    private String title;
    private String count;
    private String amount;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
