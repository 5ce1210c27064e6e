/*
 * Holds one workout course for display: a picture resource, a background colour string, a title, a
 * length, a method and the aims, read and written through getters and setters.
 */
package com.galledex.bean;

/**
 * One built-in workout course; time is its length in milliseconds.
 */
public class CourseInfo {
    /**
     * id has only a getter in this class.
     */
    private int id;
    private int imgRes;
    private String bgColor;
    private String title;
    private long time;
    private String method;
    private String aims;

    public int getId() {
        return id;
    }

    public int getImgRes() {
        return imgRes;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getAims() {
        return aims;
    }

    public void setAims(String aims) {
        this.aims = aims;
    }
}
