/*
 * A serializable code and message, which Gson fills from the JSON keys apiCode and apiMsg.
 */
package com.didichuxing.security.cardverify.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseSecResult implements Serializable {
    @SerializedName("apiCode")
    public int errNo;
    @SerializedName("apiMsg")
    public String errMsg;
}
