/*
 * Holds one reported traffic event: its id, type, position, road, picture URL, timestamp and
 * useful and unuseful counts.
 */
package com.didi.map.sdk.trafficreport.hawkeye

import com.didi.map.sdk.proto.driver_gl.DoublePoint

data class EventInfoData(val eventId: Long,val eventType: Int,val eventPos: DoublePoint,val eventRoad: String?, var eventPicUrl: String,val eventTimeStamp: Long, val timesUnuseful:Int, val timesUseful:Int)
