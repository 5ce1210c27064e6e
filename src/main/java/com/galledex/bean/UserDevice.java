package com.galledex.bean;

/**
 * Holder for one bound device. All fields are public and nothing here validates them.
 */
public class UserDevice {
    //绑定的设备信息
    public String deviceId;//设备id
    public String deviceName;//设备名称
    public int deviceType;//设备类型
    public String deviceVersion;//设备版本号
    public String userId;//用户id
    public String mobileModeDate;//模式更新时间
    public int isUsed;
}
