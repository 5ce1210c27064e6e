/*
 * LitePal entity holding a chat peer's profile, paired with the owning user's my_uid. Extending
 * DataSupport gives it save and query methods, and each field becomes a column.
 */
package com.galledex.db;

import org.litepal.crud.DataSupport;

/**
 * The profile of a chat peer (uid) as seen by the signed-in user (my_uid).
 */
public class ChatMessageRecord extends DataSupport {
    /**
     * my_uid has a setter but no getter in this class; it is assigned before saving and lives on
     * as a stored column.
     */
    private String my_uid;
    private String uid;
    private String nickname;
    private String head_img;
    /**
     * Sex is an int here but a String in FriendApplyBean.
     */
    private int sex;
    private String signature;
    private String device_thumb;

    public void setMy_uid(String my_uid) {
        this.my_uid = my_uid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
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

    public String getDevice_thumb() {
        return device_thumb;
    }

    public void setDevice_thumb(String device_thumb) {
        this.device_thumb = device_thumb;
    }
}
