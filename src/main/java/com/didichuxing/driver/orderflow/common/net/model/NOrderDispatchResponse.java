/*
 * Gson response for an order dispatch request with two int flags, forbidden and resend_result,
 * both 0 when their keys are absent.
 */
package com.didichuxing.driver.orderflow.common.net.model;

import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

public class NOrderDispatchResponse extends NBaseResponse {
    @SerializedName("forbidden")
    public int forbidden;

    @SerializedName("resend_result")
    public int resendResult;
}
