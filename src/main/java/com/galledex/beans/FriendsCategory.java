/*
 * Holds the list of categories that friends can be searched by. Each has an int type code, a name
 * and an icon, and the reply adds its result code.
 */
package com.galledex.beans;

import java.util.List;

/**
 * Reply of getFindFriendTypeList: the categories to search friends by.
 */
public class FriendsCategory {
    private int retCode;
    private List<FriendsCategoryList> data;

    public int getRetCode() {
        return retCode;
    }

    public List<FriendsCategoryList> getData() {
        return data;
    }

    /**
     * One category: its type code, name and icon.
     */
    public static class FriendsCategoryList {
        /**
         * Unlike the reply, each category has setters, so its fields can be changed after the
         * reply is read.
         */
        private int type;
        private String name;
        private String thumb;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }
    }
}
