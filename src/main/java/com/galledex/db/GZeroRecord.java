/*
 * One raw sample row for the pressure-based device, written to the LitePal table that
 * ZeroRecordToUseRecord reads when the session's device id is 16. That reader splits the rows into
 * runs of equal modeId. It counts pressure events from pressure1, pressure2 and the two
 * contraction pressures in windows of four rows, and derives a turn count from s_pressure1. It
 * then deletes every row of this table.
 */
package com.galledex.db;

import org.litepal.crud.DataSupport;

public class GZeroRecord extends DataSupport {
    private String deviceId;
    /**
     * Read back as each run's start and end time in ZeroRecordToUseRecord, taken from the first
     * and last row of the run.
     */
    private long   startDate;
    private int pressure1;//气压1
    private int pressure2;//气压2
    private int s_pressure1;//收缩 气压1
    private int s_pressure2;//收缩 气压2
    private int gyro_motor_Num;
    private int flag;
    private String phoneId;
    /**
     * Rows are split into runs wherever modeId differs between neighbouring rows, so all rows of
     * one session need the same modeId to end up in one summary.
     */
    private String modeId;

    public String getModeId() {
        return modeId;
    }

    public void setModeId(String modeId) {
        this.modeId = modeId;
    }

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

    public int getPressure1() {
        return pressure1;
    }

    public void setPressure1(int pressure1) {
        this.pressure1 = pressure1;
    }

    public int getPressure2() {
        return pressure2;
    }

    public void setPressure2(int pressure2) {
        this.pressure2 = pressure2;
    }

    public int getS_pressure1() {
        return s_pressure1;
    }

    public void setS_pressure1(int s_pressure1) {
        this.s_pressure1 = s_pressure1;
    }

    public int getS_pressure2() {
        return s_pressure2;
    }

    public void setS_pressure2(int s_pressure2) {
        this.s_pressure2 = s_pressure2;
    }

    public int getGyro_motor_Num() {
        return gyro_motor_Num;
    }

    public void setGyro_motor_Num(int gyro_motor_Num) {
        this.gyro_motor_Num = gyro_motor_Num;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getPhoneId() {
        return phoneId;
    }

    public void setPhoneId(String phoneId) {
        this.phoneId = phoneId;
    }

    @Override
    public String toString() {
        return "GZeroRecord{" +
                "deviceId='" + deviceId + '\'' +
                ", startDate=" + startDate +
                ", pressure1=" + pressure1 +
                ", pressure2=" + pressure2 +
                ", s_pressure1=" + s_pressure1 +
                ", s_pressure2=" + s_pressure2 +
                ", gyro_motor_Num=" + gyro_motor_Num +
                ", flag=" + flag +
                ", phoneId='" + phoneId + '\'' +
                '}';
    }
}
