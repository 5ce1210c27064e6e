package com.galledex.hackbuteer.hackbuteer.bean;

/**
 * Upload form of OrgasmRecord: the same timestamps travel as 13-character strings instead of
 * longs.
 */
public class OrgasmRecordUpload {
    public String modeId; // 模拟编号    String(32) 否 模式唯一编号
    public int modeType; //  模式类型    Int 否
    public int orgasmTimes; //高潮次数 Int 否 模拟高潮次数
    public String orgasmDate;//    高潮日期   String(13)   否   时间戳，精确到毫秒。
    public String changeDate; //   修改日期 String(13) 否 时间戳，精确到毫秒。
}
