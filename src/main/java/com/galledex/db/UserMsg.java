/*
 * Stores a user's uid, nickname, head_img and token as a LitePal row through plain setters and
 * getters with no validation, so nulls and empty strings are saved as given.
 */
package com.galledex.db;

import org.litepal.crud.DataSupport;

public class UserMsg extends DataSupport {
    private String uid;
    private String nickname;
    private String head_img;
    private String token;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getToken() {
        return token;
    }
}
