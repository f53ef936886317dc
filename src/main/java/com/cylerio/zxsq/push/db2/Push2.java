package com.cylerio.zxsq.push.db2;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * One stored event of the second upload queue (PushService2, database "push_db2"): data is the
 * event bean's JSON.
 */
@Entity
public class Push2 {

    @Id(autoincrement = true)
    private Long id;
    private String data;

    @Generated
    public Push2(Long id, String data) {
        this.id = id;
        this.data = data;
    }

    @Generated
    public Push2() {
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
