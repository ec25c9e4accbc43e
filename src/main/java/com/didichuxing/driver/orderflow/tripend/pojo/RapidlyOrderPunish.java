/*
 * Serializable Gson model of a penalty notice: a value with its own title, a headline, a
 * description read from the JSON key context, and the alert-image flag, which is kept as a string.
 */
package com.didichuxing.driver.orderflow.tripend.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RapidlyOrderPunish implements Serializable {
    @SerializedName("cr_value")
    public String crValue;
    @SerializedName("cr_title")
    public String crTitle;
    @SerializedName("title")
    public String title;
    @SerializedName("context")
    public String desc;
    @SerializedName("show_alert_img")
    public String isShowAlert;   //是否显示提示图片

}
