/*
 * Stores one detected orgasm event per user, device and mode as a LitePal row.
 * ZeroRecordToUseRecord creates it with orgasm_times 1 and flag 0 when its gyro check matches.
 * markUploaded later sets flag to 1 and saves each row again.
 */
package com.galledex.db;

import java.util.List;

import org.litepal.crud.DataSupport;

public class OrgasmRecord extends DataSupport {
    private String userId;
    private String deviceId;
    private String mode_type;
    /**
     * Set from the startDate of the newest buffered gyro record at the moment of detection, so it
     * shares that field's time base.
     */
    private long orgasm_date;
    private int orgasm_times;
    /**
     * Judging by markUploaded and the value set on creation, 0 means not yet uploaded and 1 means
     * uploaded.
     */
    private  int flag;
    private String phoneId;
    private String mode_id;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public long getOrgasm_date() {
        return orgasm_date;
    }

    public void setOrgasm_date(long orgasm_date) {
        this.orgasm_date = orgasm_date;
    }

    public String getMode_type() {
        return mode_type;
    }

    public void setMode_type(String mode_type) {
        this.mode_type = mode_type;
    }

    public int getOrgasm_times() {
        return orgasm_times;
    }

    public void setOrgasm_times(int orgasm_times) {
        this.orgasm_times = orgasm_times;
    }

    public String getMode_id() {
        return mode_id;
    }

    public void setMode_id(String mode_id) {
        this.mode_id = mode_id;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    /** Marks these rows, as read from the table for an upload, as uploaded (flag 1). */
    public static void markUploaded(List<OrgasmRecord> records) {
        // Saves row by row with no transaction, and an empty list does nothing. Rows already
        // stored are updated, while rows never saved would be inserted as new ones.
        for (OrgasmRecord record : records) {
            record.setFlag(1);
            record.save();
        }
    }

    public String getPhoneId() {
        return phoneId;
    }

    public void setPhoneId(String phoneId) {
        this.phoneId = phoneId;
    }

    @Override
    public String toString() {
        return "OrgasmRecord{" +
                "userId='" + userId + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", mode_type='" + mode_type + '\'' +
                ", orgasm_date=" + orgasm_date +
                ", orgasm_times=" + orgasm_times +
                ", flag=" + flag +
                ", phoneId='" + phoneId + '\'' +
                ", mode_id='" + mode_id + '\'' +
                '}';
    }
}
