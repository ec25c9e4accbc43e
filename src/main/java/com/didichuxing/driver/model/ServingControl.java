/*
 * Serializable control block that pairs two ServingAlertInfo alerts, alert_info and
 * nested_alert_info, with a scene string and a raw pickup_change_info string.
 */
package com.didichuxing.driver.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ServingControl implements Serializable {

    @SerializedName("alert_info")
    public ServingAlertInfo alertInfo;

    @SerializedName("nested_alert_info")
    public ServingAlertInfo nestedAlertInfo;

    @SerializedName("scene")
    public String scene;

    @SerializedName("pickup_change_info")
    public String pickup_change_info;

}
