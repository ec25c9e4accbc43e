/*
 * Holds one carpool order's id and legality flag, used as an element of
 * NCarPoolOrderStateResponse's order_info list.
 */
package com.didichuxing.driver.orderflow.common.net.model;

import com.google.gson.annotations.SerializedName;

    public class CarPoolOrderInfo {

        //订单的oid
        @SerializedName("oid")
        public String oid;

        //是否合法
        @SerializedName("order_legal")
        public int order_legal;

    }
