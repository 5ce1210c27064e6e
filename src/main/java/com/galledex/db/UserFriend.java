/*
 * Stores one friend entry as a LitePal row: userid ties it to the owning user and fid to the
 * friend. f_headimg, f_nickname and f_sex are kept exactly as set; f_sex is an int with no range
 * check.
 */
package com.galledex.db;

import org.litepal.crud.DataSupport;

public class UserFriend extends DataSupport {
    private String f_headimg;
    private String f_nickname;
    private int f_sex;
    private String fid;
    private String userid;
    public String getF_headimg() {
        return f_headimg;
    }

    public void setF_headimg(String f_headimg) {
        this.f_headimg = f_headimg;
    }

    public String getFid() {
        return fid;
    }

    public String getF_nickname() {
        return f_nickname;
    }

    public int getF_sex() {
        return f_sex;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public void setF_nickname(String f_nickname) {
        this.f_nickname = f_nickname;
    }

    public void setF_sex(int f_sex) {
        this.f_sex = f_sex;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
