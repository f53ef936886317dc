/*
 * Carries one page of invitation entries together with HomeAdv ads and a Page object. It has plain
 * getters and setters, and a toString that lists all three fields.
 */
package com.cylerio.zxsq.http.bean.hzone.hzone;

import com.cylerio.zxsq.http.bean.base.Page;
import com.cylerio.zxsq.http.bean.home.HomeAdv;

import java.util.List;

public class RecommendAndLatestInvitationItems {
    private List<RecommendAndLatestInvitation> list;
    private List<HomeAdv> ad;
    private Page page;

    public List<RecommendAndLatestInvitation> getList() {
        return list;
    }

    public void setList(List<RecommendAndLatestInvitation> list) {
        this.list = list;
    }

    public List<HomeAdv> getAd() {
        return ad;
    }

    public void setAd(List<HomeAdv> ad) {
        this.ad = ad;
    }

    public Page getPage() {
        return page;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    /**
     * The page part of the output comes from Page's own toString, and any null field prints as
     * null.
     */
    @Override
    public String toString() {
        return "RecommendAndLatestInvitationItems{" +
                "list=" + list +
                ", ad=" + ad +
                ", page=" + page +
                '}';
    }
}
