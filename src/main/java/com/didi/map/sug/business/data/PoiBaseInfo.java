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

    /** The place as a POI, under each name its readers use (displayName, name, poiName). */
    public POI toPoi() {
        POI poi = new POI();
        poi.poiId = poiId;
        poi.displayName = displayName;
        poi.name = displayName;
        poi.poiName = displayName;
        poi.address = address;
        poi.latitude = lat;
        poi.longitude = lng;
        poi.cityId = cityId;
        poi.countryId = countryId;
        poi.countryCode = countryCode;
        return poi;
    }
}
