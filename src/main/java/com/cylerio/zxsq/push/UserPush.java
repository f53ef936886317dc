package com.cylerio.zxsq.push;

/** An event that also carries the user's site and user id (all events but Active and ForceUpdate). */
public class UserPush extends BasePush {

    private int siteid;
    private int userid;

    public int getSiteid() {
        return siteid;
    }

    public void setSiteid(int siteid) {
        this.siteid = siteid;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }
}
