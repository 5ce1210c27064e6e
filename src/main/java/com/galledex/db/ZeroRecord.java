/*
 * LitePal entity for one gyro sample from a device: its id, a start date, three axis readings, a
 * count and the mode in use. Only deviceId, startDate, gyroX and modeId have getters, so those are
 * the only values other code can read back from a sample.
 */
package com.galledex.db;

import org.litepal.crud.DataSupport;

/**
 * One gyro sample from the toy; ZeroRecordToUseRecord folds runs of them into UseRecord rows.
 */
public class ZeroRecord extends DataSupport {
    private String deviceId;
    private long startDate;
    private int gyroX;
    private int gyroY;
    private int gyroZ;
    private int gyrosNum;
    private String modeId;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public int getGyroX() {
        return gyroX;
    }

    public void setGyroX(int gyroX) {
        this.gyroX = gyroX;
    }

    /**
     * gyroY, gyroZ and gyrosNum are write-only: they are stored with the row, but this class has
     * no getters for them.
     */
    public void setGyroY(int gyroY) {
        this.gyroY = gyroY;
    }

    public void setGyroZ(int gyroZ) {
        this.gyroZ = gyroZ;
    }

    public void setGyrosNum(int gyrosNum) {
        this.gyrosNum = gyrosNum;
    }

    public String getModeId() {
        return modeId;
    }

    public void setModeId(String modeId) {
        this.modeId = modeId;
    }
}
