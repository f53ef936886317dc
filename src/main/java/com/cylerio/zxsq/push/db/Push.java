package com.cylerio.zxsq.push.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * One stored event of the first upload queue (PushService, database "push_db"): data is the
 * event bean's JSON.
 */
@Entity
public class Push {

    @Id(autoincrement = true)
    private Long id;
    private String data;

    @Generated
    public Push(Long id, String data) {
        this.id = id;
        this.data = data;
    }

    @Generated
    public Push() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getData() {
        return this.data;
    }

    public void setData(String data) {
        this.data = data;
    }

}
