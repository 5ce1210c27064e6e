// Stand-in for AMap location's com.amap.api.location.AMapLocationClientOption. The stand-in client
// always answers once from the newest last known location, so of these settings only needAddress
// changes anything.
package com.amap.api.location;

public class AMapLocationClientOption {
    /**
     * Only Hight_Accuracy; AMap's enum also has Battery_Saving and Device_Sensors.
     */
    public enum AMapLocationMode {
        Hight_Accuracy
    }

    boolean needAddress;

    public void setLocationMode(AMapLocationMode mode) {
    }

    public void setOnceLocation(boolean once) {
    }

    public void setOnceLocationLatest(boolean latest) {
    }

    public void setNeedAddress(boolean need) {
        needAddress = need;
    }

    public void setLocationCacheEnable(boolean enable) {
    }
}
