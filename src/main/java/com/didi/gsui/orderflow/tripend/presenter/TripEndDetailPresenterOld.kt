/*
 * Drives the trip-end detail screen: it builds rating data from the detail wrapper's passenger
 * list and binds that data and the trip detail to the view. It also listens for local broadcasts
 * about offline payment and order cancellation, and decides how the driver leaves the screen.
 * onCreate registers the receiver and may set ratingPending later through an asynchronous event;
 * onDestroy unregisters the receiver and clears the main-thread handler, so the two calls must
 * stay paired. Exit requests go through onExitRequested, which shows the three-button confirm
 * dialog once while ratingPending is set and otherwise calls exitTripEnd. The next serial order
 * starts through a status request whose callback either reopens this screen for that order or
 * requests its detail.
 */
package com.didi.gsui.orderflow.tripend.presenter

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import cancel.CancelManager
import com.didi.gsui.orderflow.rating.Entrance.entity.MultiRatingData
import com.didi.gsui.orderflow.rating.Entrance.entity.OrderInfo
import com.didi.gsui.orderflow.tripend.view.TripEndActivity
import com.didi.gsui.orderflow.tripend.view.TripEndDetailFragmentOld
import com.didi.sdk.util.ResourceUtils
import com.didi.util.ServingOmegaUtil
import com.didichuxing.driver.app.BaseApplication
import com.didichuxing.driver.orderflow.common.net.model.NOfflinePayResponse
import com.didichuxing.driver.orderflow.tripend.model.NOrderStateResponse
import com.didichuxing.driver.sdk.DriverApplication
import com.didichuxing.driver.sdk.RegionChecker
import com.didichuxing.driver.sdk.mvp.BaseFragment
import com.didiglobal.driver.core.support.config.ImConfigPreferences
import com.didiglobal.driver.core.support.util.LocationPermissionHelper
import com.didiglobal.driver.core.ui.dialog.common.DialogController
import com.didiglobal.driver.core.ui.dialog.common.DialogDriver
import com.didiglobal.driver.order.model.NOrderInfo
import com.didiglobal.driver.util.ViewTextUtils
import com.garvidor.didi.tnet.NBaseResponse
import com.garvidor.didi.tnet.ResponseCallback
import app.mapdialog.DialogCallback
import app.omega.DriverStatusManager
import app.omega.OnlineStatusManager
import blacklist.OrderUtil
import app.core.log.DriverLogger
import app.order3.OrderCache
import app.orderflow.CarpoolStationHelper
import order.serving2.OrderRepository
import app.proxy.EventCenter
import app.proxy.SubscriberProxy
import app.proxy.OrderStateManager
import app.proxy.ResultCallback
import pay.EventReporterProxy
import app.orderflow.RoutePermissionGate
import app.order.config.SolteTixConfigStore
import app.ui.util.ToastUtil
import app.tripend.presenter.TripEndPresenterGroup
import tripenddetail.TripEndDetailWrapper
import order.api.CheckOrderStatusApi
import order.api.OfflineCollectionApi

/**
 *  Description: 行程结束明细页Presenter
 */
class TripEndDetailPresenterOld(context: Context, bundle: Bundle?) : TripEndPresenterGroup<TripEndDetailFragmentOld>(context, bundle) {
    /**
     * handler
     */
    private var handler = Handler(Looper.getMainLooper())

    /**
     * 退出时是否弹出确认对话框
     */
    private var ratingPending = false

    /**
     * 广播统一处理
     */
    private val actionReceiver = object : BroadcastReceiver() {
        // Only the three actions registered in onCreate reach this receiver. A null intent, or a
        // missing order id in the cancellation and payment branches, makes it a no-op.
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) {
                return
            }
            when (intent.action) {
                "action_order_canceled_by_driver"->            //司机取消
                {
                    val id = intent.getStringExtra("params_oid")
                    if (TextUtils.isEmpty(id)) {
                        return
                    }
                    //非当前订单被取消时，取消连续单的延时启动
                    if (id != orderId) {
                        // Both cancellation actions are handled the same way. When the cancelled
                        // id differs from orderId, the bottom buttons switch to mode 1 and any
                        // pending delayed start of the next serial order is removed. A
                        // cancellation of orderId itself changes nothing here.
                        presenter.setBottomButtons(1)
                        cancelStartNext()
                    }
                }
                "ACTION_GET_PAYMENT" ->            //离线支付完成
                {
                    DriverLogger.getInstance().logWithDefaultTag("onReceive ACTION_GOT_PAYMENT")
                    if (ViewTextUtils.isBlank(intent.getStringExtra("params_oid"))) {
                        return
                    }
                    // The wrapper is updated from the intent before the status check, so the
                    // rebind below renders the updated detail.
                    detailWrapper.updatePayment(intent)
                    // A missing status extra defaults to -1, so it takes the toast branch, as does
                    // every value other than 1.
                    val payStatus = intent.getIntExtra("params_pay_status", -1)
                    val msg = intent.getStringExtra("params_msg")
                    if (payStatus == 1) { //更新右下角按钮控件
                        presenter.bindTripEndDetail(detailWrapper.detail, scene)
                    } else {
                        ToastUtil.showSuccess(msg)
                    }
                }
                "action_order_cancel_by_passenger" ->            //乘客取消
                {
                    val id = intent.getStringExtra("params_oid")
                    if (TextUtils.isEmpty(id)) {
                        return
                    }
                    if (id != orderId) {
                        presenter.setBottomButtons(1)
                        cancelStartNext()
                    }
                }
            }
        }
    }

    /**
     * 显示退出确认提示对话框
     */
    fun showExitConfirmDialog() {
        try {
            // Only the positive and neutral clicks are overridden, and each one closes the dialog
            // first. Positive ends the order flow through finishOrderFlow, while neutral leaves
            // through exitTripEnd.
            val builder = DialogDriver.Builder(hostActivity).setThirdButtonText(
                ResourceUtils.getString(
                    DriverApplication.getInstance().application, R.string.tripend_exit_confirm_exit
                )
            ).setSecondButtonText(
                ResourceUtils.getString(
                    DriverApplication.getInstance().application,
                    R.string.tripend_exit_confirm_cancel
                )
            ).setFirstButtonText(
                ResourceUtils.getString(
                    DriverApplication.getInstance().application,
                    R.string.tripend_exit_confirm_confirm
                )
            ).setListener(object : DialogDriver.DialogListener() {
                override fun onPositiveClick(dialogController: DialogController?, view: View?) {
                    super.onPositiveClick(dialogController, view)
                    ServingOmegaUtil.trackEndServiceConfirmStopClick()
                    dialogController?.close()
                    finishOrderFlow()
                }

                override fun onNeutralClick(dialogController: DialogController?, view: View?) {
                    super.onNeutralClick(dialogController, view)
                    ServingOmegaUtil.trackEndServiceConfirmConfirmClick()
                    dialogController?.close()
                    exitTripEnd()
                }

            })
            builder.create().setCancelable(false)
        } catch (e: Throwable) {
        }
    }

    /**
     * 启动下一个连续单
     */
    private fun startNextSerialOrder() {
        // The stored serial id is read once here and overwritten at the end on every path, so only
        // the value present at this call is used.
        val serialOid = SolteTixConfigStore.getInstance().serialOrderIdStored
        ServingOmegaUtil.trackEndNextOrderClick(serialOid)

        // A blank id, or one that CancelManager reports as cancelled, ends the page and clears the
        // cancellation records. Otherwise the next order's status is requested with the loading
        // overlay shown, and OrderStateCallback hides the overlay and routes by status.
        if (ViewTextUtils.isBlank(serialOid) || CancelManager.getInstance().isCancelled(serialOid)) {
            finishActivity()
            CancelManager.getInstance().clear()
        } else {
            ToastUtil.showSuccessRes(R.string.order_start_next)
            val activity = hostActivity
            if (activity != null) {
                CarpoolStationHelper.showGlobalLoading(activity)
            }
            CheckOrderStatusApi().checkOrderStatus(serialOid, 0, OrderStateCallback(serialOid, this))
        }
        // 清空已存储的连续单号
        SolteTixConfigStore.getInstance().saveSerialOrderId("")

        DriverLogger.getInstance().debugMessage("[startNextSerialOrder] SerialOid= $serialOid")
        DriverLogger.getInstance().logWithDefaultTag("[startNextSerialOrder] SerialOid= $serialOid")
    }

    /**
     * 当前行程无待处理订单时，查询是否需要在退出时弹出确认框
     */
    private fun checkOrderPaymentState() {
        val activeOrder = OrderCache.getInstance().currentOrder
        val payPendingItems = OrderRepository.getOrdersFor(activeOrder?.mTravelId ?: "")
        // The proxy is queried only in scene 2 and only when the repository holds no orders for
        // the current travel. On success, ratingPending becomes true so the next exit request
        // shows the confirm dialog; failure leaves the state unchanged.
        if ((payPendingItems == null || payPendingItems.size == 0) && scene == 2) {
            SubscriberProxy.getInstance().onEvent(object : ResultCallback {
                override fun onSuccess() {
                    ratingPending = true
                    ServingOmegaUtil.trackClearDestinationSwitch(detailWrapper.orderId, true)
                    ServingOmegaUtil.trackEndServiceDestinationView()
                    presenter.resetBottomButtons()
                }

                override fun onFailed() {}
            })
        }
    }

    /**
     * 清理行程结束保存的状态现场
     */
    private fun clearTripState() {
        // finishOrderFlow and exitTripEnd call this after finishActivity, and the latin-region
        // dialog reaches it through finishTripEnd.
        OrderCache.getInstance().clearOrders()
        CancelManager.getInstance().clear()
    }

    private fun getRatingType(info: TripEndDetailWrapper): String {
        // Business 260 maps to "35" when the wrapper has a travel and to "34" when it does not;
        // every other business id maps to "18". For example, businessId 260 with hasTravel() false
        // gives "34".
        return if (260 == info.businessId) if (info.hasTravel()) "35" else "34" else "18"
    }

    override fun renderView() {
        // One OrderInfo is built per entry in passengerInfos, with dataType 2 and the driver
        // ticket as the token. An empty passenger list yields rating data with no orders.
        val mratingdata = MultiRatingData()
        mratingdata.token = ImConfigPreferences.getInstance().driverTicket
        mratingdata.productLine = detailWrapper.productLine
        mratingdata.dataType = 2
        mratingdata.mOrders = ArrayList()
        var isCarPool = detailWrapper.detail?.orderDetail?.isCarPool
        for (passengerInfo in detailWrapper.passengerInfos) {
            val orderinfo = OrderInfo()
            orderinfo.orderId = passengerInfo.oid
            orderinfo.heardUrl = passengerInfo.avatar
            orderinfo.phone = passengerInfo.nick
            // isCommented is true only when isComment equals 1.
            orderinfo.isCommented = passengerInfo.isComment == 1
            orderinfo.score = passengerInfo.score.toInt()
            // orderType keeps its default when the detail or its order detail is null.
            if (isCarPool != null) {
                orderinfo.orderType = isCarPool
            }
            orderinfo.mAddressStart = passengerInfo.from
            orderinfo.mAddressEnd = passengerInfo.to
            OrderUtil.handleBlackListLabel(detailWrapper.detail.blackListLabel, scene == 1)
            mratingdata.mOrders.add(orderinfo)
        }
        mratingdata.ratingType = getRatingType(detailWrapper)
        // The view is cast to BaseFragment. The rating data is always built, but nothing is bound
        // when the activity is null, finishing or destroyed.
        val activity = (view as BaseFragment<*>).activity
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            return
        }
        presenter.bindRatingData(mratingdata)
        presenter.bindTripEndDetail(detailWrapper.detail, scene)
        //展示是否被惩罚过
        presenter.showRapidlyOrderPunish(detailWrapper.detail?.rapidlyOrderPunish)
    }

    /**
     * 线下支付，成功后发送支付广播
     */
    fun doPaymentOffline() {
        DriverLogger.getInstance().debugMessage("[doPaymentOffline]")
        // The loading overlay shown here is hidden in both callbacks. A successful call broadcasts
        // ACTION_GET_PAYMENT, and this presenter's own receiver handles it: a status of 1 rebinds
        // the detail, and any other value shows a toast.
        CarpoolStationHelper.showGlobalLoading((view as BaseFragment<*>).activity)
        OfflineCollectionApi().offlineCollection(orderId, object : ResponseCallback<NOfflinePayResponse> {
            override fun onSuccess(reqTag: String?, responseObject: NOfflinePayResponse?) {
                CarpoolStationHelper.hideGlobalLoading()
                if (responseObject == null) {
                    DriverLogger.getInstance().debugMessage("[doPaymentOffline] response NULL")
                    return
                }
                // A non-zero errno or missing data shows the server message and sends no
                // broadcast, while a null response is only logged.
                if (responseObject.getErrno() != 0 || responseObject.data == null) {
                    ToastUtil.showMessage(responseObject.errmsg)
                    return
                }

                val intent = Intent("ACTION_GET_PAYMENT")
                intent.putExtra("params_oid", orderId)
                intent.putExtra("params_pay_status", responseObject.data.is_offline_pay)
                intent.putExtra("params_pay_type_txt", responseObject.data.pay_type_txt)
                // The offline extras are added only when is_offline_pay is 1.
                if (responseObject.data.is_offline_pay == 1) {
                    intent.putExtra("params_pay_offline_txt", "")
                    intent.putExtra("params_pay_offline", responseObject.data.is_offline_pay)
                }
                LocalBroadcastManager.getInstance(BaseApplication.getApplication()).sendBroadcast(intent)
            }

            override fun onFailure(failException: String?, failResponse: NBaseResponse?) {
                CarpoolStationHelper.hideGlobalLoading()
                if (failResponse != null) {
                    ToastUtil.showMessage(failResponse.errmsg)
                }
            }
        })
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // A null bundle skips the view tracking, but receiver registration still happens.
        if (bundle != null) {
            ServingOmegaUtil.trackEndServiceViewSwitch(
                    bundle.getString("params_oid"),
                    bundle.getLong("params_passenger_id")
            )
        }
        val intentFilter = IntentFilter()
        intentFilter.addAction("ACTION_GET_PAYMENT")
        intentFilter.addAction("action_order_canceled_by_driver")
        intentFilter.addAction("action_order_cancel_by_passenger")
        // The actions added here must stay in step with the when branches in actionReceiver, and
        // the registration is undone in onDestroy on the same application-wide manager.
        LocalBroadcastManager.getInstance(BaseApplication.getApplication()).registerReceiver(actionReceiver, intentFilter)
        // This runs after registration; its callback may set ratingPending at any later point.
        checkOrderPaymentState()
    }

    /**
     * The runnable is held as a single instance so that removeCallbacks can match it by identity.
     */
    private val startNextSerialRunnable = Runnable { startNextSerialOrder() }
    /**
     * @return 是否有连续单
     */
    fun hasSerialOrder(): Boolean {
        val detail = detailWrapper
        // Returns true only when the wrapper has a travel and the repository returns a non-empty
        // list for its travel id; a null or empty list gives false.
        if (detail.hasTravel()) {
            var items: List<NOrderInfo>? = null
            items = OrderRepository.getOrdersFor(detail.travelId)
            if (items != null && items.size != 0) {
                return true
            }
        }
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.dismissDialog()
        // Passing null removes every pending callback, including the delayed view tracking and the
        // serial-start runnable, so neither runs after destroy.
        handler.removeCallbacksAndMessages(null)
        LocalBroadcastManager.getInstance(BaseApplication.getApplication()).unregisterReceiver(actionReceiver)
    }

    fun onExitRequested() {
        // The dialog is shown once per arming, because ratingPending is cleared right after, so a
        // second request goes straight to exitTripEnd. Without a host activity the flag stays set
        // and the exit happens directly.
        if (hostActivity != null && ratingPending) {
            showExitConfirmDialog()
            ServingOmegaUtil.trackEndServiceDestinationConfirmClick()
            ServingOmegaUtil.trackEndServiceConfirmView()
            ratingPending = false
        } else {
            exitTripEnd()
        }
    }

    fun finishOrderFlow() {
        if (ratingPending) {
            ServingOmegaUtil.trackEndServiceDestinationStopClick()
        }

        // There are three paths. If the gate allows this order and the driver is offline, the page
        // finishes and the state is cleared. In the latin region, setting state 1 and finishing
        // wait for the dialog's confirm, and cancel only dismisses the dialog. Elsewhere, state 1
        // is set and the page finishes at once.
        if (RoutePermissionGate.isAllowed(orderId) && !DriverStatusManager.getInstance().isOnline()) {
            finishActivity()
            clearTripState()
        } else if (RegionChecker.isRegion("latin")) {
            presenter.showAlertDialog(object : DialogCallback {
                override fun onConfirm() {
                    ServingOmegaUtil.trackCarestClick(orderId, passengerId)
                    OrderStateManager.getInstance().setState(1)

                    finishActivity()
                    // Going through the companion clears cached orders and cancellation records,
                    // just like the other branches.
                    finishTripEnd(this@TripEndDetailPresenterOld)
                }

                override fun cancel() {
                    presenter.dismissDialog()
                }
            })
        } else {
            ServingOmegaUtil.trackCarestClick(orderId, passengerId)
            OrderStateManager.getInstance().setState(1)

            finishActivity()
            clearTripState()
        }
    }

    fun startNextSerialOrderNow() {
        // The delayed start is removed before the direct call so that the serial order cannot
        // start twice.
        handler.removeCallbacks(startNextSerialRunnable)
        startNextSerialOrder()
    }

    /**
     * 正式退出行程结束
     */
    fun exitTripEnd() {
        // Starting the event center and switching an offline driver off happen even when location
        // permission is missing; in that case the page stays open and the cached state is kept.
        EventCenter.getInstance().start()
        if (!DriverStatusManager.getInstance().isOnline()) {
            OnlineStatusManager.getInstance().startOff()
        }
        ServingOmegaUtil.trackCarConnectClick(orderId, passengerId)
        if (!LocationPermissionHelper.checkLocationPermission()) {
            return
        }
        finishActivity()
        clearTripState()
    }

    /**
     * 3秒后上报页面埋点
     */
    fun scheduleTrackTripEnd() {
        // The 3000 ms delay runs on the main looper, and onDestroy removes it if the page closes
        // first.
        handler.postDelayed({ trackTripEndView() }, 3000)
    }

    /**
     * 取消连续单的延时启动
     */
    fun cancelStartNext() {
        handler.removeCallbacks(startNextSerialRunnable)
    }

    /**
     * 处理订单状态请求回调
     */
    class OrderStateCallback(private val serialOrderId: String, private val presenter: TripEndDetailPresenterOld) : ResponseCallback<NOrderStateResponse> {
        override fun onSuccess(reqTag: String?, responseObject: NOrderStateResponse?) {
            CarpoolStationHelper.hideGlobalLoading()
            // A null response or an order_status below 5 requests the serial order's detail and
            // finishes this page; for example, status 3 takes this branch. Status 5 or above opens
            // a new TripEndActivity in scene 2 for the serial order, carrying the current
            // passengerId, but only while the host activity is alive.
            if (responseObject == null || responseObject.order_status < 5) { //连续单
                OrderRepository.requestOrderDetail(Intent().putExtra("params_oid", serialOrderId), null)
                presenter.finishActivity()
                return
            }
            val activity = presenter.hostActivity
            if (activity != null && !activity.isFinishing) {
                val intent = Intent()
                intent.setClass(activity, TripEndActivity::class.java)
                intent.putExtra("params_oid", serialOrderId)
                intent.putExtra("params_passenger_id", presenter.passengerId)
                intent.putExtra("params_scene", 2)
                activity.startActivity(intent)
            }
            // Every path through this callback finishes the current page.
            presenter.finishActivity()
        }

        override fun onFailure(reqTag: String?, response: NBaseResponse?) {
            CarpoolStationHelper.hideGlobalLoading()
            // A failed status request is handled like a low status: the order detail is requested
            // and the page finishes.
            OrderRepository.requestOrderDetail(Intent().putExtra("params_oid", serialOrderId), null)
            presenter.finishActivity()
        }
    }

    companion object {
        fun finishTripEnd(presenter: TripEndDetailPresenterOld) {
            presenter.clearTripState()
        }

        /**
         * This lets other code set or clear the exit confirmation from outside, since the
         * companion can reach the private field.
         */
        fun setRatingPending(presenter: TripEndDetailPresenterOld, pending: Boolean) {
            presenter.ratingPending = pending
        }

        /**
         * 埋点功能
         * 3秒钟未离页面 埋点
         */
        private fun trackTripEndView() {
            EventReporterProxy.getInstance().report(true, false, "trip_end_v1_old")
        }
    }
}
