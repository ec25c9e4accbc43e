/*
 * Serializable per-order status entry used as the order list of NOrderBeginChargeResponse, with
 * the order id, a status code and the destination name, coordinates and address.
 */
package com.didichuxing.driver.orderflow.common.net.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NOrdersStatus implements Serializable {
    /**
     * Fixed serialization id; changing it makes instances serialized earlier unreadable.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 已同意规划的该乘客的订单id
     */
    @SerializedName("oid")
    public String oid;

    /**
     * 接口可能返回的字段
     * 0,未绑定(废弃)
     * 1: 已绑定
     * 2: 乘客到达上车点
     * 3: 开始接乘客
     * 4: 到达目的地
     */
    @SerializedName("status")
    public int status;

    @SerializedName("to")
    public String to;

    @SerializedName("to_lng")
    public double to_lng;

    @SerializedName("to_lat")
    public double to_lat;

    @SerializedName("to_addr")
    public String to_addr;
}
