package com.didiglobal.driver.comp.velvebex

import app.driver.proxy.OrderFacade
import app.driver.proxy.UserSession
import app.net.BffClient
import app.net.BffRequest
import com.garvidor.didi.tnet.NBaseResponse
import com.garvidor.didi.tnet.ResponseCallback
import com.didiglobal.driver.comp.velvebex.model.SFAutoRecordResult
import com.didiglobal.driver.comp.velvebex.model.SFDetailBean
import com.didiglobal.safetyToolkit.model.DShareLocationData

/**
 * The safety toolkit's requests to the back end.
 */
object VelveBexApi {

    /**
     * Tells the back end that the driver used a safety tool (the action code, see RouterAction),
     * on which order and from which push. The answer is not read.
     */
    @JvmStatic
    fun reportDriverRecord(oid: String?, pushId: String?, action: Int) {
        val request = BffRequest<NBaseResponse>("safety/driver_record", object : ResponseCallback<NBaseResponse> {
            override fun onSuccess(id: String?, response: NBaseResponse?) {
            }

            override fun onFailure(id: String?, response: NBaseResponse?) {
            }
        })
        request.addParam("driver_id", UserSession.getInstance().getDriverId())
            .addParam("oid", oid ?: "")
            .addParam("push_id", pushId ?: "")
            .addParam("action", action)
        BffClient.getInstance().callRequest(request)
    }

    /**
     * Turns the trip monitor of the current order on (1) or off (0), from the given scene; the
     * answer's errno says whether it took.
     */
    @JvmStatic
    fun reportMonitorState(monitorSwitch: Int, scene: Int, callback: ResponseCallback<NBaseResponse>) {
        val request = BffRequest<NBaseResponse>("safety/monitor_state", callback)
        request.addParam("oid", OrderFacade.getInstance().currentOid)
            .addParam("monitor_switch", monitorSwitch)
            .addParam("scene", scene)
        BffClient.getInstance().callRequest(request)
    }

    /**
     * Switches the driver's auto recording of trips on (auto_voice_switch 1, the safety detail's
     * setting) for the current order; the answer's errno says whether it took, its toast what to
     * tell the driver.
     */
    @JvmStatic
    fun turnOnAutoRecording(callback: ResponseCallback<SFAutoRecordResult>) {
        val request = BffRequest<SFAutoRecordResult>("safety/auto_record", callback)
        request.addParam("oid", OrderFacade.getInstance().currentOid)
            .addParam("auto_voice_switch", 1)
        BffClient.getInstance().callRequest(request)
    }

    /**
     * Starts sharing the current trip: the answer tells the share status, the channel (2: the
     * third-party apps it lists) and the link.
     */
    @JvmStatic
    fun shareLocation(callback: ResponseCallback<DShareLocationData>) {
        val request = BffRequest<DShareLocationData>("safety/share_location", callback)
        request.addParam("oid", OrderFacade.getInstance().currentOid)
        BffClient.getInstance().callRequest(request)
    }

    /** Stops sharing the current trip; the answer's errno says whether it stopped. */
    @JvmStatic
    fun stopShareLocation(callback: ResponseCallback<NBaseResponse>) {
        val request = BffRequest<NBaseResponse>("safety/stop_share_location", callback)
        request.addParam("oid", OrderFacade.getInstance().currentOid)
        BffClient.getInstance().callRequest(request)
    }

    /** The current trip's share status (shareStatus in the answer). */
    @JvmStatic
    fun requestShareStatus(callback: ResponseCallback<DShareLocationData>) {
        val request = BffRequest<DShareLocationData>("safety/share_status", callback)
        request.addParam("oid", OrderFacade.getInstance().currentOid)
        BffClient.getInstance().callRequest(request)
    }

    /**
     * The current trip's order and travel ids, under the keys the bubbles request sends them with,
     * for the safety center page; an id that is missing is left out.
     */
    @JvmStatic
    fun getReportParams(): HashMap<String, Any> {
        val params = HashMap<String, Any>()
        SafetyToolkitCenter.orderId?.let { params["oid"] = it }
        SafetyToolkitCenter.travelId?.let { params["travel_id"] = it }
        return params
    }

    /**
     * The safety detail (bubbles, menus, recording settings) of the current trip. Values left
     * empty are not sent.
     */
    class BubbleRequestBuilder {
        private val params = LinkedHashMap<String, Any?>()

        fun setTravelId(travelId: String?) = apply { params["travel_id"] = travelId }

        fun setDataVersion(dataVersion: String?) = apply { params["data_version"] = dataVersion }

        fun setOpenManualRecord(openManualRecord: Int?) = apply { params["open_manual_record"] = openManualRecord }

        fun setInRecording(inRecording: Int) = apply { params["in_recording"] = inRecording }

        fun setOid(oid: String?) = apply { params["oid"] = oid }

        fun setCarpool(carpool: Int) = apply { params["carpool"] = carpool }

        fun setPushId(pushId: String?) = apply { params["push_id"] = pushId }

        fun getBubbles(callback: ResponseCallback<SFDetailBean>): BffRequest<SFDetailBean> {
            val request = BffRequest<SFDetailBean>("safety/bubbles", callback)
            params.forEach { (key, value) -> request.addParam(key, value) }
            return request
        }
    }
}
