/*
 * Wraps order-hall endpoints as one-line BffClient.callVarargs calls. Each method pairs a fixed
 * relative path with named BffParam values and passes the caller's typed ResponseCallback straight
 * through, so parsing and threading are left to BffClient. The object holds no state beyond the
 * path strings.
 */
package app.order2

import app.net.BffClient
import com.didi.gsui.economy.brarinor.model.NGetBargainingPriceResponse
import com.didi.gsui.economy.brarinor.model.NGrabOrderHistory
import com.didi.gsui.economy.brarinor.model.NPullOrdersResponse
import com.garvidor.didi.tnet.NBaseResponse
import com.garvidor.didi.tnet.ResponseCallback

object BrariNorApi {
    /**
     * These paths are private vars, but nothing in this object reassigns them, so each method
     * always hits the same endpoint.
     */
    private var orderListPath = "zarya_hermes/dOrderList"
    private var newOrderListPath = "zarya_hermes/dNewOrderList"
    private var setTickPickerModePath = "driver/dSetTickPickerMode"
    private var bargainingPricePath = "hermes/dGetBargainingPrice"
    private var grabHistoryPath = "hermes/dGetDriverGrabHistory"

    fun getBargainingPrice(oid: String, callback: ResponseCallback<NGetBargainingPriceResponse?>) {
        BffClient.getInstance().callVarargs(
            bargainingPricePath,
            callback,
            BffClient.BffParam("oid", oid)
        )
    }

    fun pullOrders(
        sortType: String,
        sessionId: Long,
        pageNo: Int,
        sceneType: Int,
        callback: ResponseCallback<NPullOrdersResponse?>
    ) {
        // pullOrders and pullNewOrders send the same sort, session and page parameters to
        // different paths; only the fourth differs, scene_type here and push_params below.
        BffClient.getInstance().callVarargs(
            orderListPath, callback,
            BffClient.BffParam("sort_type", sortType),
            BffClient.BffParam("session_id", sessionId),
            BffClient.BffParam("page_no", pageNo),
            BffClient.BffParam("scene_type", sceneType)
        )
    }

    fun pullNewOrders(
        sortType: String,
        sessionId: Long,
        pageNo: Int,
        pushParams: String,
        callback: ResponseCallback<NPullOrdersResponse?>
    ) {
        BffClient.getInstance().callVarargs(
            newOrderListPath, callback,
            BffClient.BffParam("sort_type", sortType),
            BffClient.BffParam("session_id", sessionId),
            BffClient.BffParam("page_no", pageNo),
            BffClient.BffParam("push_params", pushParams)
        )
    }

    /**
     * The switch value is sent as given; its allowed range is not checked here.
     */
    fun setTickPickerMode(hallQuickSwitch: Int, callback: ResponseCallback<NBaseResponse?>) {
        BffClient.getInstance().callVarargs(
            setTickPickerModePath, callback,
            BffClient.BffParam("hall_quick_switch", hallQuickSwitch)
        )
    }

    fun getGrabHistory(callback: ResponseCallback<NGrabOrderHistory?>) {
        // No BffParam is passed, so the request carries only the path and the callback.
        BffClient.getInstance().callVarargs(
            grabHistoryPath, callback
        )
    }
}
