/*
 * Holds a status code, a message and a list of mode entries, each entry carrying a name, value,
 * index, id and type. The outer class reaches its entries through the public list field or its
 * getter and setter. Both toString methods chain, so printing the outer object prints every entry.
 * All entry fields are public as well as wrapped in accessors, so callers can read and write them
 * directly without the setters.
 */
package com.galledex.bean;

import java.util.List;

public class AllModelBean {

    private int retCode;
    private String retMessage;
    /**
     * Public and with no initial value, so it stays null until set; toString then prints "null"
     * for it.
     */
    public List<AllModelList> mode_index_list;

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

    public List<AllModelList> getMode_index_list() {
        return mode_index_list;
    }

    public void setMode_index_list(List<AllModelList> mode_index_list) {
        this.mode_index_list = mode_index_list;
    }

    @Override
    public String toString() {
        // Concatenating the list calls the list's toString, which in turn calls
        // AllModelList.toString on each entry.
        return "AllModelBean{" +
                "retCode=" + retCode +
                ", retMessage='" + retMessage + '\'' +
                ", mode_index_list=" + mode_index_list +
                '}';
    }

    /**
     * Static nested class, so entries can be created without an outer AllModelBean instance.
     */
    public static class AllModelList {

        public String mode_name;
        public String mode_val;
        public int mode_index;
        public String mode_id;
        public int mode_type;

        public String getMode_val() {
            return mode_val;
        }

        public void setMode_val(String mode_val) {
            this.mode_val = mode_val;
        }

        public String getMode_name() {
            return mode_name;
        }

        public void setMode_name(String mode_name) {
            this.mode_name = mode_name;
        }

        public int getMode_index() {
            return mode_index;
        }

        public void setMode_index(int mode_index) {
            this.mode_index = mode_index;
        }

        public String getMode_id() {
            return mode_id;
        }

        public void setMode_id(String mode_id) {
            this.mode_id = mode_id;
        }

        public int getMode_type() {
            return mode_type;
        }

        public void setMode_type(int mode_type) {
            this.mode_type = mode_type;
        }

        @Override
        public String toString() {
            return "AllModelList{" +
                    "mode_name='" + mode_name + '\'' +
                    ", mode_val='" + mode_val + '\'' +
                    ", mode_index=" + mode_index +
                    ", mode_id='" + mode_id + '\'' +
                    ", mode_type=" + mode_type +
                    '}';
        }
    }
}
