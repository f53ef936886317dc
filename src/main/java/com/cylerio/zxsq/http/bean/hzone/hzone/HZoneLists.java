/*
 * Carries a response made of two lists, general entries typed HomeAdv and ad entries typed
 * HZoneAdv, with plain getters and setters.
 */
package com.cylerio.zxsq.http.bean.hzone.hzone;

import com.cylerio.zxsq.http.bean.home.HomeAdv;

import java.util.List;

public class HZoneLists {
    private List<HomeAdv> list;
    private List<HZoneAdv> ad;

    public List<HomeAdv> getList() {
        return list;
    }

    public void setList(List<HomeAdv> list) {
        this.list = list;
    }

    public List<HZoneAdv> getAd() {
        return ad;
    }

    public void setAd(List<HZoneAdv> ad) {
        this.ad = ad;
    }

    /**
     * Prints both lists under the label HZoneItems, using each element's own toString.
     */
    @Override
    public String toString() {
        return "HZoneItems{" +
                "list=" + list +
                ", ad=" + ad +
                '}';
    }
}
