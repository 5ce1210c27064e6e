package com.galledex.hackbuteer.hackbuteer.bean;

/**
 * Stored orgasm record; dates are millisecond timestamps held as long, and flag 1 marks a deleted
 * row.
 */
public class OrgasmRecord {
    public String userId; //  用户ID  String(32) 否 用户ID
    public String deviceId; //   设备ID  String(32) 否 设备唯一号
    public String modeId; // 模拟编号    String(32) 否 模式唯一编号
    public int modeType; //  模式类型    Int 否
    public int orgasmTimes; //高潮次数 Int 否 模拟高潮次数
    public long orgasmDate;//    高潮日期   时间戳，精确到毫秒。
    public long changeDate; //   修改日期 时间戳，精确到毫秒。
    public int flag;//    字段标志    Int 否 删除标志 0 未删除1 已删除
}
