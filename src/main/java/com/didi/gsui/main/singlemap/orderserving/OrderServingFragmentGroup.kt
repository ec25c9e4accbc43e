/*
 * Hosts the order-serving scene: it shows a child page chosen by route from the view model's
 * state, and turns order broadcasts and event-bus pushes into cancel, modify, parking-caution and
 * order-card prompts on the pick-up page's controller. onCreate prepares the serving repository.
 * If that throws, isInitFailed makes onViewCreated skip all setup and only a recreate dialog is
 * offered. Otherwise onViewCreated registers the local receiver and observes stateLiveData. Each
 * state routes a fragment into a newly inflated container, and the pick-up route stores its
 * fragment in goPickFragment, which later caution, feedback and card calls read. Resume and pause
 * pair the wake lock and window attachment, and onExitScene undoes the receiver, event-bus and
 * cancel-manager registrations.
 */
package com.didi.gsui.main.singlemap.orderserving

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import config.AppConfig
import driver.support.ActivityStateChecker
import app.order.cancel.CancelReasonManager
import app.collect.CollectManager
import com.didi.beatles.im.access.IMEngine
import com.didi.beatles.im.access.notify.IMFloatWindowController
import com.didi.drouter.annotation.Router
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.drouter.router.RouterCallback
import com.didi.gsui.main.singlemap.orderserving.manager.PaymentChangedHelper
import com.didi.gsui.orderflow.orderrunning.modifytravel.ModifyTravelDialogFragment
import com.didi.gsui.orderflow.orderrunning.ordertravelv2.GoPickFragmentV2
import com.didi.gsui.orderflow.tripend.tripcancel.TripCancelReasonActivity
import com.didi.gsui.orderflow.tripend.view.TripEndActivity
import com.didi.sdk.util.HandlerUtils
import com.didi.sdk.util.ToastHelper
import com.didi.ui.imview.IMOrderMessagePopup
import com.didi.util.ServingOmegaUtil
import com.didichuxing.driver.app.BaseApplication
import com.didichuxing.driver.orderflow.common.net.model.NOrderCardResponse
import com.didichuxing.driver.orderflow.common.net.model.NSeriesOrderCancelResponse
import com.didichuxing.driver.sdk.DriverApplication
import com.didichuxing.driver.sdk.RegionChecker
import com.didichuxing.driver.sdk.app.NotificationServiceDispatcher
import com.didichuxing.driver.ui.scene.BaseSceneFragment
import com.didichuxing.map.quarovan.sdk.ParkingData
import com.didichuxing.map.quarovan.sdk.SctxDataManager
import com.didiglobal.driver.core.app.base.RawActivity
import com.didiglobal.driver.core.support.agreelegal.LegalNoticeManager
import com.didiglobal.driver.core.support.config.ImConfigPreferences
import com.didiglobal.driver.core.support.protobuf.model.TripCancelControlData
import com.didiglobal.driver.core.support.util.FragmentHelper
import com.didiglobal.driver.core.support.util.NotificationHelper
import com.didiglobal.driver.core.support.util.WakeLockManager
import com.didiglobal.driver.core.ui.dialog.CommonDialog
import com.didiglobal.driver.order.model.NOrderInfo
import com.didiglobal.driver.util.ViewTextUtils
import com.garvidor.didi.tnet.NBaseResponse
import com.garvidor.didi.tnet.ResponseCallback
import db.ToastManager
import db.OrderServingPresenter
import db.IServingPageState
import floatwindow2.FloatWindowConfig
import floatwindow.DriverFloatViewManager
import com.didiglobal.driverfloatingwindows.customview.BTN_OPER_TYPE
import com.didiglobal.driverfloatingwindows.customview.TipsEventListener
import app.grab.GrabSuccessPopup
import app.grab.OrderGrabPopup
import im2.IMUtils
import app.driver.proxy.LocationFacade
import app.core.log.DriverLogger
import app.order3.OrderCache
import order.api.CancelOrderRequest
import app.order.config.SolteTixConfigStore
import orderstate.OrderStateStore
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.order.phoneprotect.DriverTracker
import app.order.phoneprotect.OrderPhoneHelper
import app.proxy.EventCenter
import order.notify.NotifyDispatcher
import app.proxy.MatcherProxy
import app.push.core.PushManager
import app.net.multicloud.PushConnManager
import app.router.RouterFacade
import order.serving2.OrderRepository
import app.orderflow.servingview.BaseOrderServingController
import app.listener2.TtsPlayer
import app.startup.DebugFlags
import statusnotify.OrderStatusNotifier
import app.proxy2.TripServiceProxy
import app.tripcancel.TripCancelDialog
import app.tripcancel.TripCancelDialog2
import app.tts2.Tts

/**
 * Registers this fragment under the router path with the named interceptor attached.
 * IServingPageState is met through quitServingScene.
 */
@Router(path = "/main/orderServing", interceptor = [OrderServingPageFragmentInterceptor::class])
class OrderServingFragmentGroup: BaseSceneFragment<OrderServingPresenter>(), IServingPageState {
    /**
     * Set only by GoPickResultCallback once the pick-up route resolves, so it is null until the
     * DefaultState page has been routed. showParkingView, updateGoPickView and
     * handleOrderCardResponse read it with !!.
     */
    private var goPickFragment: GoPickFragmentV2? = null
    /**
     * Assigned in onCreate, so updateFloatWindowState and backToHome must not run before onCreate.
     */
    lateinit var viewModel: OrderServingViewModel
    /**
     * Read from "show_dialog_card" in handleNewOrderParams during onCreate. It gates the card pull
     * that onViewCreated and grab broadcasts start through handleOrderCardPull.
     */
    private var isShowSpeedCard = false
    /**
     * When true, scheduleOrderCheck in onViewCreated posts the order status popup. It is set from
     * the arguments in onCreate, before onViewCreated reads it.
     */
    private var isFromBrariNorPage = false
    /**
     * Created on the first payment-method broadcast and reused after that. handleOrderFinished
     * resets it.
     */
    private var orderServingManager: PaymentChangedHelper? = null
    /**
     * True when prepareOrderServing throws in onCreate. onViewCreated then registers nothing and
     * only paints the background.
     */
    private var isInitFailed = false
    /**
     * Set by requestCancelOrder. With isGoPickUpdated still false, onResumeScene shows feedback
     * card scene 1. This covers a cancel that arrived in the background, where only a notification
     * was posted.
     */
    private var isCancelRequested = false
    private var isGoPickUpdated = false
    private val TAG = OrderServingFragmentGroup::class.java.simpleName
    /**
     * Holds the most recent TripCancelDialog or TripCancelDialog2 shown for a cancel-control push.
     * It is dismissed on quit and on exit.
     */
    private var cancelDialog: Dialog? = null
    /**
     * Records the order id of the last cancel-control push received.
     */
    private var currentOrderId: String? = null
    /**
     * Page name passed to the page-enter tracking in onViewCreated.
     */
    private val activityTag = "OrderServingActivity"

    /**
     * Set once openTripPage starts a page from its conflict branch. After that, openTripPage
     * returns at once for this fragment instance.
     */
    private var isActivityStarted = false
    private val tipsSelectedKey = "is_not_tips_selected"
    private val femalePassengerTipsKey = "female_passenger_tips"

    /**
     * The serving lifecycle runs through this instance in order: prepareOrderServing in onCreate,
     * attachToWindow on resume, onPause on pause, clearServingState on quit and releaseController
     * on exit.
     */
    private val servingOrderManager = OrderRepository()
    /**
     * Shown when a status change reports 1 and the activity is attached. Any other status, and
     * onExitScene, clears it.
     */
    private val orderStatusNotifier = OrderStatusNotifier()

    /**
     * Registered by registerOrderReceiver in onViewCreated for eleven actions and unregistered in
     * onExitScene. Each action dispatches to one branch, and some branches return early from
     * onReceive.
     */
    private val orderStatusReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // oid and pid are read up front for every action. The modify, passenger-cancel and
            // driver-cancel branches use oid, and pid defaults to 0 when absent.
            val oid = intent.getStringExtra("params_oid")
            val pid = intent.getLongExtra("params_passenger_id", 0L)
            val action = intent.action ?: return
            when (action) {
                "action_order_grab_success" -> {
                    // Only grabs without a series order id pull the order card. A present
                    // series_orderid skips the pull.
                    if (TextUtils.isEmpty(intent.getStringExtra("series_orderid"))) {
                        handleOrderCardPull(intent)
                    }
                }
                "action_order_status_changed" -> {
                    // IM is told about the change for the matching order before the status code is
                    // read.
                    updateOrderStatus(intent)
                    // 1025 remains when no serving order can be read. It is neither 1 nor 2, so
                    // the notifier is cleared and CollectManager receives 1025.
                    var status = 1025
                    try {
                        status = OrderRepository.getCurrentServingOrder().statusCode
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (status == 1) {
                        if (activity != null){
                            orderStatusNotifier.notifyWith(activity)
                        }
                    } else {
                        orderStatusNotifier.clear()
                    }
                    // For status 2, the order id in the status bundle, when present, is removed
                    // through removeStriverOrder.
                    if (status == 2) {
                        val statusBundle = intent.getBundleExtra("parameter_status_changed_bundle")
                        if (statusBundle != null) {
                            val oid = statusBundle.getString("parameter_order_change_oid")
                            oid?.let {
                                ImConfigPreferences.getInstance().removeStriverOrder(oid)
                            }
                        }
                    }
                    // Runs for every status change, including the 1025 fallback.
                    CollectManager.getInstance().updateStatus(status)
                }
                "action_order_finish_success" -> {
                    handleOrderFinished(intent)
                }
                "action_order_modify_by_passenger" -> {
                    // Becomes true when MatcherProxy reports it showed a notice. A match
                    // suppresses both startLauncher and the modify dialog.
                    var isMatch = false
                    try {
                        val currentOrder = OrderRepository.getCurrentServingOrder()
                        // Returns unless the serving order's mStatus is 4 or the intent has a
                        // nonzero icon resource id. For example, mStatus 3 with no icon extra
                        // plays nothing.
                        if (currentOrder.mStatus !=  4 &&  intent.getIntExtra("params_icon_resource_id", 0) == 0) {
                            return
                        }
                        val tts = intent.getStringExtra("params_tts")
                        // Only a push for the order being served is handled. A push for any other
                        // order id is ignored.
                        if (TextUtils.equals(currentOrder.mOrderId, oid)) {
                            // In the "australia" region the raw clip plays, and any tts text still
                            // follows.
                            if (RegionChecker.isRegion("australia")) {
                                Tts.speakRawPush(R.raw.set_order_push_by_user_text_change)
                            }
                            if (!TextUtils.isEmpty(tts)) {
                                Tts.speakManual(tts)
                            }
                            val message = intent.getStringExtra("params_detail")
                            if (!TextUtils.isEmpty(message)){
                                val title = intent.getStringExtra("params_title")
                                val actionType = intent.getIntExtra("params_action_type", 0)
                                isMatch = MatcherProxy.getInstance().showNotice(title, message, actionType, oid)
                            }
                            // When no notice matched and the app is not in the foreground,
                            // startLauncher is called with this fragment's context.
                            if (!isMatch) {
                                if (!ActivityStateChecker.isForeground(this@OrderServingFragmentGroup.context)) {
                                    ActivityStateChecker.startLauncher(this@OrderServingFragmentGroup.context)
                                }
                            }
                            // The modify dialog opens only when no notice matched and the detail
                            // text is not blank. openModifyTravel delays it by 300 ms.
                            if (!isMatch && !ViewTextUtils.isBlank(message)) {
                                openModifyTravel(intent)
                            }
                        }
                    } catch (e: Exception) {
                        // do nothing
                    }
                }
                "action_order_cancel_by_passenger" -> {
                    // The order id is removed before the region check, so every region does this.
                    ImConfigPreferences.getInstance().removeStriverOrder(oid)
                    // In "australia" only the raw clip plays, and the travel-id text below is
                    // skipped.
                    if (RegionChecker.isRegion("australia")) {
                        Tts.speakRawPush(R.raw.order_passenger_cancel)
                        return
                    }
                    val travelId = intent.getStringExtra("params_travel_id")
                    // Text is spoken only when the travel id is missing or "0". Series orders use
                    // their own string and return.
                    if (travelId == null || travelId == "0") {
                        val isSeriesOrder = intent.getBooleanExtra("params_is_serial_order", false)
                        if (isSeriesOrder) {
                            Tts.speakPush(ViewTextUtils.getStringFromContext(BaseApplication.getApplication(), R.string.order_canceled_by_passenger_series))
                            return
                        }
                        Tts.speakPush(ViewTextUtils.getStringFromContext(BaseApplication.getApplication(), R.string.order_canceled_by_passenger))
                    }
                }
                "action_order_canceled_by_driver" -> {
                    ImConfigPreferences.getInstance().removeStriverOrder(oid)
                    val channel = intent.getStringExtra("channel")
                    // enterResultPage defaults to true. openTripPage returns without starting
                    // anything when it is false.
                    val enterResultPage = intent.getBooleanExtra("params_enterResultPage", true)
                    // The arguments (true, false) request the cancel-reason page. Whether any page
                    // opens depends on the conflict flag and the current order in openTripPage.
                    openTripPage(true, false, oid, pid, channel ?: "N/A", enterResultPage)
                }
                "action_receive_cancel_control_trip_msg_by_push" -> {
                    DriverLogger.getInstance().debugMessageWithTag("hahah_tag","_TRIP_MSG_BY_PUSH :native 165消息")
                    val data = intent.getSerializableExtra("params_cancel_control_trip_msg") as TripCancelControlData
                    var order: NOrderInfo
                    // Without a serving order the push is dropped after printing the stack trace.
                    try {
                        order = OrderRepository.getCurrentServingOrder()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return
                    }
                    // currentOrderId is set to data.oid here. The forced-cancel branch below
                    // compares the message's order id with the order being served.
                    currentOrderId = data.oid
                    // uiType 0 asks the driver through a dialog. Any other value starts the
                    // cancel flow directly.
                    if (data.uiType == 0) {
                        currentOrderId = data.oid
                        // The dialog needs an attached activity that LegalNoticeManager does not
                        // report as unavailable. setLayout(-1, -2) makes it match the parent's
                        // width and wrap its height.
                        activity?.let {
                            if (!LegalNoticeManager.getInstance().isActivityUnavailable(it)) {
                                cancelDialog = TripCancelDialog(it, data, order.passenger_id, "cancel_control_push", false)
                                cancelDialog?.show()
                                cancelDialog?.window?.setLayout(-1, -2)
                            }
                        }
                        // Tracking is sent even when the dialog could not be shown.
                        ServingOmegaUtil.trackPickRefusePopupSwitch(data.oid)
                    } else {
                        // The forced cancel starts only when the pushed oid equals the served
                        // order's id.
                        if (order.mOrderId == data.oid) {
                            CancelReasonManager.startCancel(false, data.oid, data.interventionType, "cancel_control_force_push")
                        }
                    }
                }
                "action_receive_cancel_control_leave_trip_msg_by_push" ->  {
                    // Leave-trip variant: it always shows TripCancelDialog2, has no uiType check
                    // and sends no tracking.
                    DriverLogger.getInstance().debugMessageWithTag("hahah_tag","_TRIP_MSG_BY_PUSH :native 167消息")
                    val data = intent.getSerializableExtra("params_cancel_control_trip_msg") as TripCancelControlData
                    var order: NOrderInfo
                    try {
                        order = OrderRepository.getCurrentServingOrder()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return
                    }
                    currentOrderId = data.oid
                    activity?.let {
                        if (!LegalNoticeManager.getInstance().isActivityUnavailable(it)) {
                            cancelDialog = TripCancelDialog2(it, data, order.passenger_id, false)
                            cancelDialog?.show()
                            cancelDialog?.window?.setLayout(-1, -2)
                        }
                    }
                }
                "action_driver_sctx_err" -> {
                    // A route-sharing error goes through the same cancel path as
                    // requestCancelOrder.
                    requestCancelOrder()
                }
                "action_driver_caution_by_map" -> {
                    // showParkingDialog handles type 0 (near) and type 1 (away). In debug builds
                    // the dialog is posted 3000 ms later.
                    val type = intent.getIntExtra("intent_key_driver_caution_type", 0)
                    val data = intent.getParcelableExtra<ParkingData>("intent_key_driver_parking_status")
                    if (DebugFlags.isDebug()) {
                        HandlerUtils.postDelayed({ showParkingDialog(type, data) }, 3000)
                    } else {
                        showParkingDialog(type, data)
                    }
                }
                "action_payment_method_change" -> {
                    // goPickFragment is passed as is and may still be null if the pick-up route
                    // has not resolved.
                    if (orderServingManager == null) {
                        orderServingManager = PaymentChangedHelper.newInstance()
                    }
                    orderServingManager?.showPaymentNotice(intent, goPickFragment)
                }
            }
        }
    }

    /**
     * Handles a cancel forwarded from the event bus. A null response does nothing. With a cancel
     * conflict, the trip-end page (showTripEnd true) opens before the cancel is submitted.
     */
    private fun handleCancelPush(response: NSeriesOrderCancelResponse?, oid: String?, pid: Long, channel: String?) {
        if (response != null) {
            if (CancelReasonManager.isCancelConflict){
                openTripPage(false, true, oid, pid, channel, true)
            }
            OrderPhoneHelper.submitCancelOrder(response, oid, channel, true)
        }
    }

    /**
     * Clears each of the two stored serial order ids only when it equals the serving order's id.
     * For example, a stored "A" with serving order "A" becomes "", while a stored "B" is kept. A
     * failure to read the serving order is swallowed.
     */
    private fun clearCachedOrderIds() {
        try {
            val oInfo = OrderRepository.getCurrentServingOrder()
            val serialOrderIdStored = SolteTixConfigStore.getInstance().serialOrderIdStored
            if (!ViewTextUtils.isBlank(serialOrderIdStored) && serialOrderIdStored == oInfo.mOrderId) {
                SolteTixConfigStore.getInstance().saveSerialOrderId("")
            }
            val serialOrderId = SolteTixConfigStore.getInstance().serialOrderId
            if (!ViewTextUtils.isBlank(serialOrderId) && serialOrderId == oInfo.mOrderId) {
                SolteTixConfigStore.getInstance().setSerialOrderId("")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Dismisses only a showing dialog and keeps the reference.
     */
    private fun dismissCancelDialog() {
        cancelDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }


    /**
     * Calls the caller's callback first, so GoPickResultCallback stores the fragment before the
     * transaction. It then inflates a fresh container into the root view and replaces the routed
     * fragment into it, tagged with the route path. commitNowAllowingStateLoss runs at once and
     * still commits after state is saved. Earlier containers stay in the view.
     */
    private class AddFragmentCallback(private val callback: RouterCallback?, private val ctx: OrderServingFragmentGroup, private val path: String): RouterCallback {
        override fun onResult(result: Result) {
            callback?.onResult(result)
            val fragment = result.fragment
            if (fragment != null) {
                val fragmentContainer = LayoutInflater.from(ctx.context).inflate(R.layout.order_serving_fragment_child, ctx.view as ViewGroup?, false)
                (ctx.view as ViewGroup?)?.addView(fragmentContainer)
                ctx.childFragmentManager
                        .beginTransaction()
                        .replace(fragmentContainer.id, fragment, path)
                        .commitNowAllowingStateLoss()
            }
        }
    }

    /**
     * The safe cast leaves goPickFragment null when the route returns a different fragment type.
     */
    private class GoPickResultCallback(private val ctx: OrderServingFragmentGroup): RouterCallback {
        override fun onResult(result: Result) {
            ctx.goPickFragment = result.fragment as? GoPickFragmentV2
        }
    }

    /**
     * Reads the two flags only when the intent carries the "new_order_params_needed" bundle.
     * Otherwise both keep their current values. The log prints isShowSpeedCard before it is
     * reassigned.
     */
    private fun handleNewOrderParams(intent: Intent?) {
        val params = intent?.getBundleExtra("new_order_params_needed")
        if (intent != null && params != null) {
            DriverLogger.getInstance().debugMessageWithTag(TAG, "mapopt-isShowSpeedCard--->$isShowSpeedCard")
            this.isShowSpeedCard = params.getBoolean("show_dialog_card", false)
            setFromBrariNorPage(params.getBoolean("param_is_from_trip_picker_page", false))
        }
    }

    /**
     * Builds a new Intent holding a copy of the fragment arguments on each call. It is empty when
     * there are no arguments.
     */
    private fun buildArgumentIntent(): Intent {
        val intent = Intent()
        if (this.arguments != null) {
            intent.putExtras(this.requireArguments())
        }
        return intent
    }

    /**
     * Guards come first: one page per instance, an attached activity, and enterResultPage true.
     * Without a cancel conflict, TripEndActivity with scene 8 starts and isActivityStarted stays
     * false. With a conflict, (true, false) opens the cancel-reason page only if it is enabled and
     * the current order is not carpool and matches oid. A mismatch returns, and a null or carpool
     * order starts nothing. (false, true) opens TripEndActivity.
     */
    private fun openTripPage(showCancelReason: Boolean, showTripEnd: Boolean, oid: String?, pid: Long, channel: String?, enterResultPage: Boolean) {
        if (isActivityStarted) return
        if (activity == null || !isAdded || !enterResultPage) return
        if (!CancelReasonManager.isCancelConflict) {
            val intent = Intent(context, TripEndActivity::class.java)
            intent.putExtra("params_oid", oid)
            intent.putExtra("params_scene", 8)
            startActivity(intent)
            return
        }
        var targetIntent: Intent? = null
        if (AppConfig.get().isCancelReasonPageEnabled && showCancelReason) {
            val order = OrderCache.getInstance().getCurrentOrder()
            if (order != null && !order.isCarPool) {
                if ((order.mOrderId == oid)) {
                    targetIntent = Intent(context, TripCancelReasonActivity::class.java)
                    targetIntent.putExtra("channel", channel)
                } else {
                    return
                }
            }
        } else if (showTripEnd) {
            targetIntent = Intent(context, TripEndActivity::class.java)
            targetIntent.putExtra("params_scene", 8)
        }
        targetIntent?.run {
            putExtra("params_oid", oid)
            putExtra("params_passenger_id", pid)
            startActivity(targetIntent)
            isActivityStarted = true
        }
    }

    /**
     * Speaks the canceled message and sets isCancelRequested. In the foreground it shows feedback
     * card scene 0 now. In the background it posts a notification instead, and onResumeScene later
     * shows scene 1.
     */
    private fun requestCancelOrder() {
        showLoadingTip()
        isCancelRequested = true
        if (ActivityStateChecker.isForeground(DriverApplication.getInstance())) {
            updateGoPickView(0)
        } else {
            NotificationServiceDispatcher.getInstance().updateNotification(ViewTextUtils.getStringRes(R.string.driver_order_canceled))
        }
    }

    /**
     * Type 0 and type 1 each show a card only when ImConfigPreferences reports a change, and
     * otherwise return before tracking. For example, type 1 with no change sends nothing. Any
     * other type shows no card but is still tracked.
     */
    private fun showParkingDialog(type: Int, data: ParkingData?) {
        when (type) {
            0 ->  {
                // 上次状态没变时不弹窗
                if (!ImConfigPreferences.getInstance().hasDriveNearCautionChanged()) {
                    return
                }
                showParkingNearView(type, data)
            }
            1 ->  {
                if (!ImConfigPreferences.getInstance().hasDriveAwayCautionChanged()) {
                    return
                }
                showParkingCautionView(type, data)
            }
            else -> {

            }
        }
        ServingOmegaUtil.dispatchNearAcceptPrompt(type, data == ParkingData.POINT)
    }

    /**
     * The near card always uses card type 0, shows tips and is not highlighted.
     */
    private fun showParkingNearView(type: Int, data: ParkingData?) {
        val title = ViewTextUtils.getStringRes(R.string.drawer_drive_near)
        TtsPlayer.playWithKey("dDriverMap", title)
        showParkingView(0, true, false, type, intArrayOf(R.string.drawer_drive_near, R.string.update_bubble_know, R.string.update_bubble_know))
    }

    /**
     * Builds a six-second floating tip shown outside the app. content becomes the subtitle,
     * leftBtn the button text, and l and isDriveAway go to the listener.
     */
    private fun showCommonDialog(leftBtn: String, content: String, l: Int, r: Int, isDriveAway: Boolean) {
        val config = FloatWindowConfig.FloatWindowBuilder()
                .setSubtitle(content)
                .setGravity(Gravity.CENTER_HORIZONTAL)
                .setButtonText(leftBtn)
                .setMode(FloatWindowConfig.MODE_MAX)
                .setBackgroundColorRes(R.color.f_gray)
                .setCategory(10008)
                .setDurationMs(6 * 1000)
                .setView(OperationListener(l, isDriveAway, this, r))
                .build()
        DriverFloatViewManager.getInstance(BaseApplication.getApplication()).showCustomTips(config)
    }

    /**
     * Click callbacks from a view, a dialog and the floating tip all lead to onButton. There they
     * reopen the caution card on the pick-up page.
     */
    private class OperationListener(
            private val l: Int,
            private val isDriveAway: Boolean,
            private val ctx: OrderServingFragmentGroup,
            private val r: Int
    ): DialogInterface.OnClickListener, View.OnClickListener, TipsEventListener {

        override fun onClick(view: View) {
            onButton(view.id)
        }

        // The floating window reports its main button as FIRST_OPER and its other one as
        // SECOND_OPER: the server and cancel buttons here.
        override fun onButtonClick(operationType: BTN_OPER_TYPE) {
            onButton(if (operationType == BTN_OPER_TYPE.FIRST_OPER) R.id.btn_server else R.id.btn_cancel)
        }

        /**
         * Tip actions without a button are ignored.
         */
        override fun onAction(operationType: Int, elapsedTime: Int) {
        }

        /**
         * The server button shows a highlighted card: the drive-away resources with type 1 when
         * isDriveAway is set, otherwise the near resources with type 0. The cancel button shows
         * the plain near card without highlight.
         */
        private fun onButton(id: Int) {
            when (id) {
                R.id.btn_server -> {
                    if (isDriveAway) {
                        ctx.showParkingView(0, true, true, 1, intArrayOf(R.string.park_navi_desc_during_drive_away, R.string.park_navi_open, R.string.park_navi_cancel))
                    } else  {
                        ctx.showParkingView(0, true, true, 0, intArrayOf(R.string.drawer_drive_near, R.string.drawer_entrance_picking_recommend, R.string.update_bubble_know))
                    }
                }
                R.id.btn_cancel -> {
                    ctx.showParkingView(0, true, false, 0, intArrayOf(R.string.drawer_drive_near, R.string.update_bubble_know, R.string.update_bubble_know))
                }
            }
        }

        /**
         * Only the positive dialog button reacts, and it opens the highlighted near card.
         */
        override fun onClick(dialog: DialogInterface?, which: Int) {
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> ctx.showParkingView(0, true, true, 0, intArrayOf(R.string.drawer_drive_near, R.string.drawer_entrance_picking_recommend, R.string.update_bubble_know))
            }
        }

    }

    /**
     * STATION: status 2 or 4 selects the navigation strings, and any other status the "no"
     * strings. The highlight is on for status 1 or 2. So status 2 is navigation and highlighted, 4
     * is navigation and plain, and 1 is "no" and highlighted. The card array is ordered title, r,
     * l. POINT always shows the no-parking-lot text. Any other data, including null, shows
     * nothing.
     */
    private fun showParkingCautionView(type:Int, data: ParkingData?) {
        when (data) {
            ParkingData.STATION -> {
                val current = data?.status
                val content = ViewTextUtils.getStringRes(R.string.drawer_drive_away)
                TtsPlayer.playWithKey("dDriverMap", content)
                val l: Int
                val r: Int
                when (current) {
                    2, 4 -> {
                        l = R.string.drawer_parking_navi
                        r = R.string.drawer_parking_navi_cancel
                    }
                    else -> {
                        l = R.string.drawer_parking_navi_no
                        r = R.string.drawer_parking_navi_no_cancel
                    }
                }
                // A foreground app shows the card on the pick-up page. In the background a
                // floating tip is used instead.
                if (ActivityStateChecker.isForeground(DriverApplication.getInstance())) {
                    showParkingView(0, true, current == 1 || current == 2, type, intArrayOf(R.string.drawer_drive_away, r, l))
                } else  {
                    // 提示 - 已浮窗
                    val leftBtn = ViewTextUtils.getStringRes(R.string.parking_dialog_left_btn)
                    val rightBtn = ViewTextUtils.getStringRes(R.string.drawer_drive_away)
                    showCommonDialog(leftBtn, rightBtn, r, l, current == 1 || current == 2)
                }
            } ParkingData.POINT -> {
                val title = ViewTextUtils.getStringRes(R.string.drawer_drive_away_noparklot)
                TtsPlayer.playWithKey("dDriverMap", title)
                if (ActivityStateChecker.isForeground(DriverApplication.getInstance())) {
                    showParkingView(0, true, false, type, intArrayOf(R.string.drawer_drive_away_noparklot, R.string.drawer_drive_away_noparklot_know, R.string.drawer_drive_away_noparklot_know))
                } else {
                    val leftBtn = ViewTextUtils.getStringRes(R.string.parking_dialog_left_btn)
                    val rightBtn = ViewTextUtils.getStringRes(R.string.drawer_drive_away_noparklot)
                    showCommonDialog(leftBtn, rightBtn, R.string.drawer_drive_away_noparklot_know, R.string.drawer_drive_away_noparklot_know, false)
                }
            } else->  {

            }
        }
    }

    /**
     * Undoes the registrations made in onCreate and onViewCreated: the dialog, the controller, the
     * local receiver, the notifier, the event bus (only if registered) and the cancel manager.
     */
    override fun onExitScene() {
        super.onExitScene()
        DriverLogger.getInstance().logWithDefaultTag("mapopt-OrderServingFragmentGroupV2 exit")
        dismissCancelDialog()
        servingOrderManager.releaseController()
        val broadcastManager = LocalBroadcastManager.getInstance(BaseApplication.getApplication())
        broadcastManager.unregisterReceiver(orderStatusReceiver)
        orderStatusNotifier.clear();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        CancelReasonManager.unregister2()
    }

    override fun onPauseScene() {
        super.onPauseScene()
        DriverLogger.getInstance().logWithDefaultTag("mapopt-------------------OrderServingFragmentGroupV2 onPause------")
        // Releases wake lock 1, which resetOrderState acquires on resume.
        onPauseCleanup()
        // Pairs with attachToWindow() in onResumeScene. The IM float window is enabled while the scene is
        // paused.
        servingOrderManager.onPause()
        setImFloatWindowEnabled(false)
    }

    /**
     * The order matters. The wake lock and push/location start before the window is attached. The
     * deferred cancel card is shown next. Recording sync and the float-window state come last.
     */
    override fun onResumeScene() {
        super.onResumeScene()
        EventCenter.getInstance().start()
        resetOrderState()
        DriverLogger.getInstance().logWithDefaultTag("mapopt-------------------OrderServingFragmentGroupV2 onResume------")
        initServiceRuntime()
        servingOrderManager.attachToWindow(this.buildArgumentIntent(), activity)
        // Example: a cancel arrived in the background, so isCancelRequested is true and
        // isGoPickUpdated false. Resuming shows feedback card scene 1 once, because
        // updateGoPickView sets isGoPickUpdated.
        if (isCancelRequested && !isGoPickUpdated) {
            updateGoPickView(1)
        }
        syncOrderState()
        updateFloatWindowState()
    }

    /**
     * Announces that the serving page finished, clears the serving state, stops and uploads an
     * active recording with a toast, and dismisses the cancel dialog. The parameter is not read.
     */
    override fun quitServingScene(unused: Boolean) {
        LocalBroadcastManager.getInstance(BaseApplication.getApplication()).sendBroadcast(Intent("action_order_serving_activity_finished"))
        servingOrderManager.clearServingState()
        if (TripServiceProxy.getInstance().isRecording) {
            TripServiceProxy.getInstance().stopAndUpload();
            ToastHelper.showShortInfo(BaseApplication.getApplication(), R.string.order_china_data_uploading)
        }
        dismissCancelDialog()
        DriverLogger.getInstance().logWithDefaultTag("mapopt-OrderServingFragmentGroupV2 quitServingScene")
    }

    /**
     * Reports closing the navigation when it is open, then returns to the pick-up page state.
     * Exceptions from either step are printed and swallowed.
     */
    fun onBackPressed() {
        try {
            if (ToastManager.getInstance().isNaviOpened) {
                SctxDataManager.getInstance(context).reportNaviEvent("map_driver_close_navi", -999)
            }
            this.backToHome()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Event-bus subscriber, registered in onCreate. A null action or a detached fragment is
     * ignored, and the pid is widened to Long.
     */
    @Subscribe
    fun onCancelTripFromPush(action: CancelReasonManager.CancelTripFromPushAction?) {
        if (action == null || activity == null) {
            return
        }
        handleCancelPush(action.cancelResponse, action.oid, action.pid.toLong(), action.channel)
    }

    /**
     * Event-bus and cancel-manager registration happen before prepareOrderServing. A failed init
     * therefore still has them registered, and onExitScene removes them. When preparation throws,
     * handleNewOrderParams is skipped and the flags keep their defaults.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        // The cancel manager hears the serving controls' cancel choice (StringPair) while a trip is served.
        CancelReasonManager.register2()
        viewModel = ViewModelProvider(this).get<OrderServingViewModel>(OrderServingViewModel::class.java)
        DriverLogger.getInstance().logWithDefaultTag("mapopt-------------------OrderServingFragmentGroupV2 onCreate------")
        // The loading notice is sent only when an activity is attached.
        if (activity != null) {
            OrderRepository.notifyOrderStateLoading();
        }
        sendCloseHomeTips();
        try {
            servingOrderManager.prepareOrderServing(this.buildArgumentIntent())
        } catch (e: Exception) {
            isInitFailed = true
            showRecreateDialog()
            DriverLogger.getInstance().reportDiagnose("TAG : $e")
            return
        }
        handleNewOrderParams(this.buildArgumentIntent())
    }

    /**
     * Cannot be cancelled, so the confirm button is the only way out.
     */
    private fun showRecreateDialog() {
        ServingOmegaUtil.trackOrderServingClientCreateFailed()
        val builder = CommonDialog.Builder(context)
        builder
                .setTitle(ViewTextUtils.getStringFromContext(context , R.string.order_serving_fragment_group_recreate_hint))
                .setConfirmListener { onRecreateClicked(builder, it) }
                .setCancelable(false)
                .show()
    }

    /**
     * Quits the serving scene, then recreates the hosting RawActivity if it is not destroyed. If
     * recreate throws, the activity is finished. A host that is not a RawActivity is left as it
     * is.
     */
    private fun onRecreateClicked(builder: CommonDialog.Builder, it: View) {
        builder.dismiss()
        this.quitServingScene(true)
        val actTmp = activity as? RawActivity
        actTmp?.let {
            if (!it.isDestroyed) {
                try {
                    it.recreate()
                } catch (ex: Exception) {
                    it.finish()
                }
            }
        }
    }

    /**
     * scheduleOrderCheck and handleOrderCardPull rely on the flags set in onCreate. The observer
     * is added after the receiver, so routing starts with the current state. A failed init only
     * gets a white background.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isInitFailed) {
            this.scheduleOrderCheck()
            handleOrderCardPull(buildArgumentIntent())
            clearCachedOrderIds()
            registerOrderReceiver()
            IMEngine.pullMessagesSync()
            val arguments = this.arguments
            // An empty bundle stands in for missing arguments, so routes always receive a Bundle.
            this.observeViewModel(arguments ?: Bundle())
            DriverTracker.trackUnbroadcastPageEnter(activityTag)
        } else{
            view.setBackgroundResource(R.color.white_large)
        }
    }

    private fun onPauseCleanup() {
        WakeLockManager.getInstance().release(1)
    }

    private fun resetOrderState() {
        WakeLockManager.getInstance().unlockScreen()
        WakeLockManager.getInstance().acquire(1)
    }

    /**
     * Closes the IM session using the order's business and passenger ids, each -1 when missing,
     * then resets the dispatcher and the payment helper.
     */
    private fun handleOrderFinished(intent: Intent) {
        IMUtils.closeSession(
            intent.getIntExtra("order_business_id", -1),
            intent.getLongExtra("order_passenger_id", -1))
        NotifyDispatcher.getInstance().reset()
        orderServingManager?.reset()
    }

    /**
     * Posts an IM session event only when the bundle's oid matches the serving order id, ignoring
     * case. The business id is im_business_id when it is positive, otherwise business_id. For
     * example, 0 and 260 give 260.
     */
    private fun updateOrderStatus(intent: Intent?) {
        val statusBundle = intent?.getBundleExtra("parameter_status_changed_bundle")
        val oid = statusBundle?.getString("parameter_order_change_oid")
        var order: NOrderInfo? = null
        try {
            order = OrderRepository.getCurrentServingOrder()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        //通知IM 订单状态变化
        if (!ViewTextUtils.isBlank(oid) && order != null && oid?.equals(order.mOrderId, ignoreCase = true) == true) {
            val businessId = if (order.im_business_id > 0) order.im_business_id else order.business_id
            IMUtils.postSessionEvent(businessId, order.passenger_id)
        }
    }

    /**
     * LocalBroadcastManager delivers only in-process broadcasts. The filter lists the same eleven
     * actions that the receiver's branches handle.
     */
    private fun registerOrderReceiver() {
        val receiverFilter = IntentFilter("action_order_grab_success").apply {
            addAction("action_order_status_changed")
            addAction("action_order_finish_success")
            addAction("action_order_modify_by_passenger")
            addAction("action_order_cancel_by_passenger")
            addAction("action_order_canceled_by_driver")
            addAction("action_receive_cancel_control_trip_msg_by_push")
            addAction("action_receive_cancel_control_leave_trip_msg_by_push")
            addAction("action_driver_sctx_err")
            addAction("action_driver_caution_by_map")
            addAction("action_payment_method_change")
        }
        LocalBroadcastManager.getInstance(BaseApplication.getApplication()).registerReceiver(this.orderStatusReceiver, receiverFilter)
    }

    /**
     * Starts the push connection with the stored phone and ticket only when it is not connected.
     * Location starts on every resume.
     */
    private fun initServiceRuntime() {
        if (!PushManager.getInstance().isConnected) {
            val application = BaseApplication.getApplication()
            val phone = ImConfigPreferences.getInstance().getDriverPhone()
            val token = ImConfigPreferences.getInstance().getDriverTicket()
            PushConnManager.getInstance(application).startPush(phone, token)
        }
        //进入页面开启gps定位
        LocationFacade.getInstance().start()
    }

    /**
     * Acts only when a serving order exists and nothing is recording. For example, a carpool order
     * "B" whose status can start recording, with tripId "A_B", records "B" and returns. Otherwise
     * recording starts only when the trip id equals the order id.
     */
    private fun syncOrderState() {
        val tripId = TripServiceProxy.getInstance().getCurrentTripId()
        var order: NOrderInfo? = null
        try {
            order = OrderRepository.getCurrentServingOrder()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (order != null && !TripServiceProxy.getInstance().isRecording) {
            if (order.isCarPool) {
                // For carpool orders the trip id may contain several order ids. A match with a
                // status that can start recording starts it and skips the exact-match check.
                if (tripId!!.contains(order.mOrderId) && TripServiceProxy.getInstance()
                                .canStartRecording(order.mStatus)) {
                    TripServiceProxy.getInstance().startRecording(order.mOrderId)
                    return
                }
            }
            if (order.mOrderId == tripId) {
                TripServiceProxy.getInstance().startRecording(tripId)
            }
        }
    }

    /**
     * Any state other than DefaultState counts as a shown page, including a null value. A shown
     * page with navigation closed calls setImFloatWindowEnabled(false), and every other case calls
     * it with true.
     */
    private fun updateFloatWindowState() {
        val isPageShown = viewModel.stateLiveData.value !is OrderServingState.DefaultState
        if (isPageShown && !ToastManager.getInstance().isNaviOpened) {
            setImFloatWindowEnabled(false)
        } else {
            setImFloatWindowEnabled(true)
        }
    }

    /**
     * Sent once from onCreate, before preparation.
     */
    private fun sendCloseHomeTips() {
        val localBroadcast = LocalBroadcastManager.getInstance(BaseApplication.getApplication())
        localBroadcast.sendBroadcast(Intent("close_home_tips"))
    }

    /**
     * Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
     * routing stops with the view.
     */
    private fun observeViewModel(arg: Bundle) {
        this.viewModel.stateLiveData.observe(this.viewLifecycleOwner, Observer<OrderServingState> { state -> handleNavigationResult(arg, state) })
    }

    /**
     * The state's own args override the fragment arguments. Each state maps to one route. Only
     * DefaultState passes GoPickResultCallback, so only the pick-up page updates goPickFragment.
     */
    private fun handleNavigationResult(arg: Bundle, state: OrderServingState) {
        this.updateFloatWindowState()
        // 优先使用跳转覆盖的参数作为目标页面传参
        val args = state.args
        val targetArg = args ?: arg
        when (state) {
            // 接驾页
            is OrderServingState.DefaultState -> this.navigateToRoute(targetArg, "/orderflow/goPick", GoPickResultCallback(this))
            // 行程详情页
            is OrderServingState.EmptyState -> this.navigateToRoute(targetArg, "/orderflow/travelDetail")
            // 计费页
            is OrderServingState.LoadingState -> this.navigateToRoute(targetArg, "/orderflow/taxiOrderBill")
            is OrderServingState.ActiveState -> this.navigateToRoute(targetArg, "/orderflow/tollOnlyOrderBill")
        }
    }

    /**
     * Speaks the order-canceled message through the map voice key. It shows nothing on screen.
     */
    private fun showLoadingTip() {
        val content = ViewTextUtils.getStringRes(R.string.driver_order_message_canceled)
        TtsPlayer.playWithKey("dDriverMap", content)
    }

    /**
     * The router is started as a Request. AddFragmentCallback wraps the optional callback and
     * attaches the result fragment under this route's tag.
     */
    private fun navigateToRoute(arg: Bundle, uri: String, callback: RouterCallback? = null) {
        val router = RouterFacade.getRouter(uri).putExtras(arg)
        (router as Request).start(context, AddFragmentCallback(callback, this, uri))
    }

    /**
     * Setting DefaultState routes back to the pick-up page through the observer.
     */
    fun backToHome() {
        viewModel.updateState(OrderServingState.DefaultState())
    }

    /**
     * The presenter receives the current activity and null.
     */
    override fun createPresenter(): OrderServingPresenter {
        return OrderServingPresenter(activity, null)
    }

    override fun onCreateContentView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.order_serving_fragment_v2, parent, false)
    }

    /**
     * The dialog is shown 300 ms after the broadcast.
     */
    private fun openModifyTravel(intent: Intent) {
        HandlerUtils.postDelayed({
            showModifyTravelDialog(intent)
        }, 300)
    }

    /**
     * The dialog goes on the activity's fragment manager, not this fragment's, and receives all
     * intent extras as arguments.
     */
    private fun showModifyTravelDialog(intent: Intent) {
        if (fragmentManager != null) {
            val modifyTravelDialogFragment: Fragment = ModifyTravelDialogFragment()
            modifyTravelDialogFragment.arguments = intent.extras
            if (activity != null) {
                FragmentHelper.getInstance().showDialogFragment(this.requireActivity().supportFragmentManager, modifyTravelDialogFragment, ModifyTravelDialogFragment::class.java.simpleName)
            }
        }
    }

    /**
     * Passes the card settings to the pick-up controller. A controller that is not a
     * BaseOrderServingController is only logged.
     */
    private fun showParkingView(cardType: Int, isShowTips: Boolean, Highlight: Boolean, type: Int, resIds: IntArray) {
        val viewController = goPickFragment!!.viewController
        if (viewController is BaseOrderServingController) {
            viewController.showCautionCard(cardType, isShowTips, Highlight, type, resIds)
        } else {
            DriverLogger.getInstance().logWithDefaultTag("viewController为空")
        }
    }

    /**
     * 经营页推送取消后更新GoPick View
     */
    private fun updateGoPickView(scene: Int) {
        // The flag is set before the controller is checked, so onResumeScene will not repeat the
        // card even if the controller is missing.
        isGoPickUpdated = true
        val viewController = goPickFragment!!.viewController
        if (viewController is BaseOrderServingController) {
            viewController.showFeedbackCard(scene)
        } else {
            DriverLogger.getInstance().logWithDefaultTag("viewController为空")
        }
    }

    /**
     * Runs only for pages opened from the BrariNor page, and shows the status popup after 1500 ms.
     */
    private fun scheduleOrderCheck() {
        if (!isFromBrariNorPage) return
        HandlerUtils.postDelayed({
            showOrderStatusCard()
        }, 1500L)
    }

    /**
     * GrabSuccessPopup is shown when the serving order has grab-success info, and OrderGrabPopup
     * otherwise. A failure to read the order is printed.
     */
    private fun showOrderStatusCard() {
        // 判断订单是否已接
        try {
            val order = OrderRepository.getCurrentServingOrder()
            if (order?.grabSuccessInfo != null) {
                GrabSuccessPopup().show()
            } else {
                OrderGrabPopup().show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 获取最新的卡片消息的数据
     */
    private fun handleOrderCardPull(intent: Intent?) {
        // All of these are needed: the params bundle, a non-blank oid, a non-blank push token, a
        // pull_type other than -1, an order cached under oid and isShowSpeedCard. Only a missing
        // token or pull type is logged. Every other missing piece returns silently.
        val oid = intent?.getStringExtra("params_oid")
        val params = intent?.getBundleExtra("new_order_params_needed")
        if (params != null && !ViewTextUtils.isBlank(oid)) {
            val pushToken = params.getString("push_token")
            val pullType = params.getInt("pull_type", -1)
            if (!ViewTextUtils.isBlank(pushToken) && pullType != -1) {
                val order = OrderRepository.getOrderById(oid)
                if (isShowSpeedCard && order != null) {
                    // Combo type 500 sends extra tracking before the request.
                    if (order.mComboType == 500) {
                        ServingOmegaUtil.trackTrip99GoSwitch(oid)
                    }
                    val request = CancelOrderRequest()
                    request.orderCard(oid!!, pullType, pushToken ?: "", object : ResponseCallback<NOrderCardResponse> {
                        override fun onSuccess(s: String?, response: NOrderCardResponse?) {
                            if (response == null || response.errno != 0) {
                                DriverLogger.getInstance().logWithDefaultTag("------------------- gopick ResponseOrderCard onReceiveResponse data error------")
                                return
                            }
                            // The response is applied only while the fragment is attached and the
                            // scene is visible.
                            if (!isDetached && isVisible) {
                                handleOrderCardResponse(response)
                            }
                        }

                        override fun onFailure(s: String?, response: NBaseResponse) {
                            DriverLogger.getInstance().logWithDefaultTag("ResponseOrderCard data wrong!")
                        }
                    })
                }
            } else {
                DriverLogger.getInstance().logWithDefaultTag("pushToken or pullType data wrong!")
            }
        }
    }

    /**
     * A swap title means a special card. It shows the rematch message, posts a system notification
     * when the app is in the background, and marks the card's order as pulled. Without a swap
     * title, the whole response goes to the bottom order card. Null data does nothing.
     */
    private fun handleOrderCardResponse(response: NOrderCardResponse) {
        val data = response.data ?: return
        var hasSpecialCard = false
        val card = data.pull_data
        val swapTitle = card?.swap
        if (swapTitle != null && !TextUtils.isEmpty(swapTitle.title)) {
            hasSpecialCard = true
            val viewController = goPickFragment!!.viewController
            if (viewController is BaseOrderServingController) {
                viewController.showRematchMessage(swapTitle.showDuration, swapTitle.title, swapTitle.text)
            } else {
                DriverLogger.getInstance().logWithDefaultTag("viewController为空")
            }
            // 如果处于后台，则发送系统通知栏消息
            if (!ActivityStateChecker.isForeground(context)) {
                // The notification text is the title and the body on two lines.
                val text = swapTitle.title + "\n" + swapTitle.text
                NotificationHelper.getInstance().sendMessage(text)
            }
        }

        if (hasSpecialCard) {
            // 特殊卡片，更新订单状态为已拉取
            OrderStateStore.markPulled(card?.mOid)
        }  else {
            // 经营页底部展示卡片
            val viewController = goPickFragment!!.viewController
            if (viewController is BaseOrderServingController) {
                viewController.showOrderCard(response)
            } else {
                DriverLogger.getInstance().logWithDefaultTag("viewController为空")
            }
        }
    }

    /**
     * Public setter, also called from handleNewOrderParams.
     */
    fun setFromBrariNorPage(value: Boolean) {
        isFromBrariNorPage = value
    }

    /**
     * true turns on the order popup voice and calls setEnableFloatWindow(false). false calls
     * setEnableFloatWindow(true) and turns the voice off.
     */
    private fun setImFloatWindowEnabled(enabled: Boolean) {
        if (enabled) {
            IMOrderMessagePopup.voiceEnabled = true
            IMFloatWindowController.setEnableFloatWindow(false)
        } else {
            IMFloatWindowController.setEnableFloatWindow(true)
            IMOrderMessagePopup.voiceEnabled = false
        }
    }
}
