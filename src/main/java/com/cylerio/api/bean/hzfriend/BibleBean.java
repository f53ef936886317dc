package com.cylerio.api.bean.hzfriend;

import java.util.List;

public class BibleBean {

    private int item_type;
    private int headPosition;
    private String id;
    private String is_sc;
    private String title;
    private String s_num;
    private List<BibleSortListBean> sortList;

    /**
     * Makes this the header row: it holds the types of the chosen tab, and headPosition becomes
     * the index of the type with id sortId (-1 when none has it).
     */
    public void setSortList(List<BibleSortListBean> sortList, String sortId) {
        this.sortList = sortList;
        this.headPosition = -1;
        if (sortList != null) {
            for (int i = 0; i < sortList.size(); i++) {
                if (sortList.get(i).getId() != null && sortList.get(i).getId().equals(sortId)) {
                    this.headPosition = i;
                    break;
                }
            }
        }
    }

    public int getItem_type() {
        return item_type;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

    public int getHeadPosition() {
        return headPosition;
    }

    public void setHeadPosition(int headPosition) {
        this.headPosition = headPosition;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIs_sc() {
        return is_sc;
    }

    public void setIs_sc(String is_sc) {
        this.is_sc = is_sc;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getS_num() {
        return s_num;
    }

    public void setS_num(String s_num) {
        this.s_num = s_num;
    }

    public List<BibleSortListBean> getSortList() {
        return sortList;
    }

    public void setSortList(List<BibleSortListBean> sortList) {
        this.sortList = sortList;
    }
}
