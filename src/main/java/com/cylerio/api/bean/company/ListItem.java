package com.cylerio.api.bean.company;

/**
 * One picture of a company album: its title and image url.
 */
public class ListItem {
    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
