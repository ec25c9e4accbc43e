/*
 * Drives the trip-end detail screen. It renders passenger rating data and trip detail into the
 * view, plays the header entrance animation chain, and routes the driver's end-of-trip choices to
 * finishing the activity and clearing cached order state. A local broadcast receiver is registered
 * in onCreate and unregistered in onDestroy. It re-renders the detail after a payment broadcast
 * and stops a pending next-order start when another order is cancelled. mIsBeganChange is set by
 * the destination-switch event in checkNextOrderState and decides whether resumeTripEnd shows the
 * stop-or-confirm dialog or completes at once. Serial orders hand off through a stored serial
 * order id, which startNextSerialOrder reads, checks with the server and then blanks.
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
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import animation.AnimationChain
import config.AppConfig
import app.order3.OrderCache
import cancel.CancelManager
import com.didi.gsui.orderflow.rating.Entrance.entity.MultiRatingData
import com.didi.gsui.orderflow.rating.Entrance.entity.OrderInfo
import com.didi.gsui.orderflow.tripend.view.TripEndActivity
import com.didi.gsui.orderflow.tripend.view.TripEndDetailFragment
import com.didi.sdk.util.ResourceUtils
import com.didi.util.ServingOmegaUtil
import com.didichuxing.driver.orderflow.common.net.model.NOfflinePayResponse
import com.didichuxing.driver.orderflow.tripend.model.NOrderStateResponse
import com.didichuxing.driver.sdk.DriverApplication
import com.didichuxing.driver.sdk.RegionChecker
import com.didichuxing.driver.sdk.mvp.BaseFragment
import com.didiglobal.driver.core.support.config.ImConfigPreferences
import com.didiglobal.driver.core.support.util.LocationPermissionHelper
import com.didiglobal.driver.core.ui.dialog.common.DialogController
import com.didiglobal.driver.core.ui.dialog.common.DialogDriver
import com.didiglobal.driver.util.ViewTextUtils
import com.garvidor.didi.tnet.NBaseResponse
import com.garvidor.didi.tnet.ResponseCallback
import tripenddetail.TripEndDetailWrapper
import app.mapdialog.DialogCallback
import app.core.log.DriverLogger
import app.order.config.SolteTixConfigStore
import blacklist.OrderUtil
import pay.EventReporterProxy
import app.tripend.presenter.TripEndPresenterGroup
import app.proxy.EventCenter
import app.proxy.SubscriberProxy
import app.proxy.OrderStateManager
import app.proxy.ResultCallback
import app.orderflow.CarpoolStationHelper
import order.serving2.OrderRepository
import order.api.CheckOrderStatusApi
import order.api.OfflineCollectionApi
import app.orderflow.RoutePermissionGate
import app.omega.DriverStatusManager
import app.ui.util.ToastUtil
import app.driver.proxy.VoiceFacade

class TripEndDetailPresenter(context: Context, bundle: Bundle?) : TripEndPresenterGroup<TripEndDetailFragment>(context, bundle) {

    /**
     * Set to true only by the successful destination-switch callback. resumeTripEnd and
     * confirmEndTrip read it, and resumeTripEnd resets it to false once it has shown the dialog.
     */
    private var mIsBeganChange: Boolean = false
    /**
     * Main-thread handler shared by the delayed tasks. onDestroy removes all of its callbacks, so
     * no queued report or start runs after teardown.
     */
    private var mHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Kept as a single instance so that removeCallbacks in cancelStartNext and startNextOrderNow
     * can match it by identity.
     */
    private val handleStartNext = Runnable { startNextSerialOrder() }

    /**
     * Listens through the app-wide LocalBroadcastManager, which includes the payment broadcast
     * that doPaymentOffline sends.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent or null action ends handling at once through the elvis return. Actions
            // not listed fall through the when and do nothing.
            when (intent?.action ?: return) {
                "ACTION_GET_PAYMENT" -> {
                    DriverLogger.getInstance().logWithDefaultTag("onReceive ACTION_GOT_PAYMENT")
                    val oid = intent.getStringExtra("params_oid")
                    // A payment broadcast without an order id is ignored before the wrapper is
                    // touched.
                    if (ViewTextUtils.isBlank(oid)) {
                        return
                    }
                    // The wrapper takes in the intent before the status check, so its data changes
                    // even when only a toast follows.
                    this@TripEndDetailPresenter.detailWrapper.updatePayment(intent)
                    val payStatus = intent.getIntExtra("params_pay_status", -1)
                    val message = intent.getStringExtra("params_msg")
                    // Status 1, which doPaymentOffline sends when is_offline_pay is 1, re-renders
                    // the detail. Any other value, including the -1 default when the extra is
                    // missing, only shows the message.
                    if (payStatus == 1) {
                        this@TripEndDetailPresenter.presenter.renderTripEndDetail(this@TripEndDetailPresenter.detailWrapper.getDetail(), this@TripEndDetailPresenter.scene)
                    } else {
                        ToastUtil.showSuccess(message)
                    }
                }
                "action_order_canceled_by_driver", "action_order_cancel_by_passenger" -> {
                    val orderId = intent.getStringExtra("params_oid")
                    // Only the cancellation of an order other than this screen's own switches the
                    // button to style 1 and stops a pending next-order start. An empty id or this
                    // screen's own order id does nothing.
                    if (!TextUtils.isEmpty(orderId) && orderId != this@TripEndDetailPresenter.orderId) {
                        this@TripEndDetailPresenter.presenter.setButtonStyle(1)
                        this@TripEndDetailPresenter.cancelStartNext()
                    }
                }
            }
        }
    }

    /**
     * Consumes the stored serial order id. A blank or cancelled id closes the screen and clears
     * CancelManager. Otherwise a status check runs with StartNextOrderCallback, which finishes
     * this activity itself. On both paths the stored id is then overwritten with an empty string.
     */
    private fun startNextSerialOrder() {
        val sid = SolteTixConfigStore.getInstance().getSerialOrderIdStored()
        ServingOmegaUtil.trackEndNextOrderClick(sid)
        if (ViewTextUtils.isBlank(sid) || CancelManager.getInstance().isCancelled(sid)) {
            finishActivity()
            CancelManager.getInstance().clear()
        } else {
            ToastUtil.showSuccessRes(2131825534)
            // The loading overlay needs a live activity, but the status request is sent even
            // without one.
            val activity = this.activity
            if (activity != null) {
                CarpoolStationHelper.showGlobalLoading(activity)
            }
            CheckOrderStatusApi().checkOrderStatus(sid, 0, StartNextOrderCallback(sid, this))

        }
        // Runs after both branches; the request has already captured sid, so blanking the store
        // does not affect it.
        SolteTixConfigStore.getInstance().saveSerialOrderId("")
        DriverLogger.getInstance().debugMessage("[startNextSerialOrder] SerialOid= $sid")
        DriverLogger.getInstance().logWithDefaultTag("[startNextSerialOrder] SerialOid= $sid")
    }

    /**
     * Subscribes to the event only in scene 2 when no orders remain for the current order's travel
     * id. With no current order, the lookup uses an empty travel id.
     */
    private fun checkNextOrderState() {
        val currentOrder = OrderCache.getInstance().getCurrentOrder()
        val orders = OrderRepository.getOrdersFor(currentOrder?.mTravelId ?: "")
        if ((orders == null || orders.size == 0) && scene == 2) {
            SubscriberProxy.getInstance().onEvent(object : ResultCallback {
                override fun onSuccess() {
                    // Records that a destination change began, so later end-of-trip calls take the
                    // dialog path and the tracking calls below fire.
                    this@TripEndDetailPresenter.mIsBeganChange = true
                    this@TripEndDetailPresenter.presenter.refreshBottomBar()
                    ServingOmegaUtil.trackClearDestinationSwitch(this@TripEndDetailPresenter.detailWrapper.getOrderId(), true)
                    ServingOmegaUtil.trackEndServiceDestinationView()
                }

                override fun onFailed() {}
            })
        }
    }

    /**
     * Empties both the order cache and the cancel cache; every end-trip path that finishes the
     * activity calls this right after.
     */
    private fun clearOrderState() {
        OrderCache.getInstance().clearOrders()
        CancelManager.getInstance().clear()
    }

    /**
     * A non-null bundle supplies the order and passenger ids for tracking. The receiver is
     * registered before checkNextOrderState runs.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        if (bundle != null) {
            ServingOmegaUtil.trackEndServiceViewSwitch(bundle.getString("params_oid"), bundle.getLong("params_passenger_id"))
        }
        val intentFilter = IntentFilter()
        intentFilter.addAction("ACTION_GET_PAYMENT")
        intentFilter.addAction("action_order_canceled_by_driver")
        intentFilter.addAction("action_order_cancel_by_passenger")
        LocalBroadcastManager.getInstance(DriverApplication.getInstance().getApplicationContext()).registerReceiver(this.receiver, intentFilter)
        checkNextOrderState()
    }

    /**
     * Pending delayed runnables are dropped and the receiver registered in onCreate is removed, so
     * no callback reaches a destroyed screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.dismissDialog()
        mHandler.removeCallbacksAndMessages(null)
        LocalBroadcastManager.getInstance(DriverApplication.getInstance().getApplicationContext()).unregisterReceiver(this.receiver)
    }

    /**
     * Builds MultiRatingData with dataType 2 and one OrderInfo per passenger. If the fragment's
     * activity is missing, finishing or destroyed, it returns before binding anything to the view.
     */
    override fun renderView() {
        var info: OrderInfo
        val data = MultiRatingData()
        data.token = ImConfigPreferences.getInstance().getDriverTicket()
        var type = detailWrapper.getProductLine()
        data.productLine = type
        data.dataType = 2
        data.mOrders = ArrayList()
        // Null when the detail or its order detail is missing; in that case orderType keeps its
        // default.
        var cartpool = detailWrapper.getDetail()?.orderDetail?.isCarPool
        for (order in detailWrapper.getPassengerInfos()) {
            info = OrderInfo()
            info.orderId = order.oid
            info.heardUrl = order.avatar
            info.phone = order.nick
            info.isCommented = order.isComment == 1
            info.score = order.score.toInt()
            if (cartpool != null) {
                info.orderType = cartpool.toInt()
            }
            info.mAddressStart = order.from
            info.mAddressEnd = order.to
            var blacklbale = detailWrapper.getDetail().blackListLabel
            // Handled once per passenger with scene 1 passed as the flag; nothing from the label
            // is stored in info.
            OrderUtil.handleBlackListLabel(blacklbale, scene == 1)
            data.mOrders.add(info)
        }
        data.ratingType = getRatingType(detailWrapper)
        // Requires the view to be a BaseFragment; the cast throws for any other type.
        val currentActivity = (view as BaseFragment<*>).activity
        if (currentActivity == null || currentActivity.isFinishing || currentActivity.isDestroyed) {
            return
        }
        val presenter = this.presenter
        presenter.bindTripEndDetail(detailWrapper.getDetail())
        // The entrance animations start from the rating view's callback, so they only play after
        // it is shown.
        presenter.showRatingView(data) { playEntranceAnimations(this@TripEndDetailPresenter) }
        presenter.renderTripEndDetail(detailWrapper.getDetail(), scene)
        presenter.showRapidlyOrderPunish(detailWrapper.getDetail()?.rapidlyOrderPunish)
    }

    /**
     * Business id 260 maps to "35" for carpool and "34" otherwise, and every other business id
     * gives "18". For example, business 260 without carpool yields "34".
     */
    private fun getRatingType(wrapper: TripEndDetailWrapper): String {
        return if (260 == wrapper.getBusinessId()) {
            if (wrapper.isCarPool()) "35" else "34"
        } else "18"
    }

    /**
     * Plays only in scene 2 for an offline-pay-eligible order. The chain is built from three add
     * groups: the first carries ShowViewListener and the second HideViewListener, and both toggle
     * the same header view.
     */
    private fun playEntranceAnimations(presenter: TripEndDetailPresenter) {
        // A null activity leaves no context to load the animations from, so nothing plays.
        if (presenter.getActivity() == null) {
            return
        }
        if (presenter.isOfflinePayEligible() && presenter.scene == 2) {
            // The layout animation goes onto the rating view only when that view is a ViewGroup
            // and the order is marked offline-pay.
            if ((presenter.presenter.getRatingView() is ViewGroup) && presenter.detailWrapper.getDetail().orderDetail.isOfflinePay == 1) {
                (presenter.presenter.getRatingView() as ViewGroup).setLayoutAnimation(AnimationUtils.loadLayoutAnimation(presenter.getActivity(), 2130772018))
            }
            AnimationChain.Builder(presenter.presenter.headerView.findViewById<View>(2131303123), AnimationUtils.loadAnimation(presenter.getActivity(), 2130772014)).with(presenter.presenter.headerView.findViewById(2131300457), AnimationUtils.loadAnimation(presenter.getActivity(), 2130772019))
                    .setListener(ShowViewListener(presenter))
                    .add(2100, presenter.presenter.headerView.findViewById(2131299183), AnimationUtils.loadAnimation(presenter.getActivity(), 2130772017))
                    .with(presenter.presenter.headerView.findViewById(2131302422), AnimationUtils.loadAnimation(presenter.getActivity(), 2130772017))
                    .setListener(HideViewListener(presenter))
                    .add(320, presenter.presenter.headerView.findViewById(2131297669), AnimationUtils.loadAnimation(presenter.getActivity(), 2130772015))
                    .add(320, presenter.presenter.bottomBtnBar, AnimationUtils.loadAnimation(presenter.getActivity(), 2130772016))
                    .build().start()
        }
    }

    /**
     * Removes any queued delayed start before starting immediately, so the serial order does not
     * start a second time from the handler.
     */
    fun startNextOrderNow() {
        mHandler.removeCallbacks(handleStartNext)
        startNextSerialOrder()
    }

    /**
     * Restarts EventCenter and tracks the click. The screen closes and the caches clear only when
     * location permission is granted; otherwise the driver stays on this screen.
     */
    fun onDetailComplete() {
        EventCenter.getInstance().start()
        if (!VoiceFacade.getInstance().isPlaying) {
            VoiceFacade.getInstance().stop()
        }
        ServingOmegaUtil.trackCarConnectClick(orderId, passengerId)
        if (LocationPermissionHelper.checkLocationPermission()) {
            finishActivity()
            clearOrderState()
        }
    }

    /**
     * The positive button leads to confirmEndTrip and the neutral button to onDetailComplete. Any
     * Throwable raised while building or creating the dialog is caught and dropped, so no dialog
     * appears in that case.
     */
    fun showCancelDialog() {
        try {
            DialogDriver.Builder(activity).setThirdButtonText(ResourceUtils.getString(DriverApplication.getInstance().getApplication(), 2131823062)).setSecondButtonText(ResourceUtils.getString(DriverApplication.getInstance().getApplication(), 2131823063)).setFirstButtonText(ResourceUtils.getString(DriverApplication.getInstance().getApplication(), 2131823064)).setListener(object : DialogDriver.DialogListener() {
                override fun onPositiveClick(dialogController: DialogController?, view: View?) {
                    super.onPositiveClick(dialogController, view)
                    ServingOmegaUtil.trackEndServiceConfirmStopClick()
                    // The dialog closes before the follow-up flow, which may finish the activity.
                    dialogController?.close()
                    this@TripEndDetailPresenter.confirmEndTrip()
                }

                override fun onNeutralClick(dialogController: DialogController?, view: View?) {
                    super.onNeutralClick(dialogController, view)
                    ServingOmegaUtil.trackEndServiceConfirmConfirmClick()
                    dialogController?.close()
                    this@TripEndDetailPresenter.onDetailComplete()
                }
            }).create().setCancelable(false)
        } catch (e: Throwable) {
        }
    }

    /**
     * When a destination change has begun and an activity exists, it shows the dialog and resets
     * the flag so the next call completes directly. Otherwise it completes at once.
     */
    fun resumeTripEnd() {
        if (activity != null && mIsBeganChange) {
            showCancelDialog()
            ServingOmegaUtil.trackEndServiceDestinationConfirmClick()
            ServingOmegaUtil.trackEndServiceConfirmView()
            mIsBeganChange = false
        } else {
            onDetailComplete()
        }
    }

    /**
     * True only when isOfflinePay is 1, the app config enables offline pay, and isCarPool is
     * neither 1 nor 2. For example, isOfflinePay 1 with the feature enabled and isCarPool 0 gives
     * true.
     */
    fun isOfflinePayEligible(): Boolean {
        return detailWrapper.getDetail().orderDetail.isOfflinePay == 1 && AppConfig.getInstance().isOfflinePayEnabled() && detailWrapper.getDetail().orderDetail.isCarPool != 1 && detailWrapper.getDetail().orderDetail.isCarPool != 2
    }

    /**
     * Requests offline collection for this order. On success it broadcasts ACTION_GET_PAYMENT,
     * which this presenter's own receiver handles by re-rendering or showing a toast.
     */
    fun doPaymentOffline() {
        DriverLogger.getInstance().debugMessage("[doPaymentOffline]")
        CarpoolStationHelper.showGlobalLoading((view as BaseFragment<*>).activity)
        OfflineCollectionApi().offlineCollection(orderId, object : ResponseCallback<NOfflinePayResponse> {

            // The loading overlay is hidden on every outcome; a null failure response shows no
            // message.
            override fun onFailure(orderId: String?, nOfflinePayResponse: NBaseResponse?) {
                CarpoolStationHelper.hideGlobalLoading()
                if (nOfflinePayResponse != null) {
                    ToastUtil.showMessage(nOfflinePayResponse.getErrmsg())
                }
            }

            override fun onSuccess(orderId: String?, nOfflinePayResponse: NOfflinePayResponse?) {
                CarpoolStationHelper.hideGlobalLoading()
                if (nOfflinePayResponse == null) {
                    DriverLogger.getInstance().debugMessage("[doPaymentOffline] response NULL")
                    return
                }
                val payResponse = nOfflinePayResponse.data
                // A non-zero errno or missing data shows the server message instead of
                // broadcasting.
                if (nOfflinePayResponse.getErrno() != 0 || payResponse == null) {
                    ToastUtil.showMessage(nOfflinePayResponse.getErrmsg())
                    return
                }
                val intent = Intent("ACTION_GET_PAYMENT")
                intent.putExtra("params_oid", this@TripEndDetailPresenter.orderId)
                intent.putExtra("params_pay_status", payResponse.is_offline_pay)
                intent.putExtra("params_pay_type_txt", payResponse.pay_type_txt)
                // The offline-specific extras are added only when the order was paid offline.
                if (payResponse.is_offline_pay == 1) {
                    intent.putExtra("params_pay_offline_txt", "")
                    intent.putExtra("params_pay_offline", payResponse.is_offline_pay)
                }
                LocalBroadcastManager.getInstance(DriverApplication.getInstance().getApplicationContext()).sendBroadcast(intent)
            }
        })
    }

    /**
     * Returns false for non-carpool orders. For a carpool order it returns true only when the
     * repository holds at least one order for the travel id.
     */
    fun hasOrdersForTravel(): Boolean {
        if (detailWrapper.isCarPool()) {
            val orders = OrderRepository.getOrdersFor(detailWrapper.getTravelId())
            if (orders == null || orders.size == 0) {
                return false
            }
            return true
        }
        return false
    }

    /**
     * Three exits, each followed by clearOrderState. A permitted route while the driver is offline
     * closes at once. The latin region asks first through the order dialog. Every other case sets
     * state 1 and closes.
     */
    fun confirmEndTrip() {
        if (mIsBeganChange) {
            ServingOmegaUtil.trackEndServiceDestinationStopClick()
        }
        if (RoutePermissionGate.isAllowed(orderId)&&!DriverStatusManager.getInstance().isOnline()) {

            finishActivity()
            clearOrderState()
        } else if (RegionChecker.isRegion("latin")) {
            presenter.showOrderDialog(object : DialogCallback {
                override fun onConfirm() {
                    ServingOmegaUtil.trackCarestClick(orderId, passengerId)
                    // State 1 is set before finishing, the same as on the direct path below.
                    OrderStateManager.getInstance().setState(1)
                    finishActivity()
                    clearOrderState()
                }

                override fun cancel() {
                    presenter.dismissDialog()
                }
            })
        } else {
            ServingOmegaUtil.trackCarestClick(orderId, passengerId)
            OrderStateManager.getInstance().setState(1)
            finishActivity()
            clearOrderState()
        }
    }

    /**
     * Reports the trip-end view 3000 ms later on the main thread; if the screen is destroyed
     * first, onDestroy's handler clear drops the report.
     */
    fun scheduleTripEndReport() {
        mHandler.postDelayed({ reportTripEndView() }, 3000)
    }

    fun cancelStartNext() {
        mHandler.removeCallbacks(handleStartNext)
    }

    private fun reportTripEndView() {
        EventReporterProxy.getInstance().report(true, false, "trip_end_v1")
    }

    /**
     * Handles the serial order status check. A null response or a status below 5 requests the
     * order detail; a status of 5 or higher opens a new TripEndActivity in scene 2 for that order.
     * Both paths then finish the current activity. For example, order_status 3 triggers the detail
     * request.
     */
    class StartNextOrderCallback(private val oid: String, private val presenter: TripEndDetailPresenter) : ResponseCallback<NOrderStateResponse> {
        override fun onSuccess(orderId: String?, nOrderStateResponse: NOrderStateResponse?) {
            CarpoolStationHelper.hideGlobalLoading()
            if (nOrderStateResponse == null || nOrderStateResponse.order_status < 5) {
                OrderRepository.requestOrderDetail(Intent().putExtra("params_oid", oid), null)
            } else {
                val activity = presenter.activity
                // Skips the launch when the activity is missing or finishing, but the current
                // activity is still finished below.
                if (activity != null && !activity.isFinishing) {
                    val intent = Intent()
                    intent.setClass(activity, TripEndActivity::class.java)
                    intent.putExtra("params_oid", oid)
                    intent.putExtra("params_passenger_id", presenter.passengerId)
                    intent.putExtra("params_scene", 2)
                    activity.startActivity(intent)
                }
            }
            presenter.finishActivity()
        }

        /**
         * A failed check falls back to the detail request, the same as a low status.
         */
        override fun onFailure(orderId: String?, nOrderStateResponse: NBaseResponse?) {
            CarpoolStationHelper.hideGlobalLoading()
            OrderRepository.requestOrderDetail(Intent().putExtra("params_oid", oid), null)
            presenter.finishActivity()
        }
    }

    /**
     * Hides the header view that ShowViewListener made visible; onStart does nothing.
     */
    class HideViewListener(private val presenter: TripEndDetailPresenter) : AnimationChain.Listener {

        override fun onStart() {}

        override fun onEnd() {
            // Applied when the second animation step ends.
            presenter.presenter.headerView.findViewById<View>(2131300812).setVisibility(View.GONE)
        }
    }

    /**
     * Makes the header view visible until HideViewListener hides it again; onEnd does nothing.
     */
    class ShowViewListener(private val presenter: TripEndDetailPresenter) : AnimationChain.Listener {

        override fun onStart() {
            // Set as the first animation step starts.
            presenter.presenter.headerView.findViewById<View>(2131300812).setVisibility(View.VISIBLE)
        }

        override fun onEnd() {
        }
    }
}
