package com.cylerio.zxsq.http.bean.updataversion;

import com.cylerio.zxsq.http.bean.common.NewVersionInfo;

import java.io.Serializable;

public class Version_Info_Root implements Serializable {

    private static final long serialVersionUID = 1L;

    private NewVersionInfo data;
    private String msg;

    public NewVersionInfo getData() {
        return data;
    }

    public void setData(NewVersionInfo data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
