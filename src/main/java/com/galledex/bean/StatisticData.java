/*
 * Holds one day's statistics: a timestamp, a use count, an orgasm count, a total use duration and
 * gNum, with getters, setters and a toString for logging. The fields are public, so direct writes
 * and the setters change the same state.
 */
package com.galledex.bean;

/***
 * 一天的 统计数据
 */

public class StatisticData {

    public long data; // 时间戳 date
    public int useNum; // 使用次数，包括自定义，默认模式
    public int orgasmNum; // 高潮次数
    public int useTotalTimeLength; // 使用总时长
    public int gNum;

    /**
     * Named getgNum with a lowercase g, so tools that derive property names from getters see it
     * differently from the other fields.
     */
    public int getgNum() {
        return gNum;
    }

    public void setgNum(int gNum) {
        this.gNum = gNum;
    }

    public long getData() {
        return data;
    }

    public void setData(long data) {
        this.data = data;
    }

    public int getUseNum() {
        return useNum;
    }

    public void setUseNum(int useNum) {
        this.useNum = useNum;
    }

    public int getOrgasmNum() {
        return orgasmNum;
    }

    public void setOrgasmNum(int orgasmNum) {
        this.orgasmNum = orgasmNum;
    }

    public int getUseTotalTimeLength() {
        return useTotalTimeLength;
    }

    public void setUseTotalTimeLength(int useTotalTimeLength) {
        this.useTotalTimeLength = useTotalTimeLength;
    }

    @Override
    public String toString() {
        return "StatisticData{" +
                "data=" + data +
                ", useNum=" + useNum +
                ", orgasmNum=" + orgasmNum +
                ", useTotalTimeLength=" + useTotalTimeLength +
                ", gNum=" + gNum +
                '}';
    }
}
