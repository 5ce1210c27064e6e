/*
 * Plain holder for uploading a usage record, with the change, start and end dates held as strings
 * instead of longs.
 */
package com.galledex.bean;

/**
 * 表记录
 */

public class UseRecordUpload {

    public int modeType;
    public String startDate;
    public String endDate;
    public String modeId;
    public String changeDate;
    public int useTimes;

}
