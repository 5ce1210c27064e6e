package com.galledex.hackbuteer.hackbuteer.bean;

/**
 * Bound device; note that isUsed 0 means in use and 1 means not in use.
 */
public class UserDevice {
    public String userId;//   用户ID   String 32  用户ID
    public String deviceId;//  设备ID    String 32  设备唯一号
    public int deviceType;//设备类型    Int 否 0 普通菲跳蛋 1普通 跳振动 2按摩
    public String deviceName;//  设备名称    String 30  设备昵称
    public String deviceVersion;//设备版本 如： V1.02
    public int isUsed;//  是否在使用   Int 否 0在用1未用
    public String mobileModeDate;// 移动模式更新日期   String(13)   否   时间戳，精确到毫秒。
}
