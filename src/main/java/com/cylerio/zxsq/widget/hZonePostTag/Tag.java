package com.cylerio.zxsq.widget.hZonePostTag;

import java.io.Serializable;

/**
 * A post tag: its id and its title. toString gives the title, so a list of tags prints as their
 * titles.
 */
public class Tag implements Serializable {

    private String id;
    private String title;

    public Tag() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return title;
    }
}
