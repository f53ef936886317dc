package com.cylerio.zxsq.http.bean.product;

import java.io.Serializable;

public class QualityTag implements Serializable {

    private static final long serialVersionUID = 1L;

    private String essort;
    private String estit;
    private String esinfo;

    public String getEssort() {
        return essort;
    }

    public void setEssort(String essort) {
        this.essort = essort;
    }

    public String getEstit() {
        return estit;
    }

    public void setEstit(String estit) {
        this.estit = estit;
    }

    public String getEsinfo() {
        return esinfo;
    }

    public void setEsinfo(String esinfo) {
        this.esinfo = esinfo;
    }
}
