package com.cylerio.api.bean.guide;

/**
 * One choice of the user guide: a picture, its title, an id the guide sends for it, and whether
 * the user has checked it.
 */
public class GuideView {
    private int image;
    private String title;
    private String id;
    private boolean checked;

    public GuideView(int image, String title, boolean checked) {
        this.image = image;
        this.title = title;
        this.checked = checked;
    }

    public int getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
