/*
 * Shows a broadcast order to the driver and handles what follows a grab, a cancel or a reject.
 * Setup begins in bindGrabClick, which subscribes to EventBus and loads the cached push model.
 * bindOrder then sets the grab button, an optional repeating vibration, the TTS list and two
 * timing fields that close and skip tracking read later. A successful grab goes through
 * handleStriveSuccessToPick, which either hands a serial order off or requests the order detail;
 * ProcessOrderCallback resets the screen if that request fails. Cancel and strive results show a
 * mask and a two-second countdown that ends in resetState, and detach must run to unregister from
 * EventBus.
 */
package order.broad.presenter

import app.tracking3.FlexOrderAnalytics
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Vibrator
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import order.bargain.BargainWaitBarAction
import app.broadcast.EventBridge
import soltetix.OrderEventTracker
import soltetix.TtsChanceConfig
import app.driver.proxy.ActionCallback
import app.proxy.EventCenter
import app.order.phoneprotect.DriverTracker
import com.didichuxing.driver.soltetix.orderpage.pojo.StriveOrderResult
import com.didichuxing.driver.sdk.DriverApplication
import com.didichuxing.driver.sdk.RegionChecker
import com.didichuxing.driver.sdk.tts.PlayData
import com.didiglobal.biz.soltetix.view.order.orderViewV2.OrderShowViewV2
import com.didiglobal.biz.soltetix.vm.SolteTixState
import com.didiglobal.driver.core.support.util.AnalyticsReporter
import com.didiglobal.driver.core.support.util.EventTracker2
import com.didiglobal.driver.order.broad.model.SolteTix
import com.didiglobal.driver.order.broad.model.BargainUtilKt.hasBargainData
import com.didiglobal.driver.util.TickCountDownTimer
import com.didiglobal.driver.util.ViewTextUtils
import com.garvidor.didi.tnet.NBaseResponse
import app.core.log.DriverLogger
import order.serving2.OrderRepository
import app.order.config.SolteTixConfigStore
import orderevent.OrderRequestEvent
import placeholder.OrderStriveEvent
import app.order3.OrderCache
import app.galmedor.ActiveOrderManager
import app.galmedor.SolteTixChannel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import soltetix.parser.SerialOrderManager
import app.toggle2.ServingToggleManager
import app.soltetix.presenter.AbstractOrderShowPresenter
import driver.support.TimeUtils
import app.log.toast.ToastHelper2
import app.analysis.TraceExtras
import app.context.TrackerProvider
import app.tts2.Tts

class OrderShowPresenterV2(context: Context, params: Bundle?) :
    AbstractOrderShowPresenter<OrderShowViewV2>(context, params) {
    /**
     * Holds the order's waitTime after bindOrder, then the whole seconds left (millisUntilFinished
     * / 1000) while the cancel countdown runs, and 0 once it finishes; trackComPageClose reports
     * it as a string.
     */
    private var countdownMillis = 0L
    /**
     * Set only when vibration is enabled in bindOrder; cancelled and cleared in both detach and
     * resetState, so the repeating pattern stops when the screen closes.
     */
    private var vibrator: Vibrator? = null
    /**
     * Set in bindOrder; close and skip tracking subtract it from the current time to report how
     * long the order was shown.
     */
    private var startTimeMillis = 0L

    /**
     * Registering comes before handleIntent(null) so this presenter can also receive
     * OrderStriveEvent posts; the direct null call loads whatever push model is already cached.
     */
    override fun bindGrabClick() {
        super.bindGrabClick()
        EventBus.getDefault().register(this)
        handleIntent(null)
    }

    /**
     * Undoes bindGrabClick's EventBus registration and stops any running vibration.
     */
    override fun detach() {
        super.detach()
        vibrator?.cancel()
        vibrator = null
        EventBus.getDefault().unregister(this)
    }

    /**
     * Shows the cancel status from the response, then starts the same two-second countdown used
     * for strive results, which resets the screen when it ends.
     */
    override fun handleCancelResult(rsp: NBaseResponse?) {
        EventTracker2.trackEvent("broad_go_order_cancel_msg")
        view.setCancelOrStrivenStatus(this.order, rsp)
        view.showMaskAnimation()
        startCancelCountDown()
    }

    /**
     * Picks one of two string resources depending on whether the order has mIsZhipaiOrder == 1; a
     * null order takes the second resource.
     */
    override fun getActionText(order: SolteTix?): String {
        return context.resources.getString(if (isZhipaiOrder(order)) 2131824363 else 2131824357)
    }

    override fun showOrderTip(order: SolteTix?) {
        view.setGrabText(ViewTextUtils.getStringFromContext(context, if (isZhipaiOrder(order)) 2131825940 else 2131825896))
    }

    /**
     * The bargain wait starts only when the order carries bargain data and the flex serial screen
     * is shown; in every other case the grab text is set exactly as in showOrderTip.
     */
    override fun startStrive(order: SolteTix?) {
        // hasBargainData takes a nullable BargainInfo, so a null order or bargainInfo takes
        // the normal strive-text branch.
        if (hasBargainData(order?.bargainInfo) && driver.soltetix.SerialOrderManager.getInstance().isFlexSerialShown()) {
            startBargainWait(order)
        } else {
            view.setGrabText(ViewTextUtils.getStringFromContext(context, if (isZhipaiOrder(order)) 2131825940 else 2131825896))
        }
    }

    /**
     * A null order leaves the view untouched. When claimPeriod > 0 the button is disabled and
     * shows that period, for example claimPeriod 3 shows a forbidden count of 3; otherwise it
     * counts down waitTime and stays enabled.
     */
    override fun bindOrder(order: SolteTix?) {
        order ?: return

        if (order.claimPeriod > 0) {
            setGrabButtonEnabled(false)
            view.setForbiddenGrabCountBtnText(order.claimPeriod)
        } else {
            view.setGrabCountBtnText(order.waitTime)
            setGrabButtonEnabled(true)
        }

        // The pattern starts with a 1000 ms pause and then vibrates for 1000 ms; repeat index 0
        // loops it until cancel() is called in detach or resetState.
        if (TtsChanceConfig.isVibrateEnabled()) {
            val service = context.getSystemService(Context.VIBRATOR_SERVICE)
            vibrator = service as Vibrator
            val pattern = longArrayOf(1000, 1000)
            vibrator?.vibrate(pattern, 0)
        }

        val eventTracker = OrderEventTracker.instance
        val category = order.order_detail?.passenger_info?.cpf_auth?.title
        val creditCard = order.order_detail?.passenger_info?.credit_card?.title
        val creditLevel = order.order_detail?.passenger_info?.track
        eventTracker.trackBroadcastViewShow(
            order.mOid, 0, order.claimPeriod, category,
            creditCard, creditLevel, order.mPushToken, -1, true
        )
        // The TTS list depends on this.order, which the base class is expected to have set to the
        // order bound here.
        showOrderList(buildTtsPlayList())
        countdownMillis = order.waitTime.toLong()
        startTimeMillis = TimeUtils.currentTimeMillis()
        eventTracker.trackDenialStriveShow(order.mOid, order.mIsCarpoll)
    }

    /**
     * onRejectOrder(false) shows the reject toast and runs resetState without tracking a reject
     * event; close tracking follows, using a duration of claimPeriod or 0 and button type 1.
     */
    override fun onCloseClick() {
        super.onCloseClick()

        onRejectOrder(false)
        val order = this.order
        if (order != null && orderModel.order != null) {
            val duration = if (order.claimPeriod > 0) order.claimPeriod.toLong() else 0L
            OrderEventTracker.instance.trackComPageClose(
                order.mOid, "$countdownMillis", TimeUtils.currentTimeMillis() - startTimeMillis,
                duration
            )
            EventTracker2.trackPageClose()
            DriverTracker.trackBroadcastButtonClick(orderModel.order.mOid, 1, orderModel.order.claimPeriod.toLong(), order.waitTime, countDown)
        }
    }

    /**
     * Reports a skip with the time shown and the claim period (0 when not positive); closeType is
     * passed through as the button type in trackBroadcastButtonClick.
     */
    override fun reportOrderClose(closeType: Int) {
        val order = this.order
        if (order != null && orderModel.order != null) {
            val orderId = order.mOid
            val duration = if (order.claimPeriod > 0) order.claimPeriod.toLong() else 0L
            OrderEventTracker.instance.trackRoborderSkip(
                orderId,
                TimeUtils.currentTimeMillis() - startTimeMillis,
                duration
            )
            OrderEventTracker.instance.trackDenialStrive(orderId, order.mIsCarpoll)
            val dovtClose = closeType
            DriverTracker.trackBroadcastButtonClick(orderModel.order.mOid, dovtClose, orderModel.order.claimPeriod.toLong(), order.waitTime, countDown)
        }
    }

    /**
     * With no order the list is just the default resource. With tts present, the default is added
     * only when is_play_default == 1, and the text content is appended only when
     * isNotRegion("australia") is true and content is non-empty, so the list can end up empty.
     * With order present but tts null, only the default is added.
     */
    private fun buildTtsPlayList(): ArrayList<PlayData> {
        val playList = ArrayList<PlayData>()
        val defaultPlayData = PlayData(2131755035)
        val bo = this.order
        if (bo == null) {
            playList.add(defaultPlayData)
            return playList
        }
        val tts = bo.tts
        if (tts != null) {
            if (tts.is_play_default == 1) {
                playList.add(defaultPlayData)
            }
            if (!RegionChecker.isNotRegion("australia")) {
                return playList
            }
            val textData = tts.content
            if (textData != null && textData.isNotEmpty()) {
                playList.add(PlayData(textData))
                return playList
            }
            return playList
        }

        playList.add(defaultPlayData)

        return playList
    }

    override fun postOrderRequest() {
        EventBus.getDefault().post(OrderRequestEvent())
    }

    /**
     * oids prefers a non-empty succ_oids; an empty or null succ_oids falls back to the order's
     * mOid, and then to "". The close_home_tips local broadcast is sent through the application
     * context, so it does not depend on this screen still being attached.
     */
    override fun onStriveSuccess(response: StriveOrderResult?, bo: SolteTix?) {
        showStriveFailToast(bo, response)
        val oids = (if (response?.succ_oids?.isEmpty() == false) response.succ_oids else bo?.mOid) ?: ""
        handleStriveSuccessToPick(oids, bo)
        AnalyticsReporter.sendEvent("broad_grab_success_msg", mapOf("id" to (bo?.mOid ?: "")))
        TtsChanceConfig.instance.setCurrentOrderId(bo?.mOid)
        LocalBroadcastManager.getInstance(DriverApplication.getInstance().applicationContext)
            .sendBroadcast(android.content.Intent("close_home_tips"))
    }

    override fun onStriveResult() {
        EventTracker2.trackEvent("broad_go_order_strive_result_msg")
        view.setCancelOrStrivenStatus(this.order, iz.OrderCache.getCachedOrder())
        view.showMaskAnimation()
        startCancelCountDown()
    }

    override fun onStriveResultEmpty(response: StriveOrderResult?) {

    }

    /**
     * Both arguments must be non-null to show anything; the message is chosen from this.order's
     * mIsZhipaiOrder, not from bo.
     */
    private fun showStriveFailToast(bo: SolteTix?, response: StriveOrderResult?) {
        bo ?: return
        response ?: return
        var strFailMsg = ViewTextUtils.getStringFromContext(context, 2131823725)
        if (this.order?.mIsZhipaiOrder == 1) {
            strFailMsg = ViewTextUtils.getStringFromContext(context, 2131824042)
        }
        ToastHelper2.showError(strFailMsg)
    }

    /**
     * Serial orders (mSerialOrder == 1) are stored and announced. If a running order exists the
     * screen resets and stops there; otherwise a non-blank recorded serial id is broadcast as a
     * trip end and the method also returns. Every other case falls through to request the order
     * detail for succOids.
     */
    private fun handleStriveSuccessToPick(succOids: String, bo: SolteTix?) {
        TrackerProvider.byName(SolteTixChannel.flutterChannel).track("抢单成功跳转行程中")

        bo ?: return
        DriverLogger.getInstance().infoDefault("老版本 OrderShowViewPresenterV2-handleStriveOrderSuccessToPick")
        if (context is Activity) {
            OrderRepository.bindActivity(context as Activity)
        }

        if (bo.mSerialOrder == 1) {
            SerialOrderManager.getInstance().storeOrder(bo)
            Tts.speakPush(ViewTextUtils.getStringFromContext(DriverApplication.getInstance().applicationContext, 2131825892))
            DriverLogger.getInstance().infoDefault("老版本 OrderShowViewPresenterV2 serial order send ACTION_ORDER_GRAB_SUCCESS by grab order")
            if (ServingToggleManager.getInstance().isEnabledForCurrentOrder()) {
                EventBridge.postMessage("new_serial_broad_order_trip_end", bo.mOid)
            }
            if (OrderCache.getInstance().getRunningOrderId() != null) {
                resetState()
                return
            }
            EventTracker2.trackSerialOrderRunningEmpty(bo.mOid)
            val oid = SerialOrderManager.getInstance().getRecordedSerialId(bo.mOid)
            if (!ViewTextUtils.isBlank(oid)) {
                val intent = Intent("new_serial_broad_order_trip_end")
                intent.putExtra("params_oid", oid)
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                EventTracker2.trackNewModeOrderEnd(oid, bo.mOid, bo.mPushToken)
                return
            }
        }
        val currentOrder = OrderCache.getInstance().getCurrentOrder()
        // Only tracked for mComboType 0 when another order is already current; the detail request
        // below still runs.
        if (bo.mComboType == 0 && currentOrder != null) {
            EventTracker2.trackCurrentOrderNotNull(bo.mOid, currentOrder.mOrderId, currentOrder.mStatus)
        }

        // The nested bundle marks this as a new go-pick order and carries the channel name;
        // failure of the request is handled by ProcessOrderCallback.
        val intent = Intent()
        intent.putExtra("params_oid", succOids)
        val bundle = Bundle()
        bundle.putString("params_lambo_info_trace_name", SolteTixChannel.flutterChannel)
        bundle.putBoolean("params_gopick_new_order", true)
        intent.putExtra("new_order_params_needed", bundle)
        OrderRepository.requestOrderDetailCallback(intent, ProcessOrderCallback(succOids, this))
    }

    /**
     * Common exit for reject, countdown finish, bargain wait, serial hand-off and detail failure:
     * it stops vibration, calls onClose and switches the view to its empty state.
     */
    fun resetState() {
        vibrator?.cancel()
        vibrator = null
        onClose()
        view.updateState(SolteTixState.EmptyState(), null)
    }

    /**
     * Reached both from bindGrabClick with null and from EventBus with an event; both paths start
     * EventCenter and process the cached model. Only the log line differs.
     */
    @Subscribe
    fun handleIntent(strive: OrderStriveEvent?) {
        if (strive == null) {
            DriverLogger.getInstance().logWithDefaultTag("mapopt : 播单View onCreateViewImpl正常执行触发")
        } else {
            DriverLogger.getInstance().logWithDefaultTag("mapopt : 播单View 通过HomePageActvity发eventbus触发")
        }
        EventCenter.getInstance().start()
        // When no model is cached, the code logs diagnostics, tracks the current order id (or ""
        // when none exists) and shows the empty state instead of an order.
        val baseModel = iz.OrderCache.getCachedValue()
        if (baseModel != null) {
            handlePushMessage(baseModel)
            return
        }
        DriverLogger.getInstance().debugMessageWithTag("OrderWindowManager >>", "mapopt-播单View basemodel is null")
        DriverLogger.getInstance().reportDiagnose("老版本 OrderShowViewPresenterV2 mapopt-播单View basemodel is null")
        val currOrder = OrderCache.getInstance().getCurrentOrder()
        if (currOrder != null) {
            EventTracker2.trackSoltetixModelNullFilter(currOrder.mOrderId, 0)
        } else {
            EventTracker2.trackSoltetixModelNullFilter("", 0)
        }
        view.updateState(SolteTixState.EmptyState(), null)
    }

    /**
     * Holds the order id for the diagnostic message and the presenter so a failed detail request
     * can reset the screen; success needs no action here.
     */
    class ProcessOrderCallback internal constructor(private val orderId: String, private val presenter: OrderShowPresenterV2) :
        ActionCallback {

        override fun onSuccess() {
        }

        override fun onFailure() {
            DriverLogger.getInstance()
                .reportDiagnose("老版本 OrderShowViewPresenterV2 processOrderToServing fail $orderId")
            presenter.resetState()
        }
    }

    /**
     * The reject event is tracked only when the countdown ran out; the info toast and the reset
     * happen for every caller, including onCloseClick.
     */
    override fun onRejectOrder(isCountDownFinish: Boolean) {
        if (isCountDownFinish) {
            val order = this.order
            EventTracker2.trackRejectOrder(order?.mOid)
        }
        ToastHelper2.showInfoRes(2131825535)
        TrackerProvider.byName(SolteTixChannel.flutterChannel).track("拒单跳转")
        resetState()
    }

    override fun onOrderUpdate(solteTix: SolteTix) {

    }

    /**
     * Only mIsZhipaiOrder == 1 counts; null or any other value gives false.
     */
    private fun isZhipaiOrder(order: SolteTix?): Boolean {
        return order != null && order.mIsZhipaiOrder == 1
    }

    /**
     * The listener is cleared and the status query cancelled before resetState, so the active
     * model stops reporting to this screen. A missing bargain waitTime is sent as -2 to both the
     * wait bar and the analytics event.
     */
    private fun startBargainWait(order: SolteTix?) {
        val model = ActiveOrderManager.getInstance().getActiveModel()
        model?.setListener(null)
        cancelStatusQuery()
        resetState()
        BargainWaitBarAction(
            true, order?.mOid, order?.bargainInfo?.waitTitle, order?.bargainInfo?.waitSubtitle, order?.bargainInfo?.waitTime ?: -2
        ).post2()
        SolteTixConfigStore.getInstance().setSerialOrderId(order?.mOid)
        FlexOrderAnalytics.getInstance().sendFlexOrderMessage(true, true, null, "start_wait", TraceExtras(order?.bargainInfo?.waitTitle, (order?.bargainInfo?.waitTime ?: -2).toString()))
    }

    /**
     * Skips everything, logging only, if the view is not added. Otherwise the button first shows 2
     * and the timer is created with 2000 and 100L.
     */
    private fun startCancelCountDown() {
        TrackerProvider.byName(SolteTixChannel.flutterChannel).track("不可操作倒计时")
        DriverLogger.getInstance().infoDefault("老版本 OrderShowViewPresenterV2-striveOrCanCelFinishCountDown")
        // Each stage checks view.isAdded again, so a view that is removed mid-countdown gets no
        // text updates and no reset.
        if (!view.isAdded()) {
            DriverLogger.getInstance().infoDefault(buildLogMessage("老版本 striveOrCanCelFinishCountDown", this.order?.mOid, this.order?.mPushToken))
            return
        }
        view.setCancelOrStrivenCountBtnTxt(2L)
        object : TickCountDownTimer(2000, 100L) {
            override fun onTick(millisUntilFinished: Long) {
                if (!view.isAdded()) {
                    DriverLogger.getInstance().infoDefault(buildLogMessage("onTick", order?.mOid, order?.mPushToken))
                    return
                }
                // Integer division plus one gives the displayed second: 1950 ms left gives 1 + 1 =
                // 2, and 850 ms left gives 0 + 1 = 1.
                countdownMillis = millisUntilFinished / 1000
                val second = countdownMillis + 1
                view.setCancelOrStrivenCountBtnTxt(second)
                DriverLogger.getInstance().infoDefault("老版本 OrderShowViewPresenterV2-striveOrCanCelFinishCountDown-onTick-count:ƒ " + second)
            }

            override fun onFinish() {
                DriverLogger.getInstance().infoDefault("老版本 OrderShowViewPresenterV2-striveOrCanCelFinishCountDown-onFinish")
                if (!view.isAdded()) {
                    DriverLogger.getInstance().reportDiagnose(buildLogMessage("onFinish", order?.mOid, order?.mPushToken))
                    return
                }
                countdownMillis = 0L
                TrackerProvider.byName(SolteTixChannel.flutterChannel).track("订单取消、被抢跳转")
                resetState()
            }
        }.start()
    }
}
