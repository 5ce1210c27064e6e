package com.galledex.hackbuteer.hackbuteer.bean;

/**
 * Upload form of UseRecord: the dates become 13-character strings and the user and device ids are
 * dropped.
 */
public class UseRecordUpload {
    public String modeId; //模式编号 String 32 模式唯一编号
    public int modeType;//    模式类型     Int 否
    public int useTimes;//    模式使用时长    Int 否 模式使用时间长度 单位（秒）
    public String changeDate; //修改日期 String 13  时间戳，精确到毫秒。
    public String startDate;//    模式开始时间    String(13)   否 时间戳，精确到毫秒。
    public String endDate;//    模式结束时间    String(13)   否 时间戳，精确到毫秒。
}
