/*
 * Gson response whose data field holds the pay type info returned for an offline payment request.
 */
package com.didichuxing.driver.orderflow.common.net.model;

import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

import driver.response.PayTypeInfo;

public class NOfflinePayResponse extends NBaseResponse {
    @SerializedName("data")
    public PayTypeInfo data;
}
