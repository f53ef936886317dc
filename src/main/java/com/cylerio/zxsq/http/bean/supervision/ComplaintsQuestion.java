package com.cylerio.zxsq.http.bean.supervision;

/**
 * One complaint question of a dispute node (getCategory.do); question_id is what add.do sends.
 */
public class ComplaintsQuestion {

    private String question_id;
    private String question;

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }
}
