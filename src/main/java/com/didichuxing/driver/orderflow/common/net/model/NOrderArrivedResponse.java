/*
 * Arrival response that adds the arrived orders and the planned route points to
 * NOrderBaseResponse.
 */
package com.didichuxing.driver.orderflow.common.net.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NOrderArrivedResponse extends NOrderBaseResponse {
    @SerializedName("orders")
    public List<NArrivedOrder> arrivedOrderList;

    @SerializedName("route_list")
    public List<NRoutePlanData> routeList;

    public boolean mIsAutoArrive;
}
