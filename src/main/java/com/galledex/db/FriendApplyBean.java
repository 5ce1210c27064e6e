/*
 * LitePal entity for one incoming friend request, carrying the requester's profile, the request's
 * state and the time it was added. Each field maps to a column, and getTime exposes addTime under
 * the name the list's sorting reads.
 */
package com.galledex.db;

import org.litepal.crud.DataSupport;

/**
 * A friend request received by the signed-in user (userId); state 0 new, 1 accepted, 2 refused.
 */
public class FriendApplyBean extends DataSupport {
    private String userId;
    private String fid;
    /**
     * uid has a getter but no setter; nothing in this class assigns it.
     */
    private String uid;
    /**
     * Defaults to 0, the new state, when a request is created without calling setState.
     */
    private int state;
    private long addTime;
    private String headImg;
    private String nickname;
    /**
     * Sex is a String here, unlike the int used in FriendBean and ChatMessageRecord.
     */
    private String sex;
    private String signature;
    private String device_thumb;
    /**
     * A plain int defaulting to 0; its values are not defined in this class.
     */
    private int loadInfoState;
    /**
     * reason can be set and saved, but this class has no getter for it.
     */
    private String reason;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getUid() {
        return uid;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    /** The list sorts by this: the time the request was added. */
    public long getTime() {
        // Returns the same field as getAddTime, so sorting by time and showing the add time always
        // agree.
        return addTime;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getDevice_thumb() {
        return device_thumb;
    }

    public void setDevice_thumb(String device_thumb) {
        this.device_thumb = device_thumb;
    }

    public int getLoadInfoState() {
        return loadInfoState;
    }

    public void setLoadInfoState(int loadInfoState) {
        this.loadInfoState = loadInfoState;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
