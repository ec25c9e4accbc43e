/*
 * Response to canceling an order in a series: it names the travel and the next broadcast state,
 * with that order's start and end as coordinate strings, plus a toast text. It also says whether
 * canceling was forbidden and why, whether a detail page should open, and an action string.
 */
package com.didichuxing.driver.orderflow.common.net.model;

import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

public class NSeriesOrderCancelResponse extends NBaseResponse {

    /**
     * travel_id
     */
    @SerializedName("travel_id")
    public String travel_id;

    /**
     * 下一个播单
     */
    @SerializedName("next_state")
    public int next_state;

    /**
     * 跳转的下一个播单的起点经纬度
     */
    @SerializedName("starting")
    public String starting;

    /**
     * 跳转的下一个播单的终点经纬度
     */
    @SerializedName("dest")
    public String dest;

    /**
     * 飘窗文案:有文案飘窗提示,无文案跳转提示
     */
    @SerializedName("toast_text")
    public String toast_text;

    /**
     * 是否是司机端无法取消
     */
    @SerializedName("forbidden")
    public int forbidden;

    @SerializedName("reason")
    public String reason;

    @SerializedName("show_detail_page")
    public int show_detail_page;

    @SerializedName("action")
    public String action;
}
