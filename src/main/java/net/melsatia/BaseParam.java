package net.melsatia;

import android.content.Context;

import java.util.HashMap;

/**
 * What every map service request sends: the product and app, the user and the user's location,
 * the point asked about, and the coordinate system. Subclasses add their own fields to the map.
 */
public class BaseParam {
    public String productId;
    public String appVersion;
    public String uid;
    public String countryId;
    public int cityId;
    public String mapType;
    public String coordinate_type;
    public String requester_type;
    public String token;
    public String phone;
    public String lang;
    public double select_lat;
    public double select_lng;
    public double user_loc_lat;
    public double user_loc_lng;
    public float accuracy;
    public String provider;

    protected HashMap<String, Object> buildBaseParamMap(Context context) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("product_id", productId);
        params.put("app_version", appVersion);
        params.put("app_id", context.getPackageName());
        params.put("uid", uid);
        params.put("country_id", countryId);
        params.put("city_id", cityId);
        params.put("map_type", mapType);
        params.put("coordinate_type", coordinate_type);
        params.put("requester_type", requester_type);
        params.put("token", token);
        params.put("phone", phone);
        params.put("lang", lang);
        params.put("user_loc_lat", user_loc_lat);
        params.put("user_loc_lng", user_loc_lng);
        params.put("user_loc_accuracy", accuracy);
        params.put("user_loc_provider", provider);
        return params;
    }
}
