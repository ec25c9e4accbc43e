/*
 * Gson-mapped response whose data holds a list of fence items, each with frame and fill color
 * strings, their transparencies, an id, and mapItem as a list of point lists, where each point
 * carries a latitude and a longitude.
 */
package com.didi.map.sdk.homepage.buyout.fence;

import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

import java.util.List;

public class BuyoutFenceModel extends NBaseResponse {

    @SerializedName("data")
    public FenceData data;

    public static class FenceData {
        @SerializedName("fenceInfo")
        public List<FenceItem> fenceInfo;
    }

    public class FencePoint {
        @SerializedName("lat")
        public double lat;

        @SerializedName("lng")
        public double lng;
    }

    public class FenceItem {
        @SerializedName("frameColor")
        public String frameColor;
        @SerializedName("frameTrans")
        public double frameTrans;
        @SerializedName("fenceColor")
        public String fenceColor;
        @SerializedName("fenceTrans")
        public double fenceTrans;
        @SerializedName("fenceId")
        public String fenceId;
        @SerializedName("mapItem")
        public List<List<FencePoint>> mapItem;
    }
}
