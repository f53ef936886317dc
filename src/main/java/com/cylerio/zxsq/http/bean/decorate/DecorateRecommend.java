package com.cylerio.zxsq.http.bean.decorate;

/**
 * One recommended effect image.
 */
public class DecorateRecommend {
    private String name;
    private String thumb_sketch;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumb_sketch() {
        return thumb_sketch;
    }

    public void setThumb_sketch(String thumb_sketch) {
        this.thumb_sketch = thumb_sketch;
    }
}
