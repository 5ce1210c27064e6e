/*
 * Holds one user's profile reply: a result code and info. info carries the user's id, name, head
 * image, sex, signature, location, relation, devices and background images.
 */
package com.galledex.beans;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of getuserinfo / getOtherInfo: retCode and the user in info.
 */
public class UserInfo {
    private int retCode;
    /**
     * info is public and has no getter, so callers read it directly as a field, while retCode is
     * read through its getter.
     */
    public Info info;

    public int getRetCode() {
        return retCode;
    }

    /**
     * The user's profile, devices and background images.
     */
    public static class Info {
        private String uid;
        private String username;
        private String head_img;
        private int sex;
        private String signature;
        private String location;
        private int relation;
        /**
         * Only DeviceInfos is Serializable, so a single device entry, unlike Info or the whole
         * reply, can be passed on in an Intent or a Bundle.
         */
        private List<DeviceInfos> device_list;
        /**
         * The background images are a list of plain strings, not objects.
         */
        private List<String> bg_img;

        public String getUid() {
            return uid;
        }

        public String getUsername() {
            return username;
        }

        public String getHead_img() {
            return head_img;
        }

        public int getSex() {
            return sex;
        }

        public String getSignature() {
            return signature;
        }

        public String getLocation() {
            return location;
        }

        public int getRelation() {
            return relation;
        }

        public List<DeviceInfos> getDevice_list() {
            return device_list;
        }

        public List<String> getBg_img() {
            return bg_img;
        }
    }

    /**
     * One device of the user; app_light 1 shows it lit; link is its page.
     */
    public static class DeviceInfos implements Serializable {
        private String app_thumb;
        private int app_light;
        private String device_name;
        private String link;

        public String getApp_thumb() {
            return app_thumb;
        }

        public int getApp_light() {
            return app_light;
        }

        public String getDevice_name() {
            return device_name;
        }

        public String getLink() {
            return link;
        }
    }
}
