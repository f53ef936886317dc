package com.cylerio.zxsq.http.bean.foreman;

import java.util.List;

/**
 * One owner interaction (post) of a foreman.
 */
public class ForemanInteractBean {
    private String id;
    private String title;
    private String add_time;
    private String discuss_number;
    private String view;
    private List<String> img_list;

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

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getDiscuss_number() {
        return discuss_number;
    }

    public void setDiscuss_number(String discuss_number) {
        this.discuss_number = discuss_number;
    }

    public String getView() {
        return view;
    }

    public void setView(String view) {
        this.view = view;
    }

    public List<String> getImg_list() {
        return img_list;
    }

    public void setImg_list(List<String> img_list) {
        this.img_list = img_list;
    }
}
