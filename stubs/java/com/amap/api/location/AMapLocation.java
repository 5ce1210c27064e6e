// Stand-in for AMap location's com.amap.api.location.AMapLocation: a fix's address parts, or an
// error code (0 = success) with its text.
package com.amap.api.location;

/**
 * Unlike AMap's class, which extends Location, it carries no coordinates.
 */
public class AMapLocation {
    int errorCode;
    String errorInfo = "success";
    String province = "";
    String city = "";
    String district = "";

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
