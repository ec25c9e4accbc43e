/*
 * Gson response for fetching order details, whose data field holds an OrderDetailResponse.
 */
package com.didichuxing.driver.orderflow.common.net.model;

import com.didiglobal.driver.order.model.OrderDetailResponse;
import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

/**
 * 获取订单详情的返回值
 */
public class OrderDetailData extends NBaseResponse {

    @SerializedName("data")
    public OrderDetailResponse data;
}
