/*
 * Request payload for one event feedback, combining event fields with order, user and token
 * details.
 */
package com.didi.map.sdk.trafficreport.hawkeye

import com.didi.map.sdk.proto.driver_gl.DoublePoint

data class FeedBackData(val feedCode: Int, val eventId: Long, val eventType: Int, val eventPos: DoublePoint,  val source: Int,  val orderId: String?,     var userId: Long, var didiVersion: String, var token: String)
