/*
 * A response wrapper extending RpcBase; Gson maps its JSON "data" object into a RatingInfo record.
 */
package com.didi.gsui.orderflow.rating.net.entity;

import com.didi.gsui.orderflow.rating.base.entity.RpcBase;
import com.didi.gsui.orderflow.rating.entity.RatingInfo;
import com.google.gson.annotations.SerializedName;

public class RpcRating extends RpcBase {

    @SerializedName("data")
    public RatingInfo data;

}
