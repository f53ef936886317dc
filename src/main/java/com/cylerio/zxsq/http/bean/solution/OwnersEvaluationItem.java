package com.cylerio.zxsq.http.bean.solution;

import java.util.List;

public class OwnersEvaluationItem {
    private List<OwnersEvaluation> items;

    public List<OwnersEvaluation> getItems() {
        return items;
    }

    public void setItems(List<OwnersEvaluation> items) {
        this.items = items;
    }
}
