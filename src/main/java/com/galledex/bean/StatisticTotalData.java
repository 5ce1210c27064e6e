package com.galledex.bean;

/**
 * 统计总和平均
 */

public class StatisticTotalData {

    public int orgasmNum; // 总高潮数
    public int avrgOrgasmNum; // 平均高潮数

    /**
     * These comments label timesNum as days of use and avrgTimesNum as use count; the name and
     * meaning differ.
     */
    public int timesNum;// 使用天数
    public int avrgTimesNum; // 使用次数

    public long useTimes; // 使用时长 分钟  timesNum 的时间总和 。
    public int avrgUseTimes;


    public int gNum; // G 点
    public int avrgGNum;
}
