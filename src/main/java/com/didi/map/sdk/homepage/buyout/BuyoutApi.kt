/*
 * Sends the two backend requests for the buyout map layer, one for fence data and one for
 * scheduling data, through the shared BffClient. Each method builds a BffRequest for its path,
 * adds the driver's session values as parameters, and passes the parsed model or the failure to
 * the caller's callback.
 */
package com.didi.map.sdk.homepage.buyout

import app.driver.proxy.UserSession
import app.net.BffClient
import app.net.BffRequest
import com.didi.map.sdk.homepage.buyout.fence.BuyoutFenceModel
import com.didi.map.sdk.homepage.buyout.scheduling.BuyoutSchedulingModel
import com.garvidor.didi.tnet.ResponseCallback

object BuyoutApi {
    @JvmStatic
    fun fetchFences(nightModel: Boolean, callback: ResponseCallback<BuyoutFenceModel?>) {
        val bid = UserSession.getInstance().productInfo?.productId.toString()
        val request = BffRequest<BuyoutFenceModel>("engine-public-dmaster-intl-dm_api/fence", callback)
        // Token, driver id and product id are read from UserSession on each call, so a request
        // carries the session as it is at that moment; maptype and source are fixed at 0.
        request.addParam("ticket", UserSession.getInstance().getToken())
            .addParam("night_mode", nightModel)
            .addParam("maptype", 0)
            .addParam("source", 0)
            .addParam("driver_id", UserSession.getInstance().getDriverId())
            .addParam("business_id", bid)
        BffClient.getInstance().callRequest(request)
    }

    @JvmStatic
    fun fetchSchedulings(callback: ResponseCallback<BuyoutSchedulingModel?>) {
        val bid = UserSession.getInstance().productInfo?.productId.toString()
        val request = BffRequest<BuyoutSchedulingModel?>("engine-public-dmaster-intl-dm_api/gowhere", callback)
        request.addParam("ticket", UserSession.getInstance().getToken())
            .addParam("maptype", 0)
            .addParam("source", 0)
            .addParam("driver_id", UserSession.getInstance().getDriverId())
            .addParam("business_id", bid)
        BffClient.getInstance().callRequest(request)
    }
}
