/*
 * Holds one mode entry as a LitePal row: the user and device it belongs to, the mode's id, name
 * and command string, its position index, class id, an int isDeviceMode field and an insert time.
 * Extending DataSupport gives each instance save and query support against the table LitePal keeps
 * for this class. Serializable lets the same object be written with Java serialization. It carries
 * the same mode fields as ModeTwelveType, plus id_ and insertTime.
 */
package com.galledex.db;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

public class CustomModeType extends DataSupport implements Serializable {

    private String id_;
    private String userId;
    private String deviceId;
    private String modeId;
    private int posIndex;
    /**
     * Stored as an int rather than a boolean, so any value the caller sets is kept and printed as
     * is.
     */
    private int isDeviceMode;
    private String modeName;
    private String modeCmd;
    private int classId;
    private long insertTime;

    public String getId_() {
        return id_;
    }

    public void setId_(String id_) {
        this.id_ = id_;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getModeId() {
        return modeId;
    }

    public void setModeId(String modeId) {
        this.modeId = modeId;
    }

    public int getPosIndex() {
        return posIndex;
    }

    public void setPosIndex(int posIndex) {
        this.posIndex = posIndex;
    }

    public int getIsDeviceMode() {
        return isDeviceMode;
    }

    public void setIsDeviceMode(int isDeviceMode) {
        this.isDeviceMode = isDeviceMode;
    }

    public String getModeName() {
        return modeName;
    }

    public void setModeName(String modeName) {
        this.modeName = modeName;
    }

    public String getModeCmd() {
        return modeCmd;
    }

    public void setModeCmd(String modeCmd) {
        this.modeCmd = modeCmd;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public long getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(long insertTime) {
        this.insertTime = insertTime;
    }

    /**
     * Prints every field and wraps string fields in single quotes, so a null string field shows as
     * 'null'.
     */
    @Override
    public String toString() {
        return "CustomModeType{" +
                "id_='" + id_ + '\'' +
                ", userId='" + userId + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", modeId='" + modeId + '\'' +
                ", posIndex=" + posIndex +
                ", isDeviceMode=" + isDeviceMode +
                ", modeName='" + modeName + '\'' +
                ", modeCmd='" + modeCmd + '\'' +
                ", classId=" + classId +
                ", insertTime=" + insertTime +
                '}';
    }
}
