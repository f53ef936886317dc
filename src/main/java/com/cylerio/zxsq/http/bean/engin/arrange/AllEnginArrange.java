package com.cylerio.zxsq.http.bean.engin.arrange;

/**
 * Construction schedule: the base plan and the edited one.
 */
public class AllEnginArrange {
    private EnginArrange base;
    private EnginArrange edit;

    public EnginArrange getBase() {
        return base;
    }

    public void setBase(EnginArrange base) {
        this.base = base;
    }

    public EnginArrange getEdit() {
        return edit;
    }

    public void setEdit(EnginArrange edit) {
        this.edit = edit;
    }
}
