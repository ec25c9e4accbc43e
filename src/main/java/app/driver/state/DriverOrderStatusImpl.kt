/*
 * Answers order-state queries by reading singleton facades. Serving means the top activity is
 * active, and serial means a stored serial order id exists. The status value is OrderFacade's
 * carType, and the serving id is its currentOid.
 */
package app.driver.state

import android.text.TextUtils
import app.driver.proxy.ActivityHandlerFacade
import app.driver.proxy.OrderFacade
import app.order.config.SolteTixConfigStore
import com.didichuxing.driver.sdk.BaseRawActivity
import flutter.orderinfo.OrderInfoProvider

internal class DriverOrderStatusImpl : OrderInfoProvider {

    override fun isServing(): Boolean {
        return ActivityHandlerFacade.getInstance()
            .isActivityActive(BaseRawActivity.getTopActivity())
    }

    override fun isSerial(): Boolean {
        // Null and empty stored ids both count as not serial.
        return !TextUtils.isEmpty(SolteTixConfigStore.getInstance().serialOrderIdStored)
    }

    override fun getOrderStatus(): Long {
        return OrderFacade.getInstance().carType
    }

    override fun getServingOrderId(): String {
        return OrderFacade.getInstance().currentOid
    }
}
