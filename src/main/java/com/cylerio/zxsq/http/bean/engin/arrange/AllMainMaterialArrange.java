package com.cylerio.zxsq.http.bean.engin.arrange;

import java.util.List;

/**
 * Main material schedule: base plan, edited plan and the confirmed arrivals in showup.
 */
public class AllMainMaterialArrange {
    private MainMaterialArrange base;
    private MainMaterialArrange edit;
    private List<MAlreadyAffrim> showup;

    public MainMaterialArrange getBase() {
        return base;
    }

    public void setBase(MainMaterialArrange base) {
        this.base = base;
    }

    public MainMaterialArrange getEdit() {
        return edit;
    }

    public void setEdit(MainMaterialArrange edit) {
        this.edit = edit;
    }

    public List<MAlreadyAffrim> getShowup() {
        return showup;
    }

    public void setShowup(List<MAlreadyAffrim> showup) {
        this.showup = showup;
    }
}
