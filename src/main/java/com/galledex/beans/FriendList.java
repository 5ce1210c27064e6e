package com.galledex.beans;

import java.util.List;

/**
 * Holds a friend-list reply: a result code, a message and a list of Friend_list entries, each with
 * a friend's id, nickname, head image, sex, signature, a device thumbnail and an f_issys int. The
 * list is a public field and also has a getter and setter that work on the same reference.
 */
public class FriendList {

    /**
     * Starts null and stays so until assigned, so iterate it only after a null check.
     */
    public List<Friend_list> friend_list;
    private int retCode;//请求是否成功
    private String retMessage;

    public List<Friend_list> getFriend_list() {
        return friend_list;
    }

    public void setFriend_list(List<Friend_list> friend_list) {
        this.friend_list = friend_list;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public void setRetMessage(String retMessage) {
        this.retMessage = retMessage;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    @Override
    public String toString() {
        // The text is labelled FriendBean and infoLists rather than the class and field names, so
        // search logs for those words.
        return "FriendBean{" +
                "retCode=" + retCode +
                ", retMessage='" + retMessage + '\'' +
                ", infoLists=" + friend_list +
                '}';
    }


    /**
     * fid : 104
     * f_nickname :
     * f_headimg :
     */
    public static class Friend_list {
        private String fid;
        private String f_nickname;
        private String f_headimg;
        /**
         * No meaning of f_issys is checked here; an entry left unset reads as 0.
         */
        private int f_issys;
        private String f_signature;

        public int getF_issys() {
            return f_issys;
        }

        public void setF_issys(int f_issys) {
            this.f_issys = f_issys;
        }

        public String getF_signature() {
            return f_signature;
        }

        public void setF_signature(String f_signature) {
            this.f_signature = f_signature;
        }

        public String getDevice_thumb() {
            return device_thumb;
        }

        public void setDevice_thumb(String device_thumb) {
            this.device_thumb = device_thumb;
        }

        /**
         * Declared between the accessors; like the other strings it stays null until
         * setDevice_thumb runs.
         */
        private String device_thumb;

        private int f_sex;

        public String getF_headimg() {
            return f_headimg;
        }

        public void setF_headimg(String f_headimg) {
            this.f_headimg = f_headimg;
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

        public String getFid() {
            return fid;
        }

        public String getF_nickname() {
            return f_nickname;
        }

        public int getF_sex() {
            return f_sex;
        }
    }
}
