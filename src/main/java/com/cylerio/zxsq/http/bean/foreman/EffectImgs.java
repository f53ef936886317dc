package com.cylerio.zxsq.http.bean.foreman;

import java.util.List;

/**
 * One sketch of the foreman list with its effect images.
 */
public class EffectImgs {
    private List<EffectImg> imgs;

    public List<EffectImg> getImgs() {
        return imgs;
    }

    public void setImgs(List<EffectImg> imgs) {
        this.imgs = imgs;
    }
}
