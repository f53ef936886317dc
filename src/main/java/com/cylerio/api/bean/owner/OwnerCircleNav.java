package com.cylerio.api.bean.owner;

/**
 * One entry of the owner circle navigation: a tab (by type) or a page to open (custom_url).
 */
public class OwnerCircleNav {
    private String id;
    private int type;
    private String custom_title;
    private String custom_url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCustom_title() {
        return custom_title;
    }

    public void setCustom_title(String custom_title) {
        this.custom_title = custom_title;
    }

    public String getCustom_url() {
        return custom_url;
    }

    public void setCustom_url(String custom_url) {
        this.custom_url = custom_url;
    }
}
