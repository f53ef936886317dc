package com.cylerio.zxsq.http.bean.evaluation;

import java.util.List;

/**
 * Evaluation options in groups: low ratings, ratings above 3, five-star prompt.
 */
public class NewScoreOptionItems {
    private List<List<EvaluationOption>> items;

    public List<List<EvaluationOption>> getItems() {
        return items;
    }

    public void setItems(List<List<EvaluationOption>> items) {
        this.items = items;
    }
}
