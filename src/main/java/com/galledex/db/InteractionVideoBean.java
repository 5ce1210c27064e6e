/*
 * Holds one video's name, uri, timer text, icon uri and size text as a LitePal row. All five
 * fields are plain strings, so any formatting of the timer or size is left to whoever fills them
 * in.
 */
package com.galledex.db;

import org.litepal.crud.DataSupport;

public class InteractionVideoBean extends DataSupport{

    private String videoName;
    private String videoUri;
    private String videoTimer;
    private String videoIconUri;
    private String videoSize;

    /**
     * The no-argument constructor sits beside the five-argument one because LitePal builds
     * instances through it when it reads rows back.
     */
    public InteractionVideoBean(){

    }

    /**
     * Arguments are taken in field order: name, uri, timer, icon uri, size. None is checked, so
     * nulls are stored as given.
     */
    public InteractionVideoBean(String videoName,String videoUri,String videoTimer,String videoIconUri,String videoSize){
        this.videoName=videoName;
        this.videoUri=videoUri;
        this.videoTimer=videoTimer;
        this.videoIconUri=videoIconUri;
        this.videoSize=videoSize;
    }

    public String getVideoIconUri() {
        return videoIconUri;
    }

    public void setVideoIconUri(String videoIconUri) {
        this.videoIconUri = videoIconUri;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getVideoUri() {
        return videoUri;
    }

    public void setVideoUri(String videoUri) {
        this.videoUri = videoUri;
    }

    public String getVideoTimer() {
        return videoTimer;
    }

    public void setVideoTimer(String videoTimer) {
        this.videoTimer = videoTimer;
    }

    public String getVideoSize() {
        return videoSize;
    }

    public void setVideoSize(String videoSize) {
        this.videoSize = videoSize;
    }

    @Override
    public String toString() {
        return "InteractionVideoBean{" +
                "videoName='" + videoName + '\'' +
                ", videoUri='" + videoUri + '\'' +
                ", videoTimer='" + videoTimer + '\'' +
                ", videoIconUri='" + videoIconUri + '\'' +
                ", videoSize='" + videoSize + '\'' +
                '}';
    }
}
