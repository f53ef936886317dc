package com.cylerio.zxsq.http.bean.evaluation;

/**
 * One evaluation option, or the prompt texts of the last option group.
 */
public class EvaluationOption {
    private String reason_id;
    private String display;
    private String tips;
    private String button_left;
    private String button_right;

    public String getReason_id() {
        return reason_id;
    }

    public void setReason_id(String reason_id) {
        this.reason_id = reason_id;
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getButton_left() {
        return button_left;
    }

    public void setButton_left(String button_left) {
        this.button_left = button_left;
    }

    public String getButton_right() {
        return button_right;
    }

    public void setButton_right(String button_right) {
        this.button_right = button_right;
    }
}
