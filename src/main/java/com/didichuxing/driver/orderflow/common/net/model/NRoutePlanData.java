/*
 * One planned route point for a passenger who agreed to the plan: passenger and place names,
 * latitude and longitude, the order id, and whether it is a pickup (0) or drop-off (1) point.
 */
package com.didichuxing.driver.orderflow.common.net.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NRoutePlanData implements Serializable {
    /**
     * Fixed serialization id, so stored instances stay readable; changing it breaks reading
     * earlier ones.
     */
    private static final long serialVersionUID = 715178L;

    /**
     * 已同意规划的乘客名称
     */
    @SerializedName("passenger_name")
    public String mPassengerName;

    /**
     * 已同意规划的乘客坐标名称
     */
    @SerializedName("coord_name")
    public String mCoordName;

    /**
     * 已同意规划的乘客坐标 纬度
     */
    @SerializedName("lat")
    public double mLat;

    /**
     * 已同意规划的乘客坐标 经度
     */
    @SerializedName("lng")
    public double mLng;

    /**
     * 已同意规划的该乘客的订单id
     */
    @SerializedName("en_order_id")
    public String mOid;

    /**
     * 已同意规划的乘客坐标类型，0，上车点，1，下车点
     */
    @SerializedName("type")
    public int mType;
}
