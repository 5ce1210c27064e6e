/*
 * Public-field record with no methods: device and mode ids, status, battery charge, a long date,
 * gyro values and mode type.
 */
package com.galledex.hackbuteer.hackbuteer.bean;

public class DeviceUseData {
   public String deviceId;     // 设备ID
   public String modeId;                  // 模式ID
   public int status;
   public int charge;                   // 电池电量
   public long date;
   public int gyroz;
   public int gyrox;
   public int gyroy;
   public int gyrosum;
   public int modeType;                  // 模式类型

}
