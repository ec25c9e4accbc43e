package com.didichuxing.driver.soltetix.orderpage.pojo;

import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

/**
 * Unwraps a response whose "data" object is itself a SolteTixModel.
 */
public class FlutterSolteTixModelWrapper extends NBaseResponse {

    @SerializedName("data")
    public SolteTixModel solteTixModel;
}
