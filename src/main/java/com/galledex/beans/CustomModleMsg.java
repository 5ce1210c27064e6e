/*
 * Holds the reply that lists a user's custom modes: a result code and one entry per stored mode.
 * Each entry carries its row id, owner uid, device, mode id, name and value, all as strings.
 */
package com.galledex.beans;

import java.util.List;

/**
 * Reply listing the user's custom modes: retCode and InfoList.
 */
public class CustomModleMsg {
    private int retCode;
    /**
     * The field has the same name as its nested type, InfoList, and is read through getInfoList.
     */
    private List<InfoList> InfoList;

    public int getRetCode() {
        return retCode;
    }

    public List<InfoList> getInfoList() {
        return InfoList;
    }

    /**
     * One custom mode as stored on the server.
     */
    public static class InfoList {
        private String id;
        private String uid;
        private String device_id;
        private String mode_id;
        private String mode_name;
        /**
         * mode_val is kept as the raw string from the reply; nothing here parses it.
         */
        private String mode_val;

        public String getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public String getDevice_id() {
            return device_id;
        }

        public String getMode_id() {
            return mode_id;
        }

        public String getMode_name() {
            return mode_name;
        }

        public String getMode_val() {
            return mode_val;
        }
    }
}
