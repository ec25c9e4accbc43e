/*
 * Gson response for checking a seat change: whether the seat count can be changed, the allowed
 * seat counts, a default count, and title, text and button strings.
 */
package com.didichuxing.driver.orderflow.common.net.model;

import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

import java.util.List;

public class NChangeSeatCheckResponse extends NBaseResponse {

    /**
     * 可配置座位数
     */
    @SerializedName("config_pool_seat")
    public List<Integer> configPoolSeat;
    /**
     * Plain int, so an absent default_count reads as 0.
     */
    @SerializedName("default_count")
    public int defaultCount;
    @SerializedName("button")
    public String button;

    @SerializedName("text")
    public String text;

    @SerializedName("title")
    public String title;

    /**
     * 是否能改座位
     */
    @SerializedName("can_change")
    public boolean canChange;
}
