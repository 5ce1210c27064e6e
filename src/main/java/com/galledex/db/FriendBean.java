/*
 * LitePal entity for one friend row. It is also Serializable, so a whole FriendBean can be put in
 * an Intent or Bundle and passed between screens. Its fields are plain columns with getters and
 * setters.
 */
package com.galledex.db;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

/**
 * A friend of the signed-in user (userId), handed between screens.
 */
public class FriendBean extends DataSupport implements Serializable {
    /**
     * Every field is a String or an int, which keeps the class serializable as declared.
     */
    private String userId;
    private String fid;
    private String nickName;
    private String headImg;
    private String deviceImg;
    /**
     * Sex is an int, the same type ChatMessageRecord uses.
     */
    private int sex;
    private String signature;
    /**
     * email has a setter but no getter in this class.
     */
    private String email;
    /**
     * Stored as a plain int; this class does not interpret its values.
     */
    private int issys;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getDeviceImg() {
        return deviceImg;
    }

    public void setDeviceImg(String deviceImg) {
        this.deviceImg = deviceImg;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getIssys() {
        return issys;
    }

    public void setIssys(int issys) {
        this.issys = issys;
    }
}
