package global.didi.pay.threeds.ut

import android.util.Log

/**
 * Tracking of the 3DS flows: the current flow's uid, scene and ids, sent with every event.
 */
object ThreeDSUT {

    private const val TAG = "ThreeDSUT"

    private val attrs = mutableMapOf<String, String>()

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

    @JvmStatic
    fun trackExceptionEvent(name: String, msg: String) {
        val event = synchronized(attrs) { attrs.toMap() } + mapOf("name" to name, "msg" to msg)
        Log.w(TAG, "exception event $event")
    }
}
