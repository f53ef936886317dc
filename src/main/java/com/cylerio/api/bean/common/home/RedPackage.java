package com.cylerio.api.bean.common.home;

/**
 * The red packet of the current user; is_rec is 1 once it has been received.
 */
public class RedPackage {
    private int is_rec;

    public int getIs_rec() {
        return is_rec;
    }

    public void setIs_rec(int is_rec) {
        this.is_rec = is_rec;
    }
}
