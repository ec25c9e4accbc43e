/*
 * Serializable Gson model that pairs a title with a URL for a cash appeal web page.
 */
package com.didichuxing.driver.orderflow.tripend.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CashAppealH5Detail implements Serializable {

    @SerializedName("title")
    public String title;

    @SerializedName("url")
    public String url;
}
