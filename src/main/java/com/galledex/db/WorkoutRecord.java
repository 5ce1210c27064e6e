/*
 * LitePal entity storing one finished workout's title, time and four scores. BackgroundStore.save
 * fills it from a WorkoutInfo and inserts it as a new row.
 */
package com.galledex.db;

import org.litepal.crud.DataSupport;

/**
 * One finished workout with its scores.
 */
public class WorkoutRecord extends DataSupport {
    private String title;
    /**
     * A long copied unchanged from WorkoutInfo.getTime.
     */
    private long time;
    private int maxImpactNum;
    /**
     * BackgroundStore.save fills this from WorkoutInfo's strength number.
     */
    private int maxhardnessNum;
    private int praiseNum;
    /**
     * BackgroundStore.save fills this from WorkoutInfo.getGnum through setgNum.
     */
    private int gNum;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getMaxImpactNum() {
        return maxImpactNum;
    }

    public void setMaxImpactNum(int maxImpactNum) {
        this.maxImpactNum = maxImpactNum;
    }

    public int getMaxhardnessNum() {
        return maxhardnessNum;
    }

    public void setMaxhardnessNum(int maxhardnessNum) {
        this.maxhardnessNum = maxhardnessNum;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public int getgNum() {
        return gNum;
    }

    public void setgNum(int gNum) {
        this.gNum = gNum;
    }
}
