/*
 * Handles the native side of ending a trip for the Flutter order flow: completing, stopping or
 * finishing an order, and deciding whether dispatch resumes afterwards. The completion and stop
 * paths first return to the home page. They then start a stored serial order, hold dispatch for a
 * paused order, or release dispatch through refreshDispatchState. finishOrder marks the cached
 * order as status 5, clears serving flags, fires local broadcasts and reports analytics. State is
 * shared through singletons such as OrderCache, SolteTixConfigStore and OrderStateManager, so the
 * order of these calls affects what other code reads from them.
 */
package driver.flutter.bridge

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import activitystack.ActivityManager2
import com.didichuxing.driver.app.BaseApplication
import com.didichuxing.driver.app.SceneInfo
import com.didichuxing.driver.app.SceneRouter
import com.didichuxing.driver.orderflow.tripend.model.NOrderStateResponse
import com.didichuxing.driver.sdk.DriverApplication
import com.didiglobal.driver.core.support.util.AnalyticsReporter
import com.didiglobal.driver.main.HomePageActivity
import com.didiglobal.driver.order.model.NOrderInfo
import com.didiglobal.driver.util.ViewTextUtils
import com.garvidor.didi.tnet.NBaseResponse
import com.garvidor.didi.tnet.ResponseCallback
import dayinfo.DayInfoStore
import app.order.phoneprotect.DriverTracker
import app.order.phoneprotect.ForwardHelper
import app.listen.OrderSettings
import app.core.log.DriverLogger
import meter.MeterManager
import orderapi.OrderFinishApi
import app.order.config.SolteTixConfigStore
import app.orderflow.CarpoolStationHelper
import app.orderflow.RoutePermissionGate
import orders.OrderRepository
import app.order3.OrderCache
import app.order3.ServingOrderTracker
import pay.EventReporterProxy
import pay.PairCheckProxy
import app.proxy.EventCenter
import proxy.OrderBlockChecker
import app.proxy.OrderNavigator
import app.proxy.OrderStateManager
import app.proxy.ResultCallback
import serialorder.SerialOrderStarter
import serving.ServingPreferences
import app.omega.DriverStatusManager
import app.omega.OnlineStatusManager
import app.proxy2.TripServiceProxy
import app.context.TrackerProvider
import app.ui.util.ToastUtil
import com.didiglobal.driver.R

class FinishOrderHandler : OrderFinishApi {

    override fun checkNextOrderExists(oid: String?, callback: OrderFinishApi.Callback<Boolean>?) {
        val order = OrderCache.getInstance().getOrder(oid)
        // When the order is not in the cache, the repository lookup uses an empty travel id.
        val orders = OrderRepository.getOrdersByTravelId(order?.mTravelId ?: "")
        // When no orders share this travel id, the block checker decides the answer. When such
        // orders exist, the callback gets true.
        if (orders == null || orders.size == 0) {
            OrderBlockChecker.getInstance()
                .checkNextOrder(object : ResultCallback {
                    override fun onFailed() {
                        callback?.success(false)
                    }

                    override fun onSuccess() {
                        callback?.success(true)
                    }
                })
        } else {
            callback?.success(true)
        }
    }

    override fun onOrderCompleted(oid: String, callback: OrderFinishApi.Callback<Boolean>?) {
        backToHomePage()
        // A non-empty stored serial order id picks the branch: the callback receives true and that
        // order starts; otherwise the callback receives false.
        var serialOid = SolteTixConfigStore.getInstance().serialOrderIdStored

        if (!TextUtils.isEmpty(serialOid)) {
            callback?.success(true)

            //进行下一个路线单的载客
            startNextSerialOrder(serialOid!!)

            TrackerProvider.byName("flutter_serving").logEvent(
                "完单后处理_enterSerialOrderIfNeed",
                "存在连环单",
                mapOf(
                    "curOid" to oid,
                    "mSerialOid" to serialOid
                )
            )

        } else {
            // 处理暂停中的单
            callback?.success(false)
            // A paused order keeps dispatch held, with status 0 and state 1, instead of releasing
            // it.
            if (SolteTixConfigStore.getInstance().pausedOrderIds.contains(oid)) {
                OrderStateManager.getInstance().setStatus(0)
                OrderStateManager.getInstance().setState(1)
                TrackerProvider.byName("flutter_serving").logEvent(
                    "完单后处理_enterSerialOrderIfNeed",
                    "暂停派单",
                    mapOf(
                        "pausedOrderId" to oid
                    )
                )
            } else {
                releaseDispatch()
                EventReporterProxy.getInstance().reportWithDuration(true, false, "tripendv2", 400)
            }

        }

        // The meter is finished on both branches, and any exception is only logged, so completion
        // still returns normally.
        try {
            MeterManager.getInstance().finishMeter(oid)
        } catch (e: Exception) {
            TrackerProvider.byName("flutter_serving").logError("完单结束时，米表处理流程异常", e.toString())
        }
    }

    /***
     * 开启下一个连环单
     * @param serialOid
     */
    private fun startNextSerialOrder(serialOid: String) {
        ToastUtil.showSuccessRes(R.string.order_start_next)
        // Order state is reset before the next serial order is requested.
        OrderRepository.resetOrderState(DriverApplication.getInstance().currentActivity)

        SerialOrderStarter().start(
            serialOid, 0,
            object : ResponseCallback<NOrderStateResponse> {
                // If the start request fails, the state is refreshed and a finish of the serial
                // order is requested.
                override fun onFailure(tag: String?, response: NBaseResponse?) {
                    OrderRepository.refreshOrderState()
                    OrderRepository.requestOrderFinish(Intent().putExtra("params_oid", serialOid), null)
                }

                override fun onSuccess(tag: String?, response: NOrderStateResponse?) {
                    OrderRepository.refreshOrderState()
                    // A null response or a status below 5 means the serial order did not reach the
                    // finished state, so its finish is requested; status 3 requests it, status 5
                    // does not.
                    if (response == null || response.order_status < 5) {
                        OrderRepository.requestOrderFinish(Intent().putExtra("params_oid", serialOid), null)
                    }
                }
            }
        )
        // Both the persisted and the in-memory serial id are cleared, so a later completion takes
        // the non-serial branch.
        SolteTixConfigStore.getInstance().saveSerialOrderId("")
        SolteTixConfigStore.getInstance().serialOrderId = ""
        DriverLogger.getInstance().debugMessage("[startNextSerialOrder] SerialOid= $serialOid")
        DriverLogger.getInstance().logWithDefaultTag("[startNextSerialOrder] SerialOid= $serialOid")
    }

    override fun handleOrderStop(oid: String?, fallback: Boolean, callback: OrderFinishApi.Callback<Boolean>?) {
        backToHomePage()
        MeterManager.getInstance().finishMeter(oid)
        // Dispatch is held or released only when the oid is empty or fallback is false; with a
        // non-empty oid and fallback true it is left unchanged, and the callback always receives
        // true.
        if (TextUtils.isEmpty(oid) || !fallback) {
            if (SolteTixConfigStore.getInstance().pausedOrderIds.contains(oid)) {
                OrderStateManager.getInstance().setStatus(0)
                OrderStateManager.getInstance().setState(1)
            } else {
                releaseDispatch()
            }
        }
        callback?.success(true)
    }

    override fun queryOrderValid(oid: String?, mapActivityType: String?, callback: OrderFinishApi.Callback<Boolean>?) {
        callback?.success(PairCheckProxy.getInstance().matches(oid, mapActivityType))
    }

    override fun resumeDispatch(oid: String?) {
        // Status is left unchanged only when the oid is non-null, the gate allows it and the
        // driver is offline; a null oid always sets status 1.
        if (oid != null && RoutePermissionGate.isAllowed(oid) && !DriverStatusManager.getInstance().isOnline) {
            return
        }
        OrderStateManager.getInstance().setStatus(1)
    }

    override fun onDispatchEnabled() {
        // Passing true lets an offline driver reach startOff in refreshDispatchState.
        refreshDispatchState(true)
    }

    override fun showHomeScene() {
        BaseApplication.getViewModel().navigate(SceneRouter.of(SceneInfo.Scene.HOME), null)
    }
    override fun onUnsupportedAction(oid: String?) {
        TODO("Not yet implemented")
    }

    /**
     * 返回到首页
     */
    public fun backToHomePage() {
        // When the top activity is not the home page, the existing HomePageActivity instance is
        // looked up and navigated only if it is a FragmentActivity.
        val activity: Activity = ActivityManager2.getInstance().getCurrentActivity()
        if (activity is HomePageActivity) {
            OrderNavigator.getInstance()
                .navigateToHome(activity, true, true)
        } else {
            val map = mapOf("cur_activity" to activity.javaClass.name)
            TrackerProvider.byName("flutter_serving").logInfo(
                "退出Flutter行程中", "当前栈顶不是HomePageActivity", map
            )
            val tmpActivity: Activity = ActivityManager2.getInstance().getActivity(HomePageActivity::class.java)
            if (tmpActivity is FragmentActivity) {
                OrderNavigator.getInstance()
                    .navigateToHome(tmpActivity, true, true)
            }
        }
    }

    override fun onOrderFinishRequested(orderId: String, distance: Long) {
        finishOrder(orderId, distance)
    }

    private fun reportStopCharge(orderId: String) {
        // Blank ids send no stop-charge event.
        if (ViewTextUtils.isBlank(orderId)) {
            return
        }
        ForwardHelper.send("event_stop_charge", orderId)
    }

    fun finishOrder(orderId: String?, distance: Long) {
        val order = OrderCache.getInstance().getOrder(orderId)
        // 隐藏Loading
        try {
            CarpoolStationHelper.showGlobalLoading(DriverApplication.getInstance().currentActivity)
        } catch (e: Exception) {
            //do nothing
        }
        CarpoolStationHelper.hideGlobalLoading()

        // A running trip recording is stopped and uploaded before the order is marked finished.
        if (TripServiceProxy.getInstance().isRecording) {
            TripServiceProxy.getInstance().stopAndUpload()
        }
        // Runs before the broadcasts, so the cached status is already 5 when they are sent.
        markOrderFinished(order.mOrderId)
        reportStopCharge(order.mOrderId)
        sendFinishBroadcast(order!!)

        // Negative values such as -1 leave the stored remaining distance unchanged; 0 or more is
        // stored.
        if (distance > -1) {
            OrderSettings.getInstance().destRemainingNumNow = distance.toInt()
        }
        DayInfoStore.clear()
        DriverTracker.trackOrderEvent(
            "gopick_dFinishOrder_success", order.mOrderId, order.mTravelId
        )
        AnalyticsReporter.sendEvent("gopick_dFinishOrder_success", null)
    }

    fun sendFinishBroadcast(mOrder: NOrderInfo) {
        DriverLogger.getInstance().logWithDefaultTag("FinishOrderUtil ------ sendFinishOrderBroadcast()")
        // 强制更新dayinfo
        val context: Application = DriverApplication.getInstance().application
        val intent = Intent("action.get.dayinfo")
        // The dayinfo refresh is queued asynchronously, while the finish broadcast below is
        // delivered to registered receivers before sendBroadcastSync returns.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)

        val finishIntent = Intent("action_order_finish_success")
        // im_business_id wins when positive; with im_business_id 0 and business_id 260 the extra
        // is 260.
        val businessId = mOrder.im_business_id.let {
            if (it > 0) it else mOrder.business_id
        }

        finishIntent.putExtra("order_business_id", businessId)
        finishIntent.putExtra("order_passenger_id", mOrder.passenger_id)
        finishIntent.putExtra("params_oid", mOrder.mOrderId)
        LocalBroadcastManager.getInstance(context).sendBroadcastSync(finishIntent)
    }

    /**
     * 释放司机派单
     */
    private fun releaseDispatch() {
        // Passing false means an offline driver is not switched off; only an online driver gets
        // notifyChange.
        refreshDispatchState(false)
    }

    /**
     * 刷新派单状态
     */
    fun refreshDispatchState(needIMRisk: Boolean) {
        // An online driver only triggers notifyChange; startOff runs only when needIMRisk is true
        // and the driver is offline.
        if (DriverStatusManager.getInstance().isOnline) {
            EventCenter.getInstance().notifyChange()
        }
        if (needIMRisk && !DriverStatusManager.getInstance().isOnline) {
            OnlineStatusManager.getInstance().startOff()
        }
    }

    protected fun markOrderFinished(orderId: String) {
        // Orders missing from the cache are skipped without error.
        val order = OrderCache.getInstance().getOrder(orderId) ?: return
        order.mStatus = 5
        OrderCache.getInstance().setStatus(order.mOrderId, order.mStatus)
        ServingOrderTracker.getInstance().logUpdateServingOrderStatus(
            2,
            order.mOrderId, order.mStatus
        )

        // 服务结束时，ServingPreferences清除一些标记
        ServingPreferences.getInstance().setBroadcastTts(false)
        // These flags are all reset to false, so the next served order starts without this
        // announcement and notification state.
        ServingPreferences.getInstance().setArriveFromStationPlay(false)
        ServingPreferences.getInstance().setNotifyApi(false)
        ServingPreferences.getInstance().setHasCashPayNotify(false)
        ServingPreferences.getInstance().setHasDestOneMinNotify(false)
        ServingPreferences.getInstance().setHasPlayPaymentChangeVoice(false)
        ServingPreferences.getInstance().setBroadcastLostAndFound(false)
    }
}
