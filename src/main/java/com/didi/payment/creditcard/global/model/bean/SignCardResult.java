/*
 * Gson result model that carries a dialog's title, two button labels, a support code and phone
 * number, and an FAQ link, each read from its annotated JSON key.
 */
package com.didi.payment.creditcard.global.model.bean;

import com.google.gson.annotations.SerializedName;

public class SignCardResult extends BaseResult{
    @SerializedName("title_txt")
    public String dialogTitle;
    @SerializedName("cs_code")
    public String csCode;
    @SerializedName("cs_phone")
    public String csPhone;
    @SerializedName("button1_txt")
    public String buttonConfirm;
    @SerializedName("button2_txt")
    public String buttonCancel;
    @SerializedName("faqURL")
    public String faqURL;
}
