/*
 * Maps one stored use session to a LitePal table row, read by the upload code through its getters
 * and copied field by field into upload objects. Rows start at flag 0; markUploaded sets flag 1 on
 * the rows that were sent, so the next query for flag 0 leaves them out.
 */
package com.galledex.db;

import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * One use session as the statistics screens and the upload handlers read it; flag 0 until uploaded, then 1.
 */
public class UseRecord extends DataSupport {
    private String userId;
    private String deviceId;
    private String mode_type;
    private String mode_id;
    private String mode_name;
    private int mode_way;
    private long start_time;
    private long end_time;
    private int use_times;
    /**
     * 0 while the row is waiting to be uploaded, 1 once markUploaded has saved it.
     */
    private int flag;
    /**
     * Sent as g_times only for device type 16 in the plane upload shape.
     */
    private int gPressureNum;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getMode_type() {
        return mode_type;
    }

    public void setMode_type(String mode_type) {
        this.mode_type = mode_type;
    }

    public String getMode_id() {
        return mode_id;
    }

    public void setMode_id(String mode_id) {
        this.mode_id = mode_id;
    }

    public String getMode_name() {
        return mode_name;
    }

    public void setMode_name(String mode_name) {
        this.mode_name = mode_name;
    }

    public int getMode_way() {
        return mode_way;
    }

    public void setMode_way(int mode_way) {
        this.mode_way = mode_way;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public int getUse_times() {
        return use_times;
    }

    public void setUse_times(int use_times) {
        this.use_times = use_times;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    /** Marks these rows, as read from the table for an upload, as uploaded (flag 1). */
    public static void markUploaded(List<UseRecord> records) {
        // Each row is saved on its own, so an empty list changes nothing and a row saved before a
        // failure keeps flag 1.
        for (UseRecord record : records) {
            record.setFlag(1);
            record.save();
        }
    }

    public int getgPressureNum() {
        return gPressureNum;
    }

    public void setgPressureNum(int gPressureNum) {
        this.gPressureNum = gPressureNum;
    }
}
