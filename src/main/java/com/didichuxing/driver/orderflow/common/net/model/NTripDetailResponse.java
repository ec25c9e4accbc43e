/*
 * Gson response whose data field holds the trip end info for a trip detail request.
 */
package com.didichuxing.driver.orderflow.common.net.model;

import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

import driver.response.TripEndInfo;

public class NTripDetailResponse extends NBaseResponse {

    @SerializedName("data")
    public TripEndInfo data;
}
