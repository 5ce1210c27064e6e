package com.galledex.hackbuteer.hackbuteer.bean;

/**
 * Per-day statistics row; data is a timestamp at day precision.
 */
public class StatisticData{
    public int useTimes;//  模式使用次数
    public int useTotalLength;//    模式总时长
    public int orgasmTimes;//   高潮次数
    public long data;//数据，时间戳 （精确到天）
}
