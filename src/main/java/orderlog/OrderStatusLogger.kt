package orderlog

import android.os.Bundle
import app.core.log.DriverLogger

/**
 * Writes an order's status change, with the bundle that was broadcast for it, to the app's log.
 */
object OrderStatusLogger {

    private const val TAG = "OrderStatus"

    @JvmStatic
    fun log(status: String, bundle: Bundle) {
        DriverLogger.getInstance().infoWithTag(TAG, "status=" + status
                + " oid=" + bundle.getString("parameter_order_change_oid"))
    }
}
