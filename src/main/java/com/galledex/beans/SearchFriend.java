/*
 * Holds the friend search reply: a result code, today's sign-in flag and the users found. Each
 * user has a uid, name, head image, device thumbnail, relation code, sex code and signature.
 */
package com.galledex.beans;

import java.util.List;

/**
 * Reply of getFindFriendList: retCode, isSignIn (0 = not signed in today) and the found users.
 */
public class SearchFriend {
    private int retCode;
    /**
     * Only 0 has a meaning given here; other values are passed on as received.
     */
    private int isSignIn;
    private List<SearchFriendList> data;

    public int getRetCode() {
        return retCode;
    }

    public int getIsSignIn() {
        return isSignIn;
    }

    public List<SearchFriendList> getData() {
        return data;
    }

    /**
     * One found user and its relation to the signed-in user.
     */
    public static class SearchFriendList {
        /**
         * Unlike the outer reply, each found user has setters, so its fields can be changed after
         * the reply is read.
         */
        private String uid;
        private String username;
        private String head_img;
        private String device_thumb;
        /**
         * relation and sex are int codes whose values are not defined in this class.
         */
        private int relation;
        private int sex;
        private String signature;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getDevice_thumb() {
            return device_thumb;
        }

        public void setDevice_thumb(String device_thumb) {
            this.device_thumb = device_thumb;
        }

        public int getRelation() {
            return relation;
        }

        public void setRelation(int relation) {
            this.relation = relation;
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
    }
}
