/*
 * Response body for an order-pick request: NBaseResponse plus the passenger item list, a timeout
 * flag and a code explanation object typed from NFinishOrderResponse.
 */
package com.didi.gsui.orderflow2.common.comp.psgconfirm.model;

import com.didichuxing.driver.orderflow.common.net.model.NFinishOrderResponse;
import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

import java.util.ArrayList;
import java.util.List;

public class OrdersPickResponse extends NBaseResponse {

    private static final long serialVersionUID = 1L;

    /**
     * Starts as an empty list, so a missing key leaves a list rather than null.
     */
    @SerializedName("orders")
    public List<OrdersPickItem> orders = new ArrayList<>();

    @SerializedName("timeout")
    public boolean timeout;

    @SerializedName("express_code_explain")
    public NFinishOrderResponse.ExpressCodeExplain codeExplain;
}
