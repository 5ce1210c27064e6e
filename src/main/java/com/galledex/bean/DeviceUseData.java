/*
 * Plain holder of public fields, with no methods, for a device's status, charge, mode ids and gyro
 * values.
 */
package com.galledex.bean;

public class DeviceUseData {
	 public int status; //当前工作状态
	 public String deviceId;
	 public long date;
	 public int gyrox;
	 public int gyroy;
	 public int gyroz;
	 public int gyrosum;
	 public String modeId;
	 public int modeType;
	 public int charge; //当前电量
}
