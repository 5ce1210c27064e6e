package com.galledex.bean;

/**
 * Holds one workout entry: id, token number, type, title, time and several counters, each read and
 * written through a getter and setter pair.
 */
public class WorkoutInfo {
    /**
     * Fields have no access modifier, so other classes in this package can also read and write
     * them directly, without the accessors.
     */
    int id;
    String tokennum;
    int decideType;
    String title;
    /**
     * time is a long stored unchanged; nothing here gives its unit.
     */
    long time;
    int strengthNum;//按摩条数
    int gnum;//按摩手势
    /**
     * impactNum and praiseNum read as 0, like the other int counters, until a setter runs.
     */
    int impactNum;
    int praiseNum;

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public int getImpactNum() {
        return impactNum;
    }

    public void setImpactNum(int impactNum) {
        this.impactNum = impactNum;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTokennum() {
        return tokennum;
    }

    public void setTokennum(String tokennum) {
        this.tokennum = tokennum;
    }

    public int getDecideType() {
        return decideType;
    }

    public void setDecideType(int decideType) {
        this.decideType = decideType;
    }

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

    public int getStrengthNum() {
        return strengthNum;
    }

    public void setStrengthNum(int strengthNum) {
        this.strengthNum = strengthNum;
    }

    public int getGnum() {
        return gnum;
    }

    public void setGnum(int gnum) {
        this.gnum = gnum;
    }

}
