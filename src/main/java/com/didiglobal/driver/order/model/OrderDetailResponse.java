/*
 * Response body extending NBaseResponse with a travel list, the current order and a bargain
 * summary, each mapped from its snake_case key by Gson.
 */
package com.didiglobal.driver.order.model;

import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

import java.util.ArrayList;

public class OrderDetailResponse extends NBaseResponse {
    @SerializedName("travel_list")
    public ArrayList<NOrderInfo> mTravelList;

    @SerializedName("order_detail")
    public NOrderInfo mCurOrder;

    @SerializedName("bargain_info")
    public BargainInfo bargainInfo;

    /**
     * A nested BargainInfo, distinct from the one read by hasBargainOrder and hasBargainData. It
     * holds a flag, a bargaining oid and expire_ttl as an int.
     */
    public static class BargainInfo {
        @SerializedName("has_bargaining_order")
        public boolean hasBargainingOrder;

        @SerializedName("bargaining_oid")
        public String bargainingOid;

        @SerializedName("expire_ttl")
        public int expireLeftTime;
    }
}
