/*
 * Serializable row for one order in the rating list: start and end addresses, image URL, phone,
 * score, comment flag and order type.
 */
package com.didi.gsui.orderflow.rating.Entrance.entity;

import java.io.Serializable;

public class OrderInfo implements Serializable {
    public String mAddressEnd;
    public String mAddressStart;
    public String heardUrl;
    public boolean isCommented;
    public int score;
    public String orderId;
    public String phone;
    //订单类型
    public int orderType;
}
