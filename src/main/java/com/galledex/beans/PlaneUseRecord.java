package com.galledex.beans;

/**
 * Holds one usage record with a mode id, start and end times, a use time and two counts. Every
 * field is public and also has a getter and setter, so direct access and the accessors touch the
 * same value.
 */
public class PlaneUseRecord {
    /**
     * use_time : 1458382915359
     * cutin_times : 12
     * mode_id : 1612457
     * g_times : 12
     */

    public long use_time;
    public int cutin_times;
    public String mode_id;
    /**
     * s_time and e_time are separate longs; nothing here derives use_time from them or checks that
     * e_time is not before s_time.
     */
    public long s_time;
    public long e_time;
    public int g_times;

    public long getUse_time() {
        return use_time;
    }

    public void setUse_time(long use_time) {
        this.use_time = use_time;
    }

    public int getCutin_times() {
        return cutin_times;
    }

    public void setCutin_times(int cutin_times) {
        this.cutin_times = cutin_times;
    }

    public String getMode_id() {
        return mode_id;
    }

    public void setMode_id(String mode_id) {
        this.mode_id = mode_id;
    }

    public long getS_time() {
        return s_time;
    }

    public void setS_time(long s_time) {
        this.s_time = s_time;
    }

    public long getE_time() {
        return e_time;
    }

    public void setE_time(long e_time) {
        this.e_time = e_time;
    }

    public int getG_times() {
        return g_times;
    }

    public void setG_times(int g_times) {
        this.g_times = g_times;
    }

    /**
     * Shows mode_id in quotes and the numbers bare, for example use_time=0 for a record never set.
     */
    @Override
    public String toString() {
        return "PlaneUseRecord{" +
                "use_time=" + use_time +
                ", cutin_times=" + cutin_times +
                ", mode_id='" + mode_id + '\'' +
                ", s_time=" + s_time +
                ", e_time=" + e_time +
                ", g_times=" + g_times +
                '}';
    }
}
