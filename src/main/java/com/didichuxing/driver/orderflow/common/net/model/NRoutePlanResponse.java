/*
 * Gson response listing the route points of passengers who agreed to the plan as NRoutePlanData
 * items. The list starts empty, so an absent route_list gives no items rather than null.
 */
package com.didichuxing.driver.orderflow.common.net.model;

import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

import java.util.ArrayList;
import java.util.List;

public class NRoutePlanResponse extends NBaseResponse {
    private static final long serialVersionUID = 715179L;

    /**
     * 已同意规划的乘客的坐标列表
     */
    @SerializedName("route_list")
    public List<NRoutePlanData> mRouteList = new ArrayList<NRoutePlanData>();
}
