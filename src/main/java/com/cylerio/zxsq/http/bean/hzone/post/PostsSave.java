package com.cylerio.zxsq.http.bean.hzone.post;

import com.cylerio.zxsq.widget.hZonePostTag.Tag;

import java.io.Serializable;
import java.util.List;

/**
 * Draft of a post or diary, saved to a file until it is sent.
 */
public class PostsSave implements Serializable {
    private String title;
    private String content;
    private List<ImageInfo> imgInfos;
    private List<Tag> tagInfo;
    private List<Tag> stageInfo;

    public PostsSave() {
    }

    public PostsSave(String title, String content, List<ImageInfo> imgInfos, List<Tag> tagInfo) {
        this.title = title;
        this.content = content;
        this.imgInfos = imgInfos;
        this.tagInfo = tagInfo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<ImageInfo> getImgInfos() {
        return imgInfos;
    }

    public void setImgInfos(List<ImageInfo> imgInfos) {
        this.imgInfos = imgInfos;
    }

    public List<Tag> getTagInfo() {
        return tagInfo;
    }

    public void setTagInfo(List<Tag> tagInfo) {
        this.tagInfo = tagInfo;
    }

    public List<Tag> getStageInfo() {
        return stageInfo;
    }

    public void setStageInfo(List<Tag> stageInfo) {
        this.stageInfo = stageInfo;
    }
}
