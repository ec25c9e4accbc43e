/*
 * Response to starting the charge for an order, adding per-order statuses, the planned route
 * points and the status button label to NOrderBaseResponse.
 */
package com.didichuxing.driver.orderflow.common.net.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NOrderBeginChargeResponse extends NOrderBaseResponse {
    @SerializedName("order")
    public List<NOrdersStatus> orders;

    @SerializedName("route_list")
    public List<NRoutePlanData> routeList;

    /**
     * 按钮状态文案
     */
    @SerializedName("status_button_text")
    public String statusButtonText;
}
