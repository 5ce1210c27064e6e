/*
 * LitePal entity for a device a user has connected, with its address, name, numeric id and a used
 * flag. It has setters only, so all of its values are written through this class.
 */
package com.galledex.db;

import org.litepal.crud.DataSupport;

/**
 * A device address that a user has connected once.
 */
public class UserDevices extends DataSupport {
    private String userId;
    private String deviceAddress;
    private String deviceName;
    /**
     * deviceId is an int here but a String in UseRecord and ZeroRecord.
     */
    private int deviceId;
    private int used;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public void setUsed(int used) {
        this.used = used;
    }
}
