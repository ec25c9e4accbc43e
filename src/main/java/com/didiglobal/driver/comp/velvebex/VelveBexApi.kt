package com.didiglobal.driver.comp.velvebex

import app.driver.proxy.UserSession
import app.net.BffClient
import app.net.BffRequest
import com.garvidor.didi.tnet.NBaseResponse
import com.garvidor.didi.tnet.ResponseCallback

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
}
