/*
 * A response wrapper extending RpcBase; Gson deserializes its JSON "data" object into the
 * RatingConfigInfo rating configuration.
 */
package com.didi.gsui.orderflow.rating.net.entity;

import com.didi.gsui.orderflow.rating.base.entity.RpcBase;
import com.didi.gsui.orderflow.rating.entity.RatingConfigInfo;
import com.google.gson.annotations.SerializedName;

public class RpcRatingConfig extends RpcBase {

    @SerializedName("data")
    public RatingConfigInfo data;

}
