/*
 * Serializable batch of orders to rate, with the device, token and type values sent along;
 * RatingEntranceFragment reads it from its arguments under "MultiData".
 */
package com.didi.gsui.orderflow.rating.Entrance.entity;

import java.io.Serializable;
import java.util.List;

public class MultiRatingData implements Serializable {
    public String imei;
    public String token;
    public int dataType;
    public String ratingType;
    public String productLine;
    public List<OrderInfo> mOrders;

    public List<OrderInfo> getOrders() {
        return mOrders;
    }
}
