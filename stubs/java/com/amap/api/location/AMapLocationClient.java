// Stand-in for AMap location's com.amap.api.location.AMapLocationClient. It hands on to Android:
// LocationManager's newest last known location, and Geocoder for province, city and district.
// The answer is worked out on a background thread and delivered once on the main thread.
// Error codes: 12 no location permission, 13 no location known, 6 the address lookup failed.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class AMapLocationClient {
    private final Context context;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread() {
            @Override
            public void run() {
                final AMapLocation result = locate();
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onLocationChanged(result);
                        }
                    }
                });
            }
        }.start();
    }

    /**
     * Only clears the listener, so a fix still being worked out is dropped when it arrives; AMap's
     * onDestroy also stops locating and destroys the client.
     */
    public void onDestroy() {
        listener = null;
    }

    AMapLocation locate() {
        AMapLocation result = new AMapLocation();
        Location best = null;
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (best == null || last.getTime() > best.getTime())) {
                    best = last;
                }
            }
        } catch (SecurityException e) {
            return error(result, 12, "no location permission");
        }
        if (best == null) {
            return error(result, 13, "no location known");
        }
        if (option.needAddress) {
            try {
                List<Address> list = new Geocoder(context).getFromLocation(best.getLatitude(), best.getLongitude(), 1);
                if (list == null || list.isEmpty()) {
                    return error(result, 6, "no address for the location");
                }
                Address address = list.get(0);
                result.province = text(address.getAdminArea());
                result.city = text(address.getLocality());
                result.district = text(address.getSubLocality());
            } catch (Exception e) {
                return error(result, 6, "address lookup failed: " + e.getMessage());
            }
        }
        return result;
    }

    private static AMapLocation error(AMapLocation result, int code, String info) {
        result.errorCode = code;
        result.errorInfo = info;
        return result;
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }
}
