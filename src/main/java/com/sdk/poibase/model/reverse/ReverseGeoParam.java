/*
 * Turns a selected coordinate and a caller source into a request parameter map. buildParamMap
 * starts from the base class's map and adds latitude, longitude, a fixed platform value and the
 * caller source as text.
 */
package com.sdk.poibase.model.reverse;

import android.content.Context;

import com.didichuxing.routesearchsdk.CallFrom;

import java.io.Serializable;
import java.util.HashMap;

import net.melsatia.BaseParam;

public class ReverseGeoParam extends BaseParam implements Serializable {
    /**
     * The UNKNOWN default keeps the callFrom.toString() call in buildParamMap from failing when no
     * caller is set.
     */
    public CallFrom callFrom = CallFrom.UNKNOWN;

    public HashMap<String, Object> buildParamMap(Context context) {
        // Keys put below replace any same-named keys already present in the base map.
        HashMap<String, Object> params = buildBaseParamMap(context);
        params.put("lat", select_lat);
        params.put("lng", select_lng);
        params.put("platform", "android");
        params.put("call_from", callFrom.toString());
        return params;
    }

    @Override
    public String toString() {
        return "ReverseGeoParam{" +
                "mapType='" + mapType + '\'' +
                ", select_lng=" + select_lng +
                ", select_lat=" + select_lat +
                ", user_loc_lng=" + user_loc_lng +
                ", user_loc_lat=" + user_loc_lat +
                ", countryId='" + countryId + '\'' +
                ", cityId=" + cityId +
                ", callFrom=" + callFrom +
                '}';
    }
}
