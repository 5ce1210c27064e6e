/*
 * Carries a status code, a message and a list of device entries; each entry describes one device
 * by type, names, thumbnail strings, motor count and version. The outer object reaches its entries
 * through the public device_list field or its accessors, while the nested entries keep their
 * fields private behind getters and setters. Because both levels implement Serializable, a whole
 * instance can be serialized together with its list, provided the List implementation held in the
 * field is itself serializable.
 */
package com.galledex.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response wrapper for the device list. Both the outer object and the nested entries declare
 * Serializable.
 */
public class DeviceType implements Serializable {

    private int retCode;
    private String retMessage;
    /**
     * The field has the same name as the nested class; Java tells them apart by context, and the
     * accessors spell the type as DeviceType.device_list, which names that same class.
     */
    public List<device_list> device_list;

    public List<DeviceType.device_list> getDevice_list() {
        return device_list;
    }

    public void setDevice_list(List<DeviceType.device_list> device_list) {
        this.device_list = device_list;
    }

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

    @Override
    public String toString() {
        // Concatenating the list calls each entry's toString, so this output includes the text for
        // every device.
        return "DeviceType{" +
                "retCode=" + retCode +
                ", retMessage='" + retMessage + '\'' +
                ", device_list=" + device_list +
                "}";
    }

    /**
     * Static nested class, so it can be built and deserialized without an outer DeviceType
     * instance. No serialVersionUID is declared, so the JVM computes one from the class's members,
     * and changing those members can alter it and make older serialized forms unreadable.
     */
    public static class device_list implements Serializable {

        private int device_type;
        private String device_name;
        private String device_en_name;
        private String device_thumb;
        private String connect_name;
        private String motor_thumb;
        private String ios_motor_thumb;
        private int motor_num;
        private String device_version;

        public int getDevice_type() {
            return this.device_type;
        }

        public void setDevice_type(int device_type) {
            this.device_type = device_type;
        }

        public String getDevice_en_name() {
            return this.device_en_name;
        }

        public void setDevice_en_name(String device_en_name) {
            this.device_en_name = device_en_name;
        }

        public String getDevice_name() {
            return this.device_name;
        }

        public void setDevice_name(String device_name) {
            this.device_name = device_name;
        }

        public String getDevice_thumb() {
            return this.device_thumb;
        }

        public void setDevice_thumb(String device_thumb) {
            this.device_thumb = device_thumb;
        }

        public String getConnect_name() {
            return this.connect_name;
        }

        public void setConnect_name(String connect_name) {
            this.connect_name = connect_name;
        }

        public String getMotor_thumb() {
            return this.motor_thumb;
        }

        public void setMotor_thumb(String motor_thumb) {
            this.motor_thumb = motor_thumb;
        }

        public String getIos_motor_thumb() {
            return this.ios_motor_thumb;
        }

        public void setIos_motor_thumb(String ios_motor_thumb) {
            this.ios_motor_thumb = ios_motor_thumb;
        }

        public int getMotor_num() {
            return this.motor_num;
        }

        public void setMotor_num(int motor_num) {
            this.motor_num = motor_num;
        }

        public String getDevice_version() {
            return device_version;
        }

        public void setDevice_version(String device_version) {
            this.device_version = device_version;
        }

        /**
         * Prints only the first five fields; motor_thumb, ios_motor_thumb, motor_num and
         * device_version do not appear in the output.
         */
        @Override
        public String toString() {
            return "device_list{" +
                    "device_type=" + device_type +
                    ", device_name='" + device_name + '\'' +
                    ", device_en_name='" + device_en_name + '\'' +
                    ", device_thumb='" + device_thumb + '\'' +
                    ", connect_name='" + connect_name + '\'' +
                    '}';
        }
    }
}
