package com.didiglobal.driver.order.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A stop on the way (顺路点) of an order, one entry of WayPointInfo.way_points. status is the
 * control flag sent back with the arrival (needControl); a stop stays available until the driver
 * has arrived at it.
 */
public class WayPoint implements Serializable {

    @SerializedName("lat")
    public double lat;

    @SerializedName("lng")
    public double lng;

    @SerializedName("name")
    public String name;

    @SerializedName("address")
    public String address;

    @SerializedName("status")
    public int status;

    @SerializedName("is_arrived")
    public int isArrived;

    /** The label the bottom bar shows for this stop; set on the device, not sent. */
    public transient String displayText;

    public boolean isAvailable() {
        return isArrived == 0;
    }
}
