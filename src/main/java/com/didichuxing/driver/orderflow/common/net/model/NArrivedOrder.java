/*
 * Serializable entry of the orders list in NOrderArrivedResponse, carrying an order id plus the
 * passenger-late status, switch and timing values.
 */
package com.didichuxing.driver.orderflow.common.net.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Both time fields start at -1, so a value of -1 means the key was absent from the JSON rather
 * than a zero time.
 */
public class NArrivedOrder implements Serializable {
    /**
     * 已点击到达的订单
     */
    @SerializedName("oid")
    public String oid;

    /**
     * 非0:乘客未上车费用规则下发
     */
    @SerializedName("order_status")
    public int status;

    /**
     * 乘客未上车计费时间,order_status为非0时有效
     */
    @SerializedName("passenger_late_time")
    public long passenger_late_time = -1;

    /**
     * 冻结期时长
     */
    @SerializedName("passenger_should_arrive_time")
    public long passenger_should_arrive_time = -1;

    /**
     * 乘客迟到开关 0:开关没有打开，不开启后续计费和免责流程，按现在逻辑走 1:开启流程
     */
    @SerializedName("passenger_late_fee_switch")
    public int passenger_late_fee_switch;
}
