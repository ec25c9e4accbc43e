/*
 * Holds the mutable request parameters and page context for an AOI lookup; AoiComponent passes the
 * whole object to requestAoiInfo and reads its role, orderId and pageName for analytics.
 */
package com.didi.map.aoi

import com.didi.common.map.model.LatLng

class AoiNetInfo {

    companion object

    var orderId: String = ""
    var requestId: String? = null
    var token: String = ""
    val sourceType = 2

    var coordType = "wgs84"

    var applicationId = "applicationId"

    /**
     * 1乘客, 2 司机
     */
    var role: Int = 1

    var cityId: String? = null
    var userId: String? = null
    var clientId: String? = null
    var bizLine: String? = null
    var centerPoint: LatLng? = null
    var entrancePoint: LatLng? = null
    var pageName: String? = null
    var extraInfo: String? = null
}
