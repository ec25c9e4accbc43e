package com.didi.gsui.orderflow.rating;

import java.io.Serializable;

/**
 * Serializable so it can travel in an Intent extra under "evaluateData".
 */
public class RatingData implements Serializable {
    public String imei;
    public String token;
    public int dataType;
    public String ratingType;
    public String orderId;
    public String productLine;
}
