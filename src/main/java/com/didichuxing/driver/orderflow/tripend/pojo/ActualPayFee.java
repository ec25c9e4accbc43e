/*
 * Serializable Gson model of the fee actually paid: a title, the fee split into string parts, and
 * a deprecated single fee string.
 */
package com.didichuxing.driver.orderflow.tripend.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ActualPayFee implements Serializable {
    @SerializedName("fee")
    @Deprecated
    public String fee;

    @SerializedName("title")
    public String title;

    @SerializedName("fee_split")
    public String[] fee_split;

}
