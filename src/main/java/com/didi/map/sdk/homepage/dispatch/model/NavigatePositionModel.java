/*
 * Gson-mapped response whose "data" payload holds one point of interest: its name, longitude and
 * latitude.
 */
package com.didi.map.sdk.homepage.dispatch.model;

import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

public class NavigatePositionModel extends NBaseResponse {


    @SerializedName("data")
    public NavigatePositionData data;

    public static class NavigatePositionData {
        @SerializedName("poi")
        public PoiInfo poi;
    }

    public static class PoiInfo {

        /**
         * Both coordinates arrive as strings, so they must be parsed before a coordinate can be
         * built.
         */
        @SerializedName("lng")
        public String lng;

        @SerializedName("lat")
        public String lat;

        @SerializedName("name")
        public String name;

    }
}
