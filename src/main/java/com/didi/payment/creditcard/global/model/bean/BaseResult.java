package com.didi.payment.creditcard.global.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The common fields of a card server answer: the error number (0 on success) and its message.
 */
public class BaseResult implements Serializable {
    @SerializedName("errno")
    public int errNo = -1;
    @SerializedName("errmsg")
    public String errMsg;
}
