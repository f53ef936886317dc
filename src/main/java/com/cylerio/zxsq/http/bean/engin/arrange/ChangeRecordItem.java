package com.cylerio.zxsq.http.bean.engin.arrange;

/**
 * One schedule change record; wait_check "0" means nothing waits for the user.
 */
public class ChangeRecordItem {
    private String wait_check;

    public String getWait_check() {
        return wait_check;
    }

    public void setWait_check(String wait_check) {
        this.wait_check = wait_check;
    }
}
