package com.cylerio.zxsq.http.bean.foreman;

import com.cylerio.zxsq.http.bean.nearby.NearbyForeman;

import java.util.List;

/**
 * Foreman list page. is_true "1" means foremen were found, "0" none.
 */
public class ForemanList {
    private String is_true;
    private String page_count;
    private List<NearbyForeman> foremanList;
    private List<EffectImgs> skethList;

    public String getIs_true() {
        return is_true;
    }

    public void setIs_true(String is_true) {
        this.is_true = is_true;
    }

    public String getPage_count() {
        return page_count;
    }

    public void setPage_count(String page_count) {
        this.page_count = page_count;
    }

    public List<NearbyForeman> getForemanList() {
        return foremanList;
    }

    public void setForemanList(List<NearbyForeman> foremanList) {
        this.foremanList = foremanList;
    }

    public List<EffectImgs> getSkethList() {
        return skethList;
    }

    public void setSkethList(List<EffectImgs> skethList) {
        this.skethList = skethList;
    }
}
