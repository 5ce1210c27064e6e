package com.galledex.bean;

/**
 * 高潮记录
 */

public class OrgasmRecord {

    public String userId;
    public String deviceId;
    public int modeType;
    public String modeId;
    public long orgasmDate; // 高潮时间
    public int orgasmTimes; // 高潮次数



    public long changeDate; // 所有修改的时间
    /**
     * 1 marks the record as deleted, while 0 is the normal state.
     */
    public int flag; // 1 是删除 ，0 默认
}
