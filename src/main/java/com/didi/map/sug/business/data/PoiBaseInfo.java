package com.didi.map.sug.business.data;

import com.google.gson.annotations.SerializedName;

/**
 * A place as the address server sends it, under the keys that the common-address update sends.
 */
public class PoiBaseInfo {
    @SerializedName("poi_id")
    public String poiId;
    @SerializedName("displayname")
    public String displayName;
    public String address;
    public double lat;
    public double lng;
    @SerializedName("city_id")
    public String cityId;
    @SerializedName("country_id")
    public int countryId;
    @SerializedName("country_code")
    public String countryCode;
}
