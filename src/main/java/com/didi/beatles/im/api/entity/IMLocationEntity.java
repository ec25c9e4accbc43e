package com.didi.beatles.im.api.entity;

/** A place sent in a location message. */
public class IMLocationEntity {
    public String displayname;
    public String address;
    public int cityId;
    public String cityName;
    public double lat;
    public double lng;
    public String country_iso_code;
}
