/*
 * Realtime fee for one order as parsed from a push: id, display text, timestamp and per-item
 * breakdown.
 */
package com.didichuxing.driver.charge;

import java.util.List;

public class OrderFee {
    public String orderId;

    @Deprecated
    public double totalFee;

    @Deprecated
    public String totalFeeText;

    public String showText;

    public int timestamp;

    public List<FeeItem> items;

    public static class FeeItem{
       public String label;
       public String value;
       public String key;
       public int type;
    }

}
