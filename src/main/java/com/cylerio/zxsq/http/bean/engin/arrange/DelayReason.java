package com.cylerio.zxsq.http.bean.engin.arrange;

/**
 * One delay request. status "-1" or "1" is settled; liable "0" is the owner.
 */
public class DelayReason {
    private String status;
    private String days;
    private String liable;
    private String add_time;
    private String cause;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getLiable() {
        return liable;
    }

    public void setLiable(String liable) {
        this.liable = liable;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getCause() {
        return cause;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    /** The request's id, sent as "did" when it is accepted or rejected. */
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
