/*
 * Response bean that Gson fills from JSON keys such as layer_title. When a key is missing, text
 * fields stay empty except hingMsg, which stays null, and defaultFlag stays 0.
 */
package com.didi.sdk.global.paypal.model.bean;

import com.google.gson.annotations.SerializedName;

public class PayPalSignCancelResult extends BaseResult {

    @SerializedName("layer_title")
    public String title = "";

    @SerializedName("layer_msg")
    public String content = "";

    @SerializedName("notice_msg")
    public String notice_msg = "";

    @SerializedName("hint_msg")
    public String hingMsg;
    @SerializedName("button_title")
    public String buttonTitle = "";

    @SerializedName("default_flag")
    public int defaultFlag = 0;
}
