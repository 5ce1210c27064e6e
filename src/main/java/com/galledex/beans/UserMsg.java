package com.galledex.beans;

/**
 * Holds a server reply with a result code, a message and an InfoList record carrying the user's
 * uid, token, is_admin and is_hx values, nickname, sex and head image, laid out like the samples
 * in the doc comments. The outer class keeps the code and message behind accessors and exposes the
 * record as a public field.
 */
public class UserMsg {
    /**
     * retCode : 0
     * retMessage : ok
     * infoLists : {"is_admin":0,"uid":17603321,"token":"<TOKEN>","is_hx":1,"sex":2,"head_img":"服务器地址"}
     */

    private int retCode;
    private String retMessage;
    /**
     * uid : 17603321
     * token : <TOKEN>
     * is_hx : 1
     * sex : 2
     * head_img : 服务器地址
     */

    public InfoList InfoList;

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

    /**
     * An unset InfoList prints as null; otherwise its own toString supplies the nested text.
     */
    @Override
    public String toString() {
        return "UserMsg{" +
                "retCode=" + retCode +
                ", retMessage='" + retMessage + '\'' +
                ", InfoList=" + InfoList +
                '}';
    }

    /**
     * Fields here are private with accessors; uid is an int, unlike the String uid in UserInfo and
     * AuditList, so convert when comparing across them.
     */
    public static class InfoList {
        private int is_admin;
        private int uid;
        private String token;
        /**
         * is_hx and is_admin are stored as plain ints, and no values are checked here.
         */
        private int is_hx;
        private String nickname;
        private int sex;
        private String head_img;

        public int getIs_admin() {
            return is_admin;
        }

        public void setIs_admin(int is_admin) {
            this.is_admin = is_admin;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getSex() {
            return sex;
        }

        public String getNickname() {
            return nickname;
        }

        public int getUid() {
            return uid;
        }

        public String getToken() {
            return token;
        }

        public int getIs_hx() {
            return is_hx;
        }

        public void setIs_hx(int is_hx) {
            this.is_hx = is_hx;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setToken(String token) {
            this.token = token;
        }

        /**
         * Leaves is_admin out of the text, so a logged instance does not show it.
         */
        @Override
        public String toString() {
            return "InfoList{" +
                    "uid=" + uid +
                    ", token='" + token + '\'' +
                    ", is_hx=" + is_hx +
                    ", nickname='" + nickname + '\'' +
                    ", sex=" + sex +
                    ", head_img='" + head_img + '\'' +
                    '}';
        }
    }
}
