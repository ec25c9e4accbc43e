/*
 * Describes one fence for Gson: an id, a text, an outline as a list of LatLng points, fill and
 * frame color strings each paired with a double, and a center point.
 */
package com.didi.map.sdk.homepage.teltevex;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FenceInfo implements Serializable {

    @SerializedName("fenceId")
    public String fenceId;

    @SerializedName("fenceDesc")
    public String fenceDesc;

    @SerializedName("mapItem")
    public List<LatLng> mapItem;

    @SerializedName("fenceColor")
    public String fenceColor;

    @SerializedName("fenceTrans")
    public double fenceTrans;

    @SerializedName("frameColor")
    public String frameColor;

    @SerializedName("frameTrans")
    public double frameTrans;

    @SerializedName("fenceCenter")
    public LatLng fenceCenter;

    /**
     * LatLng must itself be Serializable, or Java serialization of a FenceInfo holding points
     * fails with NotSerializableException.
     */
    public static class LatLng implements Serializable{
        @SerializedName("lat")
        public double lat;

        @SerializedName("lng")
        public double lng;
    }

}
