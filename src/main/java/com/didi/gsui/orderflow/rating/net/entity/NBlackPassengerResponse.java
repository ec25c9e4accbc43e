/*
 * The Gson response for the blacklist request. The JSON "data" object maps to blackMsg, whose
 * unmatched_msg is stored and later shown on the rating panel.
 */
package com.didi.gsui.orderflow.rating.net.entity;

import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

public class NBlackPassengerResponse extends NBaseResponse {
    @SerializedName("data")
    public BlackPassengerMsg blackMsg;

    public static class BlackPassengerMsg {
        @SerializedName("unmatched_msg")
        public String unmatched_msg;
    }
}
