package com.didichuxing.driver.orderflow.common.net.model;

import com.google.gson.annotations.SerializedName;

/**
 * 订单 label
 */
public class OrderLabelInfo {

    /**
     * title
     */
    @SerializedName("title")
    public String title;

    /**
     * title 颜色
     */
    @SerializedName("color")
    public String color;

    /**
     * title 背景颜色
     */
    @SerializedName("bg_color")
    public String bg_color;
}
