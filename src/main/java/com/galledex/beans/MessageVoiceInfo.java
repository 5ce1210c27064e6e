/*
 * Holds the voice list reply: a result code and one entry per voice message. Each entry has its
 * id, title, audio URL, image, sex and anchor times grouped by strength level. Two fields,
 * filePath and isBack, sit beside the reply's own fields and are written only through their
 * setters.
 */
package com.galledex.beans;

import java.util.List;

/**
 * Reply of getMusic: retCode and the voice messages in info.
 */
public class MessageVoiceInfo {
    private int retCode;
    private List<Info> info;

    public int getRetCode() {
        return retCode;
    }

    public List<Info> getInfo() {
        return info;
    }

    /**
     * One voice message; filePath and isBack are set on the phone once its file is downloaded.
     */
    public static class Info {
        private String id;
        private String title;
        private String music_url;
        private String image;
        private String sex;
        /**
         * One Points entry per strength level, each with its own list of start and end seconds.
         */
        private List<Points> points;
        /**
         * Stays null until setFilePath is called, so null means no local path is recorded yet.
         */
        private String filePath;
        /**
         * Starts false; it is read through isBack and written through setIsBack.
         */
        private boolean isBack;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMusic_url() {
            return music_url;
        }

        public void setMusic_url(String music_url) {
            this.music_url = music_url;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public List<Points> getPoints() {
            return points;
        }

        public void setPoints(List<Points> points) {
            this.points = points;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public boolean isBack() {
            return isBack;
        }

        public void setIsBack(boolean isBack) {
            this.isBack = isBack;
        }
    }
}
