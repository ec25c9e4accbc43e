package ui

import app.driver.proxy.UserSession
import app.net.BffClient
import app.net.BffRequest
import com.didi.map.sdk.homepage.dispatch.model.DispatchInfoModel
import com.didi.map.sdk.homepage.dispatch.model.NavigatePositionModel
import com.garvidor.didi.tnet.ResponseCallback

/**
 * The reward dispatch requests of the home page's cards and map overlays: an action on a dispatch
 * (1 joins it, 2 asks for its current state) and the destination to navigate to for it.
 */
object DispatchApi {

    @JvmStatic
    fun <T : DispatchInfoModel?> fetchDispatchAction(recomId: String?, action: Int, callback: ResponseCallback<T>) {
        val request = BffRequest<T>("engine-public-dmaster-intl-dm_api/dispatch_action", callback)
        request.addParam("ticket", UserSession.getInstance().getToken())
            .addParam("driver_id", UserSession.getInstance().getDriverId())
            .addParam("recom_id", recomId ?: "")
            .addParam("action", action)
        BffClient.getInstance().callRequest(request)
    }

    @JvmStatic
    fun fetchDestination(recomId: String?, msgId: String?, callback: ResponseCallback<NavigatePositionModel>) {
        val request = BffRequest<NavigatePositionModel>("engine-public-dmaster-intl-dm_api/destination", callback)
        request.addParam("ticket", UserSession.getInstance().getToken())
            .addParam("driver_id", UserSession.getInstance().getDriverId())
            .addParam("recom_id", recomId ?: "")
            .addParam("msg_id", msgId ?: "")
        BffClient.getInstance().callRequest(request)
    }
}
