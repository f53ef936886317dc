package com.cylerio.zxsq.http.bean.engin.arrange;

import java.util.List;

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

    /** The stage the delay requests belong to, and the requests (ScheduleChangeRecordActivity). */
    private String node_name;
    private List<DelayReason> list;

    public String getNode_name() {
        return node_name;
    }

    public void setNode_name(String node_name) {
        this.node_name = node_name;
    }

    public List<DelayReason> getList() {
        return list;
    }

    public void setList(List<DelayReason> list) {
        this.list = list;
    }
}
