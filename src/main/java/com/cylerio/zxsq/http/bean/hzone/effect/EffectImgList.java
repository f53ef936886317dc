/*
 * Holds one album of effect images as received: digest, name, two official text fields and the
 * image list, plus a cached "collected" flag. isConllect works the flag out from the images the
 * first time it is asked. It marks the album collected when any image's is_sc equals "1". Once
 * setCollect has been called, that stored value replaces the scan.
 */
package com.cylerio.zxsq.http.bean.hzone.effect;

import java.io.Serializable;
import java.util.List;

public class EffectImgList implements Serializable {
    private String album_digest;
    private String album_name;
    private String button_official;
    private String content_official;

    private List<EffectImg> list;

    /**
     * isSetCollect records whether isCollect has been stored, which decides whether isConllect
     * still scans the list.
     */
    private boolean isCollect = false;
    private boolean isSetCollect = false;

    public String getAlbum_digest() {
        return album_digest;
    }

    public void setAlbum_digest(String album_digest) {
        this.album_digest = album_digest;
    }

    public String getAlbum_name() {
        return album_name;
    }

    public void setAlbum_name(String album_name) {
        this.album_name = album_name;
    }

    public List<EffectImg> getList() {
        return list;
    }

    public void setList(List<EffectImg> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "EffectImgList [list=" + list + "]";
    }

    public String getButton_official() {
        return button_official;
    }

    public void setButton_official(String button_official) {
        this.button_official = button_official;
    }

    public String getContent_official() {
        return content_official;
    }

    public void setContent_official(String content_official) {
        this.content_official = content_official;
    }

    /**
     * Scans only while nothing has been stored and the list is non-empty. A false result is not
     * stored, so later calls scan again. For example, images with is_sc "0" then "1" stop at the
     * second and cache true.
     */
    public boolean isConllect() {
        if (!isSetCollect && list != null && list.size() > 0) {
            for (EffectImg effectImg : list) {
                if (effectImg.getIs_sc().equals("1")) {
                    setCollect(true);
                    return true;
                }
            }
            return isCollect;
        }

        return isCollect;
    }

    public void setCollect(boolean isCollect) {
        this.isSetCollect = true;
        this.isCollect = isCollect;
    }
}
