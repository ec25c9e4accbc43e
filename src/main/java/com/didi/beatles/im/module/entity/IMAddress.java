package com.didi.beatles.im.module.entity;

/** A place that the driver can send in a chat. */
public class IMAddress {
    private final String displayName;
    private final String address;
    private final int cityId;
    private final String cityName;
    private final double lat;
    private final double lng;
    private final String countryIsoCode;

    public IMAddress(String displayName, String address, int cityId, String cityName, double lat, double lng,
                     String countryIsoCode) {
        this.displayName = displayName;
        this.address = address;
        this.cityId = cityId;
        this.cityName = cityName;
        this.lat = lat;
        this.lng = lng;
        this.countryIsoCode = countryIsoCode;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getAddress() {
        return address;
    }

    public int getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getCountryIsoCode() {
        return countryIsoCode;
    }
}
