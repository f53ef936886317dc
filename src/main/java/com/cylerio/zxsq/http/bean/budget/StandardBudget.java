package com.cylerio.zxsq.http.bean.budget;

/**
 * Standard part of a Budget.
 */
public class StandardBudget {
    private String title;
    private String formula;
    private String amount;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFormula() {
        return formula;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
