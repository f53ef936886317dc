package com.cylerio.zxsq.http.bean.engin.arrange;

import java.util.List;

/**
 * Schedule preview: the edited schedule and the base one. status "0" waits for the user.
 */
public class SchedulePreviewInfo {
    private Schedule base;
    private Schedule edit;

    public Schedule getBase() {
        return base;
    }

    public void setBase(Schedule base) {
        this.base = base;
    }

    public Schedule getEdit() {
        return edit;
    }

    public void setEdit(Schedule edit) {
        this.edit = edit;
    }

    /**
     * One schedule of the preview; count_day is its length in days.
     */
    public static class Schedule {
        private String status;
        private String count_day;
        private List<ScheduleDetailInfo> list;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCount_day() {
            return count_day;
        }

        public void setCount_day(String count_day) {
            this.count_day = count_day;
        }

        public List<ScheduleDetailInfo> getList() {
            return list;
        }

        public void setList(List<ScheduleDetailInfo> list) {
            this.list = list;
        }
    }
}
