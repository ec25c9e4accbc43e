package global.didi.pay.threeds.ut

import com.didiglobal.omegasdkadapter.OmegaSDKAdapter

/**
 * Tracking of the 3DS flows: the current flow's uid, scene and ids go with every event.
 */
object ThreeDSUT {

    private const val EXCEPTION_EVENT = "threeds_exception"

    private val attrs = mutableMapOf<String, Any>()

    /**
     * Replaces the attributes of the previous flow.
     */
    @JvmStatic
    fun update(uid: String, scene: String, orderId: String?, outTradeId: String?) {
        synchronized(attrs) {
            attrs.clear()
            attrs["uid"] = uid
            attrs["scene"] = scene
            attrs["order_id"] = orderId ?: ""
            attrs["out_trade_id"] = outTradeId ?: ""
        }
    }

    /**
     * Sends an exception event of the named step with its message and the flow's attributes.
     */
    @JvmStatic
    fun trackExceptionEvent(name: String, msg: String) {
        val params = synchronized(attrs) { HashMap(attrs) }
        params["name"] = name
        params["msg"] = msg
        OmegaSDKAdapter.trackEvent(EXCEPTION_EVENT, params)
    }
}
