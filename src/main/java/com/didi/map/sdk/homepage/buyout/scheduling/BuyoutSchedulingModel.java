/*
 * Gson-mapped response whose data holds a list of scheduling entries, each carrying a
 * recommendation id and type, display texts, a position string, eta, eda and start and end
 * timestamps.
 */
package com.didi.map.sdk.homepage.buyout.scheduling;

import android.text.TextUtils;

import com.didi.common.map.model.LatLng;
import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

import java.io.Serializable;
import java.util.List;

public class BuyoutSchedulingModel extends NBaseResponse {

    @SerializedName("data")
    public SchedulingData data;

    public static class SchedulingData {
        @SerializedName("dispatchInfo")
        public List<SchedulingInfo> schedulingInfo;
    }

    public static class SchedulingInfo implements Serializable {
        @SerializedName("recomId")
        public String recomId;

        @SerializedName("recomType")
        public int recomType = -1;

        @SerializedName("name")
        public String name;

        @SerializedName("position")
        public String position;

        @SerializedName("markerTitle")
        public String markerTitle;

        @SerializedName("markerContent")
        public String markerContent;

        @SerializedName("cardContent1")
        public String cardContent1;

        @SerializedName("cardContent2")
        public String cardContent2;

        @SerializedName("eta")
        public int eta;

        @SerializedName(value = "endTs")
        public long endTs;

        @SerializedName(value = "startTs")
        public long startTs;

        @SerializedName("eda")
        public double eda;

        /**
         * Splits the position string as "lng,lat", for example "116.3,39.9" becomes LatLng(39.9,
         * 116.3); an empty string or any count other than two parts leaves the previous value, and
         * a non-numeric part throws NumberFormatException.
         */
        public void updatePositionLatLng() {
            if (TextUtils.isEmpty(position)) {
                return;
            }
            String[] lngLat = position.split(",");
            if (lngLat.length == 2) {
                positionLatLng = new LatLng(Double.parseDouble(lngLat[1]), Double.parseDouble(lngLat[0]));
            }
        }

        /**
         * Valid only if the position and the recom id are non-empty and recomType was changed from
         * its default of -1.
         */
        public boolean isRecomValid(){
            return !TextUtils.isEmpty(position) && recomType != -1 && !TextUtils.isEmpty(recomId);
        }

        /**
         * Starts at (0,0) and changes only when updatePositionLatLng parses a two-part position.
         */
        public LatLng positionLatLng = new LatLng(0,0);
    }
}
