package com.galledex.beans;

import java.util.List;

/**
 * Holds a reply listing profiles under review, each with its nickname, head image, background
 * images and signature alongside per-field state strings. The outer object carries the result
 * code, the message and the AuditInfo list. AuditInfo keeps each profile field next to its
 * matching *_state field. Both classes expose getters, setters and a toString for logging.
 */
public class AuditList {
    private int retCode;
    private String retMessage;
    /**
     * Null until setList runs; getList hands back this same reference, so changes made through it
     * show up here.
     */
    private List<AuditInfo> list;

    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public void setRetMessage(String retMessage) {
        this.retMessage = retMessage;
    }

    public List<AuditInfo> getList() {
        return list;
    }

    public void setList(List<AuditInfo> list) {
        this.list = list;
    }

    /**
     * With no list set, the output ends in "list=null"; otherwise each AuditInfo is printed
     * through its own toString.
     */
    @Override
    public String toString() {
        return "AuditList{" +
                "retCode=" + retCode +
                ", retMessage='" + retMessage + '\'' +
                ", list=" + list +
                '}';
    }

    /**
     * One profile under review; each reviewable field has a *_state string beside it, and the
     * class only stores these strings without checking them.
     */
    public static class AuditInfo {
        /**
         * uid : 2941704
         * head_img : 12-23 13:50:52:9
         * bg_img : 2015-12-23 13:50:57:721,1
         * signature : he俄国今晚
         * sex : 0
         */

        private String uid;
        private String nickname;
        private String head_img;
        /**
         * A list of image strings; the five bg_imgN_state fields below are separate, and nothing
         * here ties them to list positions or caps the list at five entries.
         */
        private List<String> bg_img;
        private String signature;
        /**
         * Held as a String here, while UserMsg and FriendList store sex as an int, so convert when
         * moving values between them.
         */
        private String sex;
        /**
         * State strings are stored as received; no set of allowed values is enforced here.
         */
        private String nickname_state;
        private String head_img_state;
        private String signature_state;
        /**
         * bg_img0_state through bg_img4_state are five independent fields with identical
         * accessors.
         */
        private String bg_img0_state;
        private String bg_img1_state;
        private String bg_img2_state;
        private String bg_img3_state;
        private String bg_img4_state;

        public String getNickname_state() {
            return nickname_state;
        }

        public void setNickname_state(String nickname_state) {
            this.nickname_state = nickname_state;
        }

        public String getHead_img_state() {
            return head_img_state;
        }

        public void setHead_img_state(String head_img_state) {
            this.head_img_state = head_img_state;
        }

        public String getSignature_state() {
            return signature_state;
        }

        public void setSignature_state(String signature_state) {
            this.signature_state = signature_state;
        }

        public String getBg_img0_state() {
            return bg_img0_state;
        }

        public void setBg_img0_state(String bg_img0_state) {
            this.bg_img0_state = bg_img0_state;
        }

        public String getBg_img1_state() {
            return bg_img1_state;
        }

        public void setBg_img1_state(String bg_img1_state) {
            this.bg_img1_state = bg_img1_state;
        }

        public String getBg_img2_state() {
            return bg_img2_state;
        }

        public void setBg_img2_state(String bg_img2_state) {
            this.bg_img2_state = bg_img2_state;
        }

        public String getBg_img3_state() {
            return bg_img3_state;
        }

        public void setBg_img3_state(String bg_img3_state) {
            this.bg_img3_state = bg_img3_state;
        }

        public String getBg_img4_state() {
            return bg_img4_state;
        }

        public void setBg_img4_state(String bg_img4_state) {
            this.bg_img4_state = bg_img4_state;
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

        public List<String> getBg_img() {
            return bg_img;
        }

        public void setBg_img(List<String> bg_img) {
            this.bg_img = bg_img;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        /**
         * Prints uid, nickname, head_img, bg_img, signature and sex only; the *_state fields do
         * not appear, so a log line will not show review state.
         */
        @Override
        public String toString() {
            return "AuditInfo{" +
                    "uid='" + uid + '\'' +
                    ", nickname='" + nickname + '\'' +
                    ", head_img='" + head_img + '\'' +
                    ", bg_img=" + bg_img +
                    ", signature='" + signature + '\'' +
                    ", sex=" + sex +
                    '}';
        }
    }
}
