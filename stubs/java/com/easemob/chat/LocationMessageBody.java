package com.easemob.chat;

/** Stand-in for the chat SDK's location body. */
public class LocationMessageBody extends MessageBody {
    final String address;
    final double latitude;
    final double longitude;

    public LocationMessageBody(String address, double latitude, double longitude) {
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * This stub has no latitude or longitude getters, unlike the SDK's LocationMessageBody, which
     * has getLatitude and getLongitude.
     */
    public String getAddress() {
        return address;
    }
}
