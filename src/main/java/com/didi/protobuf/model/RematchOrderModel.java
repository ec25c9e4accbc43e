/*
 * Gson model of a rematch push. @Keep keeps the class from being stripped by code shrinking.
 * Serializable lets the model be passed in an intent extra.
 */
package com.didi.protobuf.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 改派数据model
 */
@Keep
public class RematchOrderModel implements Serializable {
    @SerializedName(value = "oid")
    public String oid;
    @SerializedName(value = "title")
    public String title;
    @SerializedName(value = "content")
    public String content;
    @SerializedName(value = "time")
    public int time;
}
