/*
 * Cleans up local driver-side state when an order is cancelled by the passenger or by the driver.
 * Passenger cancellations release number protection and charging for a non-empty id. Driver
 * cancellations may show a warning, then either clean up at once or wait on a route permission
 * gate behind a global loading indicator. All driver cleanup goes through the private cancelOrder.
 * The other overrides request going off-line while online, stop an active trip recording, or
 * report a timed event.
 */
package order.cancel

import app.cancel2.CancelUniNative
import app.core.log.DriverLogger
import app.driver.proxy.NumProtectManager
import app.omega.DriverStatusManager
import app.omega.OnlineStatusManager
import app.order.phoneprotect.DriverTracker
import app.orderflow.CarpoolStationHelper
import app.orderflow.RoutePermissionGate
import app.proxy.ListSource
import app.proxy.OrderStateManager
import app.proxy2.TripServiceProxy
import app.services.ServiceLocator
import app.ui.util.ToastUtil
import com.didichuxing.driver.charge.ChargeManager
import com.didichuxing.driver.sdk.DriverApplication
import order.serving2.OrderRepository
import pay.EventReporterProxy

/**
 * Driver-side implementation of [CancelUniNative]: cleans up local order state
 * when an order is cancelled by the passenger or by the driver.
 */
class OrderCancelHandler : CancelUniNative {
    override fun cancelOrderByPassenger(orderId: String?): Boolean {
        // A null or empty id skips both releases, but the method still returns true.
        if (!orderId.isNullOrEmpty()) {
            NumProtectManager.getInstance().release(orderId)
            ChargeManager.getInstance().cancelOrder(orderId)
        }
        return true
    }

    override fun cancelOrderByDriver(oid: String, isForced: Boolean, needsConfirm: Boolean): Boolean {
        if (isForced) {
            // string resource id
            ToastUtil.showWarningRes(2131823506)
            OrderStateManager.getInstance().isSupported(0)
        }
        // Without needsConfirm no cleanup runs. Forced cancels clean up immediately; others clean
        // up only once the gate's callback fires.
        if (needsConfirm) {
            if (isForced) {
                cancelOrder(oid)
            } else {
                // A failure to show the loading indicator is swallowed so the gate still starts.
                try {
                    CarpoolStationHelper.showGlobalLoading(DriverApplication.getInstance().currentActivity)
                } catch (_: Exception) {
                    // ignore loading failure
                }
                RoutePermissionGate().start(oid) {
                    CarpoolStationHelper.hideGlobalLoading()
                    cancelOrder(oid)
                }
            }
        }
        return true
    }

    private fun cancelOrder(oid: String) {
        val orderInfo = OrderRepository.getOrderById(oid)
        if (orderInfo == null) {
            DriverLogger.getInstance().logWithDefaultTag("Order $oid not found")
        } else {
            if (orderInfo.mComboType == 500) {
                DriverTracker.trackTripTerminate(orderInfo.mOrderId, 2)
            }
            val src = ServiceLocator.of(ListSource::class.java)
            val bid = orderInfo.im_business_id
            // A positive im_business_id wins; zero or negative falls back to business_id, so 0 and
            // 7 gives 7.
            val businessId = if (bid > 0) bid else orderInfo.business_id
            // Every registered ListSource closes its session for this passenger.
            for (ls in src) {
                ls.closeSession(businessId, orderInfo.passenger_id)
            }
        }
        // These steps run even when the order was not found.
        NumProtectManager.getInstance().release(oid)
        OrderRepository.deleteOrder(oid)
        DriverTracker.trackSimpleEvent("order_cancel_by_driver")
    }

    override fun endOff(listenDuration: Long) {
        if (DriverStatusManager.getInstance().isOnline()) {
            // toInt keeps only the low 32 bits of the Long duration.
            OnlineStatusManager.getInstance().requestEndOff(listenDuration.toInt())
        }
    }

    /**
     * Behaves like endOff; hasBroadDialogShown is not read.
     */
    override fun endOffWithIntervene(listenDuration: Long, hasBroadDialogShown: Boolean) {
        if (DriverStatusManager.getInstance().isOnline()) {
            OnlineStatusManager.getInstance().requestEndOff(listenDuration.toInt())
        }
    }

    override fun stopRecordByCancel() {
        if (TripServiceProxy.getInstance().isRecording()) {
            TripServiceProxy.getInstance().stopAndUpload()
        }
    }

    override fun exitBroadCard() {
    }

    override fun getRunningOrder() {
        EventReporterProxy.getInstance()
            .reportWithDuration(true, false, "trip_cancel_reason", 400L)
    }
}
