/*
 * Serializable alert payload with a title, text, an image flag string from show_alert_img, a list
 * of operations and an integer mileage.
 */
package com.didichuxing.driver.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import com.didichuxing.driver.orderflow.common.net.model.NTripInfoResponse.Operation;

import java.util.ArrayList;

public class ServingAlertInfo implements Serializable {

    public String title;

    public String context;

    @SerializedName("show_alert_img")
    public String isShowAlert;

    public ArrayList<Operation> operations;

    public int mileage;
}
