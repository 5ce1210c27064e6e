package com.galledex.bean;

/**
 * Description: 上传 月历view 切换使用
 */

public class OrgasmRecordUpload {

    public int modeType;
    /**
     * Dates here are strings, unlike the long timestamps in OrgasmRecord.
     */
    public String changeDate; // 所有修改的时间
    public String modeId;
    public String orgasmDate;
    public int orgasmTimes;
}
