package com.cylerio.api.bean.owner;

/**
 * One selected article of the owner circle; jump_type says what it opens (1 and 11 a page at
 * jump_url, 2 an album, 13 a card).
 */
public class OwnerCircleRecommendBean {
    private String title;
    private String pic;
    private String id;
    private int jump_type;
    private String jump_url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getJump_type() {
        return jump_type;
    }

    public void setJump_type(int jump_type) {
        this.jump_type = jump_type;
    }

    public String getJump_url() {
        return jump_url;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
