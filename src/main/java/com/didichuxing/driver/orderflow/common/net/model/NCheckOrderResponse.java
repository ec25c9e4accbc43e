/*
 * Gson response telling whether the driver may grab an order through is_legal, which reads 0 (not
 * allowed) when the key is absent.
 */
package com.didichuxing.driver.orderflow.common.net.model;

import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

public class NCheckOrderResponse extends NBaseResponse {
    /**
     * 司机是否可以抢单 1合法 0非法
     */
    @SerializedName("is_legal")
    public int is_legal;
}
