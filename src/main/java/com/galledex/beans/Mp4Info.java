/*
 * Holds one video, taken from the phone's media store or downloaded by the app, with id, title,
 * display name, location, duration, size and a lyrics URL. It is Serializable, so a whole instance
 * can be put into an Intent extra or a Bundle; every field is a primitive or a String.
 */
package com.galledex.beans;

import java.io.Serializable;

/**
 * One video on the phone (from MediaStore) or downloaded by the app.
 */
public class Mp4Info implements Serializable {
    private long id;
    private String title;
    private String displayName;
    private String url;
    private long duration;
    private long size;
    /**
     * lrcUrl has a setter only in this class.
     */
    private String lrcUrl;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setLrcUrl(String lrcUrl) {
        this.lrcUrl = lrcUrl;
    }
}
