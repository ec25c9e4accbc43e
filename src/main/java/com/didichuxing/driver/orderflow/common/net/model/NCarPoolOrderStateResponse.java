/*
 * Gson response listing carpool orders with their legality flags.
 */
package com.didichuxing.driver.orderflow.common.net.model;

import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

import java.util.ArrayList;
import java.util.List;

public class NCarPoolOrderStateResponse extends NBaseResponse {
    /**
     * Starts as an empty list, so a response without order_info yields no entries instead of null;
     * an explicit JSON null still replaces it with null.
     */
    @SerializedName("order_info")
    public List<CarPoolOrderInfo> list = new ArrayList<>();
}
