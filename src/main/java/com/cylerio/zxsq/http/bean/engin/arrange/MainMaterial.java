package com.cylerio.zxsq.http.bean.engin.arrange;

/**
 * One row of the main material strip; built on the client.
 */
public class MainMaterial {
    private String mid;
    private String material_name;

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getMaterial_name() {
        return material_name;
    }

    public void setMaterial_name(String material_name) {
        this.material_name = material_name;
    }
}
