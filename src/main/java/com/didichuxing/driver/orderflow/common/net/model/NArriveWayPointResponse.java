/*
 * Gson response for reaching a way point, whose data object pairs an optional alert with the way
 * point info.
 */
package com.didichuxing.driver.orderflow.common.net.model;

import com.didichuxing.driver.model.ServingAlertInfo;
import com.didiglobal.driver.order.model.WayPointInfo;
import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

public class NArriveWayPointResponse extends NBaseResponse {

    @SerializedName("data")
    public ArriveWayPointData data;

    /**
     * Non-static inner class, so creating one in Java code needs an enclosing
     * NArriveWayPointResponse instance.
     */
    public class ArriveWayPointData {
        @SerializedName("alert_info")
        public ServingAlertInfo alertInfo;
        @SerializedName("way_point_info")
        public WayPointInfo way_point_info;
    }
}
