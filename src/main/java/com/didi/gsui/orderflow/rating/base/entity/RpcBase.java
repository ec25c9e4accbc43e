package com.didi.gsui.orderflow.rating.base.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The envelope of the rating service's replies (RpcRating, RpcRatingConfig): an error number, 0 on
 * success, and its message; the payload is each subclass's "data".
 */
public class RpcBase implements Serializable {

    @SerializedName("errno")
    public int errno;

    @SerializedName("errmsg")
    public String errmsg;
}
