package com.didi.map.sdk.trafficreport.hawkeye

/**
 * A null orderStage is reported as 4 when tracking.
 */
data class OrderInfoData(val orderId: String?, val source: Int,
                         var userId: Long, var routeId: String?,
                         var didiVersion: String, var orderStage: Int?,
                         var token: String)
