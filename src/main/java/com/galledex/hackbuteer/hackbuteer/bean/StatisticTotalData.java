package com.galledex.hackbuteer.hackbuteer.bean;

/**
 * Totals; the averages are totals divided by completed uses, with useTimes in seconds.
 */
public class StatisticTotalData{
    public long useTimes;//  总使用时长     Long 否 模式总时间长度 单位（秒）
    public int orgasmNum;//   总高潮数     Int 否 模拟完成高潮数
    public int avrgUseTimes;//  平均每次使用时长       Int 否 总使用时长 / 使用次数（使用完成次数）
    public int timesNum;//使用频率 Int 否 使用总次数
    public int avrgOrgasmNum;//   平均每次使用高潮次数 Int 否 平均每次使用高潮次数 = 总高潮数 / 使用次数（使用完成次数）
    public int avrgTimesNum;//   平均每次使用间隔时长 .Int 否
}
