package com.cylerio.zxsq.http.bean.engin.arrange;

/**
 * One marked date range of the calendar with its label and colours; built on the client.
 */
public class ColorAndTextInfo {
    private String start;
    private String end;
    private String name;
    private String circleColor;
    private String textColor;
    private String timeColor;

    public ColorAndTextInfo() {
    }

    public ColorAndTextInfo(String start, String end, String circleColor,
            String textColor, String name) {
        this.start = start;
        this.end = end;
        this.circleColor = circleColor;
        this.textColor = textColor;
        this.name = name;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCircleColor() {
        return circleColor;
    }

    public void setCircleColor(String circleColor) {
        this.circleColor = circleColor;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getTimeColor() {
        return timeColor;
    }

    public void setTimeColor(String timeColor) {
        this.timeColor = timeColor;
    }
}
