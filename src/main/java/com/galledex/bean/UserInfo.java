/*
 * Holds a server reply made of a result code, a message and a nested info record with a user's
 * uid, nickname, sex and head image, laid out like the sample in the class doc comment. The outer
 * object keeps retCode and retMessage behind accessors, while info is a public field with no
 * accessor, so callers reach the profile record directly.
 */
package com.galledex.bean;

public class UserInfo {

    /**
     * retCode : 0
     * retMessage : 操作成功
     * info : {"uid":"100000","sex":"0","head_img":""}
     */

    private int retCode;
    private String retMessage;
    /**
     * Stays null until something assigns it; its type is the lower-case nested class below.
     */
    public info info;

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public void setRetMessage(String retMessage) {
        this.retMessage = retMessage;
    }

    public static class info {
        /**
         * uid : 100000
         * sex : 0
         * head_img :
         */

        private String uid;
        private String nikename;
        private int sex;
        private String head_img;

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setNikename(String nikename) {
            this.nikename = nikename;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getUid() {
            return uid;
        }

        public String getNikename() {
            return nikename;
        }

        public int getSex() {
            return sex;
        }

        public String getHead_img() {
            return head_img;
        }
    }
}
