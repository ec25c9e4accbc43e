/*
 * Network response that adds the order status and flight status, as integer codes, to the base
 * response fields.
 */
package com.didichuxing.driver.orderflow.tripend.model;

import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

public class NOrderStateResponse extends NBaseResponse {

    @SerializedName("order_status")
    public int order_status;
    @SerializedName("flight_status")
    public int flight_status;
}
