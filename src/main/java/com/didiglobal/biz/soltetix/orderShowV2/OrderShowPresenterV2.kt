/*
 * Runs the broadcast order card page by answering the GrabOrderPresenter callbacks (order shown,
 * strive waiting, success, result, cancel, reject and countdown commands). It updates the
 * fragment, queues TTS, drives vibration and the voice assistant, and tracks events. Most exits go
 * through finishPage, which moves the shared SolteTixViewModel to EmptyState with optional back
 * params. The duty-page reject instead moves it to LoadingState. onViewCreated must run first,
 * because it sets the lateinit viewModel and the reject manager and registers with EventBus. The
 * first onResume pulls the cached message through handleIntent(null).
 */
package com.didiglobal.biz.soltetix.orderShowV2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.broadcast.EventBridge
import soltetix.SolteTixConfig
import soltetix.OrderEventTracker
import soltetix.TtsChanceConfig
import app.galmedor.ActiveOrderManager
import app.galmedor.SolteTixChannel
import app.order.phoneprotect.DriverTracker
import com.didichuxing.driver.app.BaseApplication
import com.didichuxing.driver.soltetix.model.OrderCancelled
import com.didichuxing.driver.soltetix.orderpage.pojo.StriveOrderResult
import com.didichuxing.driver.sdk.DriverApplication
import com.didichuxing.driver.sdk.RegionChecker
import com.didichuxing.driver.sdk.tts.PlayData
import com.didiglobal.api.voiceAssistant.IVoiceAssistantComponent
import com.didiglobal.api.voiceAssistant.VoiceAssistantComponentProxy
import com.didiglobal.biz.soltetix.R
import com.didiglobal.biz.soltetix.orderrefused.taxireject.TaxiRejectManager
import com.didiglobal.biz.soltetix.vm.SolteTixState
import com.didiglobal.biz.soltetix.vm.SolteTixViewModel
import com.didiglobal.biz.soltetix.vm.StriveOrderButtonType
import com.didiglobal.driver.core.support.config.DriverInfoPreferences
import com.didiglobal.driver.core.support.model.EconomyInfoModel
import com.didiglobal.driver.core.support.permission.PermissionUtils
import com.didiglobal.driver.core.support.util.AnalyticsReporter
import com.didiglobal.driver.core.support.util.EventTracker2
import com.didiglobal.driver.order.broad.model.SolteTix
import com.didiglobal.driver.order.broad.model.BargainUtilKt.hasBargainData
import com.didiglobal.driver.order.broad.model.BargainUtilKt.hasBargainOrder
import com.didiglobal.driver.util.PausableCountDownTimer
import com.didiglobal.driver.util.TickCountDownTimer
import com.didiglobal.driver.util.ViewTextUtils
import com.didiglobal.ui.widget.ToastHelper2 as ToastBuilder
import com.google.gson.Gson
import com.garvidor.didi.tnet.NBaseResponse
import app.proxy.EventCenter
import events.OrderShownEvent
import placeholder.OrderStriveEvent
import app.tracking3.FlexOrderAnalytics
import app.core.log.DriverLogger
import app.order3.OrderCache
import order.serving2.OrderRepository
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.soltetix.presenter.GrabOrderPresenter
import soltetix.parser.SerialOrderManager
import app.tts2.Tts
import app.tts2.TtsListener
import driver.support.LoadingManager
import driver.support.TimeUtils
import app.log.toast.ToastHelper2
import com.didiglobal.biz.broadorder.orderShowV2.OrderShowFragmentV2
import com.didiglobal.biz.broadorder.orderShowV2.ProcessOrderCallback
import app.toggle2.ServingToggleManager
import app.context.TrackerProvider

class OrderShowPresenterV2(context: Context, publicParams: Bundle?) :
    GrabOrderPresenter<OrderShowFragmentV2>(context, publicParams) {

    /**
     * Taken from the parent fragment's ViewModelProvider in onViewCreated and also given to
     * TaxiRejectManager; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: SolteTixViewModel
    /**
     * Null before onViewCreated and after onViewDestroyed; every use is a safe call, so reset and
     * counting are skipped while it is null.
     */
    private var taxiRejectManager: TaxiRejectManager? = null
    /**
     * Set only when onPause stopped the assistant, so onResume restarts the assistant only after
     * this page paused it.
     */
    private var voicePausedByPage = false
    /**
     * Kept so finishPage and onViewDestroyed can cancel the repeating vibration started in
     * onNewOrderShown.
     */
    private var vibrator: Vibrator? = null
    /**
     * Created, paused, resumed and cancelled only by onCountdownCommand; command 1 cancels the
     * previous timer before replacing it.
     */
    private var countDownTimer: PausableCountDownTimer? = null
    /**
     * Becomes true in onStriveWaiting for bargain orders; from then on, strive results and cancels
     * close the page at once instead of showing the result under a mask.
     */
    private var isBargainOrder = false
    /**
     * Seeded from waitTime in onNewOrderShown and overwritten by the two-second strive countdown
     * ticks; close tracking reports it as text.
     */
    private var countdownSeconds = 0L
    /**
     * Set when an order is shown; close and exit tracking subtract it from TimeUtils.now() to get
     * the stay duration in milliseconds.
     */
    private var startTimeMillis: Long = 0
    /**
     * Makes onResume call handleIntent(null) only once; deliveries through EventBus still run
     * handleIntent each time.
     */
    private var intentHandled = false

    /**
     * The fixed resource PlayData goes first when tts asks for default play (is_play_default == 1)
     * or when the order has no tts at all. The tts text is added only outside the "australia"
     * region and only when it is non-empty. Example: in australia, tts with is_play_default 0
     * yields an empty list.
     */
    private fun buildPlayList(): ArrayList<PlayData> {
        val playDataList = ArrayList<PlayData>()
        val playMechanism = PlayData(2131755035)
        // currentOrder is read here without a null check; only its tts field is null-checked.
        currentOrder.tts?.let { tts ->
            if (tts.is_play_default == 1) {
                playDataList.add(playMechanism)
            }
            if (RegionChecker.isNotRegion("australia") && !tts.content.isNullOrEmpty()) {
                playDataList.add(PlayData(tts.content))
            }
        } ?: run {
            playDataList.add(playMechanism)
        }
        return playDataList
    }

    /**
     * The fallback airport-cancel string replaces a null or blank server message. Receivers of
     * "msg_action_announce" get the EconomyInfoModel as Gson JSON text under "msg_economy_order".
     */
    private fun showEconomyCancelMessage(cancelModel: OrderCancelled) {
        var messageContent = cancelModel.mMsg
        if (messageContent.isNullOrBlank()) {
            messageContent = BaseApplication.getApplication().getString(R.string.user_cancels_order_airport)
        }
        val data = EconomyInfoModel().apply {
            title =
                BaseApplication.getApplication().getString(R.string.order_economy_cancel_title)
            content = messageContent
        }
        val cancelIntent = Intent().apply {
            action = "msg_action_announce"
            putExtra("msg_economy_order", Gson().toJson(data))
        }
        LocalBroadcastManager.getInstance(BaseApplication.getApplication())
            .sendBroadcast(cancelIntent)
        // Tracks the shown content with an empty first argument and the "flexFail" label.
        EventTracker2.trackWithinSpecialMessageArrive(
            "",
            data.content,
            "flexFail"
        )
    }

    /**
     * Shows a fixed two-second lock countdown after a strive result or cancel, then leaves the
     * page with close channel GRAB_ORDER_FAIL.
     */
    private fun startStriveCountDown() {
        TrackerProvider.byName(SolteTixChannel.flutterChannel).track("不可操作倒计时")
        DriverLogger.getInstance()
            .infoDefault("OrderShowPresenter-striveOrCanCelFinishCountDown")
        // Returns before starting any timer when the fragment is not added; the tracking and
        // logging above still run.
        if (!isViewActive()) return
        view.updateCountdown(2L)
        // The timer is not stored, so nothing here can cancel it; each callback re-checks
        // isViewActive instead.
        object : TickCountDownTimer(2000L, 100L) {
            override fun onFinish() {
                DriverLogger.getInstance()
                    .infoDefault("OrderShowPresenter-striveOrCanCelFinishCountDown-onFinish")
                if (!isViewActive()) {
                    return
                }
                countdownSeconds = 0L
                // mArguments is changed in place, so the close channel stays in the presenter's
                // own bundle after it is handed to finishPage.
                val backParams = mArguments
                backParams?.putString("params_broad_order_close_channel", "GRAB_ORDER_FAIL")
                TrackerProvider.byName(SolteTixChannel.flutterChannel)
                    .track("订单取消、被抢跳转")
                finishPage(backParams)
            }

            override fun onTick(millisUntilFinished: Long) {
                if (!isViewActive()) return
                // Seconds are rounded up for display: 1450 ms left gives seconds 1 and shows 2,
                // and 950 ms gives 0 and shows 1.
                val seconds = millisUntilFinished / 1000L
                countdownSeconds = seconds
                val count = seconds + 1L
                view.updateCountdown(count)
                DriverLogger.getInstance()
                    .infoDefault("OrderShowPresenter-striveOrCanCelFinishCountDown-onTick-count:ƒ $count")
            }
        }.start()
    }

    /**
     * With RECORD_AUDIO granted, a disabled TtsChanceConfig gives voice view 1 and the order list.
     * When it is enabled and chances remain, the ready tip plays first (view 3), and its end
     * switches to view 4, plays the order list and starts the assistant. With no chances left it
     * goes straight to view 4 and starts. Without the permission the view is 1 or 2 and the order
     * list plays, but the assistant is not started.
     */
    private fun checkPermissionAndPlay(order: SolteTix) {
        if (PermissionUtils.isPermissionGranted(context, "android.permission.RECORD_AUDIO")) {
            EventTracker2.trackVoiceOrderCardSwitch(order.mOid, 1)
            // takeUnless returns the instance only when isEnabled is false, so the let branch is
            // the disabled case and the run branch the enabled one.
            TtsChanceConfig.instance.takeUnless { it.isEnabled }?.let {
                view.updateVoiceView(1)
                playVoice(buildPlayList())
            } ?: run {
                if (TtsChanceConfig.instance.getTtsChance() > 0) {
                    val showTipList = ArrayList<PlayData>()
                    val defaultTips = ViewTextUtils.getStringRes(R.string.dreamer_vodie_ready_tips_text)
                    showTipList.add(PlayData(defaultTips))
                    // The chance is spent before the tip plays, so each shown tip uses one chance
                    // even if playback does not finish.
                    TtsChanceConfig.instance.decrementTtsChance()
                    playVoiceWithCallback(showTipList, object : TtsListener {
                        override fun onEnd(i: Int) {
                            view.updateVoiceView(4)
                            playVoice(buildPlayList())
                            VoiceAssistantComponentProxy.getInstance().start()
                        }
                        override fun onStart(i: Int) {
                            view.updateVoiceView(3)
                        }
                    })
                } else {
                    view.updateVoiceView(4)
                    playVoice(buildPlayList())
                    VoiceAssistantComponentProxy.getInstance().start()
                }
            }
        } else {
            EventTracker2.trackVoiceOrderCardSwitch(order.mOid,
                2
            )
            TtsChanceConfig.instance.takeUnless {
                it.isEnabled
            }?.let {
                view.updateVoiceView(1)
            } ?: run {
                view.updateVoiceView(2)
            }
            playVoice(buildPlayList())
        }
    }

    /**
     * After a successful grab, serial orders (mSerialOrder == 1) are stored and announced. They
     * then end the page if an order is already running, or open the recorded serial page. All
     * other cases build an intent with the oid and a nested bundle marking a new pickup order.
     * OrderRepository then requests the order detail, and ProcessOrderCallback holds this
     * presenter.
     */
    private fun handleStriveSuccessToPick(oid: String?, order: SolteTix?) {
        TrackerProvider.byName(SolteTixChannel.flutterChannel).track("抢单成功跳转行程中")
        // The jump tracking above runs even for a null order; nothing else does.
        if (order == null) return

        order.bargainInfo?.takeIf { hasBargainData(it) }?.let {
            FlexOrderAnalytics.getInstance().trackFlexOrderSuccess(oid)
        }
        DriverLogger.getInstance().infoDefault("mapopt-handleStriveOrderSuccessToPick")
        // The activity is bound only when the presenter's context is an Activity.
        if (context is Activity) {
            OrderRepository.bindActivity(context as Activity)
        }
        if (order.mSerialOrder == 1) {
            SerialOrderManager.getInstance().storeOrder(order)
            Tts.speakPush(
                ViewTextUtils.getStringFromContext(
                    DriverApplication.getInstance().applicationContext,
                    R.string.driver_serial_order_fetched
                )
            )
            DriverLogger.getInstance()
                .infoDefault("serial order send ACTION_ORDER_GRAB_SUCCESS by grab order")
            if (ServingToggleManager.getInstance().isEnabledForCurrentOrder) {
                EventBridge.postMessage("new_serial_broad_order_trip_end", order.mOid)
            }
            // A running order ends the page here, so no detail request is made.
            if (OrderCache.getInstance().runningOrderId != null) {
                finishPage()
                return
            }
            EventTracker2.trackSerialOrderRunningEmpty(order.mOid)

            val serialId: String? = SerialOrderManager.getInstance()
                .getRecordedSerialId(order.mOid)
            // A blank serial id falls through to the generic detail request below.
            if (!ViewTextUtils.isBlank(serialId)) {
                SerialOrderManager.getInstance().openSerialOrderPage(serialId)
                EventTracker2.trackOrderEndActivity(serialId, order.mOid)
                return
            }
        }
        // Tracking only: a combo type 0 order arriving while another current order exists is
        // recorded, and the flow continues.
        if (order.mComboType == 0 && OrderCache.getInstance().currentOrder != null) {
            EventTracker2.trackCurrentOrderNotNull(
                order.mOid,
                OrderCache.getInstance().currentOrder.mOrderId,
                OrderCache.getInstance().currentOrder.mStatus
            )
        }
        val intent = Intent().apply {
            putExtra("params_oid", oid)
            val bundle = Bundle().apply {
                putBoolean("params_gopick_new_order", true)
                putString("params_lambo_info_trace_name", SolteTixChannel.flutterChannel)
            }
            putExtra("new_order_params_needed", bundle)
        }
        // A null oid becomes an empty string for the callback but stays null in the intent extra.
        val callback = ProcessOrderCallback(oid.orEmpty(), this)
        OrderRepository.requestOrderDetailCallback(intent, callback)
    }

    /**
     * Nothing is shown when either argument is null. The assigned-order wording depends on
     * currentOrder, not on the order argument.
     */
    private fun showStriveToast(order: SolteTix?, result: StriveOrderResult?) {
        if (order == null || result == null) return
        var toastText = ViewTextUtils.getStringFromContext(context, R.string.driver_grab_order_success_toast)
        currentOrder?.takeIf { it.mIsZhipaiOrder == 1 }?.let {
            toastText = ViewTextUtils.getStringFromContext(context, R.string.order_grab_success_zhipai)
        }
        ToastHelper2.showInfo(toastText)
    }

    /**
     * True only for mIsZhipaiOrder == 1; a null order gives false.
     */
    private fun isZhipaiOrder(order: SolteTix?): Boolean {
        order?.let {
            if (it.mIsZhipaiOrder == 1) return true
        }
        return false
    }

    /**
     * Stops the assistant only when it is active and enabled, and records that this page did so.
     */
    override fun onPause() {
        super.onPause()
        if (isVoiceAssistantActive() && VoiceAssistantComponentProxy.getInstance().isEnable()) {
            voicePausedByPage = true
            VoiceAssistantComponentProxy.getInstance()
                .setScene(IVoiceAssistantComponent.VoiceAssistantScene.SCENE_OTHER_TO_END)
            VoiceAssistantComponentProxy.getInstance().stop()
        }
    }

    /**
     * Stops an active assistant and then runs the reject path with isTimeout false, which itself
     * may leave the page. After that it tracks the close with the seconds left, the stay duration
     * and the claim period (0 when it is not positive).
     */
    override fun onCloseClick() {
        super.onCloseClick()
        if (isVoiceAssistantActive()) {
            VoiceAssistantComponentProxy.getInstance()
                .setScene(IVoiceAssistantComponent.VoiceAssistantScene.SCENE_OTHER_TO_END)
            VoiceAssistantComponentProxy.getInstance().stop()
        }
        onRejectOrder(false)

        currentOrder?.let {
            val position = if (it.claimPeriod > 0) it.claimPeriod.toLong() else 0L
            OrderEventTracker.instance.trackComPageClose(
                it.mOid,
                countdownSeconds.toString(),
                TimeUtils.now() - startTimeMillis,
                position
            )
            EventTracker2.trackPageClose()
            // Reads orderHolder and currentOrder.waitTime directly, inside the currentOrder null
            // check only.
            DriverTracker.trackBroadcastButtonClick(
                orderHolder.getOrder().mOid, 1, orderHolder.order.claimPeriod.toLong(),
                currentOrder.waitTime, getCountdownSeconds()
            )
        }
    }

    override fun onOrderShown() {
        EventBus.getDefault().post(OrderShownEvent())
    }

    /** Holds the order's countdown while the free-bargain dialog is open; true when it is held. */
    fun pauseCountdown(): Boolean {
        // A missing holder returns false without pausing; otherwise the result is isPaused as read
        // after pause().
        val holder = orderHolder ?: return false
        holder.pause()
        return holder.isPaused
    }

    /** Lets the order's countdown run again when the dialog closes; true when it runs. */
    fun resumeCountdown(): Boolean {
        // A missing holder returns false; otherwise the result is the negation of isPaused after
        // resume().
        val holder = orderHolder ?: return false
        holder.resume()
        return !holder.isPaused
    }

    fun getMapVisible(): Boolean? {
        // Null when there is no orderHolder.
        return orderHolder?.isSecondTimerRunning
    }

    fun getMapLoaded(): Boolean? {
        // Null when there is no orderHolder.
        return orderHolder?.isTimerRunning
    }

    /**
     * The assistant is initialised with only "order_id" and only when TTS chance config is enabled
     * and RECORD_AUDIO is granted. Its callback hands a recognised order to finishAfterVoice.
     */
    override fun onOrderReceived(order: SolteTix?) {
        order?.let {
            if (TtsChanceConfig.instance.isEnabled &&
                PermissionUtils.isPermissionGranted(context, "android.permission.RECORD_AUDIO")
            ) {
                val initVoiceMap = HashMap<String, Any>().apply {
                    val id = it.mOid
                    put("order_id", id)
                }
                VoiceAssistantComponentProxy.getInstance().init(
                    initVoiceMap, null
                ) {
                    finishAfterVoice(it)
                }
            }
        }
    }

    override fun isVoiceAssistantActive(): Boolean {
        // All four conditions must hold: "australia" region, SolteTixConfig enabled, RECORD_AUDIO
        // granted and TTS chance config enabled.
        return RegionChecker.isRegion("australia") &&
                SolteTixConfig.INSTANCE.isEnabled &&
                PermissionUtils.isPermissionGranted(
                    context,
                    "android.permission.RECORD_AUDIO"
                ) &&
                TtsChanceConfig.instance.isEnabled
    }

    /**
     * Handles a voice grab. The assistant is stopped 500 ms later on the main looper, the card
     * click is tracked and onGrabClick(2) runs.
     */
    private fun finishAfterVoice(order: SolteTix) {
        Handler(Looper.getMainLooper()).postDelayed({
            stopVoiceAssistant()
        }, 500)

        // Elapsed time in milliseconds: waitTime 15 with 9 seconds left tracks (15 - 9) * 1000 =
        // 6000.
        EventTracker2.trackVoiceOrderCardClick(
            order.mOid, (order.waitTime - getCountdownSeconds()) * 1000
        )
        // The holder's audio is replaced by one confirmation clip only when a holder exists; the
        // grab click below runs either way.
        orderHolder?.let {
            it.stopAudio()
            val playList = ArrayList<PlayData>()
            val quotingGrabTts = PlayData(2131755109)
            playList.add(quotingGrabTts)
            playVoice(playList)
        }

        onGrabClick(2)
    }

    companion object {
        private fun stopVoiceAssistant() {
            // The scene is set before stop so that the stop is reported as a recognition success.
            VoiceAssistantComponentProxy.getInstance().setScene(
                IVoiceAssistantComponent.VoiceAssistantScene.SCENE_RECOGNIZE_SUCCESS_TO_END
            )
            VoiceAssistantComponentProxy.getInstance().stop()
        }
    }

    /**
     * A positive claimPeriod disables grabbing and shows the forbidden countdown; otherwise the
     * waitTime count is shown and grabbing is enabled.
     */
    override fun onNewOrderShown(order: SolteTix?) {
        if (order == null) return
        if (order.claimPeriod > 0) {
            setGrabEnabled(false)
            view.setForbiddenGrabCountBtnText(order.claimPeriod)
        } else {
            view.setGrabCountBtnText(order.waitTime)
            setGrabEnabled(true)
        }
        if (TtsChanceConfig.isVibrateEnabled()) {
            vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            val pattern = longArrayOf(1000, 1000)
            // By the Vibrator pattern rules, the device waits 1000 ms and then vibrates 1000 ms.
            // Repeat index 0 loops this until cancel() is called in finishPage or onViewDestroyed.
            vibrator?.vibrate(pattern, 0)
        }

        // False when the order has no bargainInfo; it is tracked as 1 or 0.
        val isFlex15 = order.bargainInfo?.let { hasBargainOrder(it) } ?: false
        val isAUStage = RegionChecker.isRegion("australia")

        val passengerInfo = order.order_detail?.passenger_info
        val cpfAuth = passengerInfo?.cpf_auth?.title
        val creditCards = passengerInfo?.credit_card?.title
        val passengerTag = passengerInfo?.track

        // Only australia with SolteTixConfig enabled tracks voice mode 1 and goes through the
        // permission and chance checks. Every other case shows voice view 1 and plays the plain
        // list.
        if (isAUStage && SolteTixConfig.INSTANCE.isEnabled) {
            OrderEventTracker.instance.trackBroadcastViewShow(
                order.mOid, 1, order.claimPeriod,
                cpfAuth, creditCards,
                passengerTag, order.mPushToken, if (isFlex15) 1 else 0, order.mSerialOrder == 1
            )
            checkPermissionAndPlay(order)
        } else {
            OrderEventTracker.instance.trackBroadcastViewShow(
                order.mOid, 0, order.claimPeriod,
                cpfAuth, creditCards, passengerTag, order.mPushToken,
                if (isFlex15) 1 else 0, order.mSerialOrder == 1
            )
            view.updateVoiceView(1)
            playVoice(buildPlayList())
        }
        // Both values restart for each shown order, so close and exit tracking measure from the
        // latest card.
        countdownSeconds = order.waitTime.toLong()
        startTimeMillis = TimeUtils.now()

        OrderEventTracker.instance.trackDenialStriveShow(order.mOid, order.mIsCarpoll)
    }

    /**
     * Bargain orders leave at once with GRAB_ORDER_FAIL. Others show the result built from
     * currentOrder and iz.OrderCache.getCachedOrder() under a mask, then run the two-second
     * countdown.
     */
    override fun onStriveResult() {
        EventTracker2.trackEvent("broad_go_order_strive_result_msg")
        if (isBargainOrder) {
            val backParams = mArguments
            backParams?.putString("params_broad_order_close_channel", "GRAB_ORDER_FAIL")
            finishPage(backParams)
            FlexOrderAnalytics.getInstance().trackFlexOrderImportantScene(
                currentOrder?.mOid,
                "broadcast",
                "bargain_cancel_countdown2",
                null
            )
        } else {
            view.showGrabResult(currentOrder, iz.OrderCache.getCachedOrder())
            view.showWindowMask()
            startStriveCountDown()
        }
    }

    /**
     * Same split as onStriveResult. The bargain path also announces the cancel message, but only
     * when the response is an OrderCancelled. The non-bargain path passes the raw response to the
     * view.
     */
    override fun onCancelResponse(response: NBaseResponse?) {
        EventTracker2.trackEvent("broad_go_order_cancel_msg")
        if (isBargainOrder) {
            val backParams = mArguments
            backParams?.putString("params_broad_order_close_channel", "GRAB_ORDER_FAIL")
            TrackerProvider.byName(SolteTixChannel.flutterChannel)
                .track("订单取消、被抢跳转")
            finishPage(backParams)
            FlexOrderAnalytics.getInstance().trackFlexOrderImportantScene(
                currentOrder?.mOid,
                "broadcast",
                "bargain_cancel_countdown",
                null
            )
            if (response is OrderCancelled) {
                showEconomyCancelMessage(response)
            }
        } else {
            view.showGrabResult(currentOrder, response)
            view.showWindowMask()
            startStriveCountDown()
        }
    }

    /**
     * Exits are checked in order. First, a reject_order with isJumpDutyPage == 1 moves to
     * LoadingState with fresh back params. Next, serial orders show a toast and finish. Finally,
     * the taxi reject counter handles certain businesses, and every other case finishes with
     * REFUSE_ORDER_NO_DUTY.
     */
    override fun onRejectOrder(isTimeout: Boolean) {
        if (isTimeout) {
            // Timeout tracking only; it does not change which exit is taken.
            EventTracker2.trackBroadcastPageAurj(currentOrder.mOid)
        }
        currentOrder?.reject_order?.let {
            if (it.isJumpDutyPage == 1) {
                DriverLogger.getInstance()
                    .infoDefault("OrderShowPresenter-notifyGoAppointRefusePage>>> is timeout=$isTimeout;oid=${currentOrder.mOid}")
                val backParams = Bundle().apply {
                    // A missing show channel is copied as an empty string; is_carpool is true only
                    // for combo type 4.
                    val showChannel = mArguments?.getString("params_broad_order_show_channel", "")
                    putString("params_broad_order_show_channel", showChannel ?: "")
                    putString("params_broad_order_close_channel", "REFUSE_ORDER")
                    putString("oid", currentOrder.mOid)
                    putBoolean("is_carpool", currentOrder.mComboType == 4)
                }
                view.reportStayDuration()
                TrackerProvider.byName(SolteTixChannel.flutterChannel)
                    .track("拒单跳转拒单页")
                // This exit skips finishPage, so onClose is not called on this path.
                viewModel.transitionTo(SolteTixState.LoadingState(), backParams)
                EventTracker2.trackEvent("broad_go_regeict_msg")
                return
            }
        }

        if (currentOrder.mSerialOrder == 1) {
            ToastHelper2.showInfoRes(R.string.driver_serial_order_group_reject_click_tips)
            TrackerProvider.byName(SolteTixChannel.flutterChannel)
                .trackWithParams("拒单跳转", "连环单播单被拒跳转")
            finishPage()
            return
        }

        // A missing business id reads as 0, which never matches 327 or 326, so the plain close
        // path runs.
        val businessId = DriverInfoPreferences.getInstance().getInt("driver_business_id", 0)
        // A null manager counts as disabled.
        val isTaxiRejectEnabled = taxiRejectManager?.isApolloEnabled ?: false
        if (isTaxiRejectEnabled && (businessId == 327 || businessId == 326)) {
            // The page is not finished here; what happens next is left to the reject manager and
            // the shared view model.
            taxiRejectManager?.addCounter(isTimeout, mArguments)
        } else {
            val backParams = mArguments
            backParams?.putString("params_broad_order_close_channel", "REFUSE_ORDER_NO_DUTY")
            TrackerProvider.byName(SolteTixChannel.flutterChannel)
                .trackWithParams("拒单跳转", "普通播单被拒跳转")
            finishPage(backParams)
        }
        DriverLogger.getInstance()
            .infoDefault("OrderShowPresenter-notifyGoAppointRefusePage-finish")
    }

    /**
     * Tracks an exit with the stay duration, the claim period (0 when it is not positive) and the
     * given reason as the button close type.
     */
    fun reportOrderExit(reason: Int) {
        val oid = if (currentOrder != null) currentOrder.mOid else ""
        val period = currentOrder?.takeIf { it.claimPeriod > 0 }?.claimPeriod?.toLong() ?: 0L
        OrderEventTracker.instance.trackRoborderSkip(oid, TimeUtils.now() - startTimeMillis, period)
        OrderEventTracker.instance.trackDenialStrive(oid, currentOrder?.mIsCarpoll ?: 0)
        val closeType = reason
        DriverTracker.trackBroadcastButtonClick(
            orderHolder.getOrder().mOid, closeType, orderHolder.order.claimPeriod.toLong(),
            currentOrder.waitTime, getCountdownSeconds()
        )
    }

    override fun onStriveSuccess(result: StriveOrderResult?, order: SolteTix?) {
        showStriveToast(order, result)
        // Prefers the server's succ_oids when non-empty; otherwise the order oid is used, or ""
        // for a null order. Example: empty succ_oids with order oid "A" gives "A".
        val oid = result?.succ_oids?.takeIf { it.isNotEmpty() }
            ?: order?.mOid.orEmpty()
        handleStriveSuccessToPick(oid, order)
        AnalyticsReporter.sendEvent("broad_grab_success_msg", mapOf("id" to order?.mOid.orEmpty()))
        TtsChanceConfig.instance.setCurrentOrderId(order?.mOid)
        // The "close_home_tips" broadcast is sent after navigation has been started.
        LocalBroadcastManager.getInstance(DriverApplication.getInstance().applicationContext).sendBroadcast(Intent("close_home_tips"))
    }

    /**
     * Called by EventBus with an event and directly from the first onResume with null. Only the
     * log line differs. Both start EventCenter and feed the cached value from iz.OrderCache to
     * onMessage when it exists.
     */
    @Subscribe
    fun handleIntent(streamEvent: OrderStriveEvent?) {
        when (streamEvent) {
            null -> {
                DriverLogger.getInstance()
                    .logWithDefaultTag("mapopt : 播单Fragment onCreateViewImpl正常执行触发")
            }
            else -> {
                DriverLogger.getInstance()
                    .logWithDefaultTag("mapopt : 播单Fragment 通过HomePageActvity发eventbus触发")
            }
        }
        DriverLogger.getInstance()
            .debugMessageWithTag("haha_tag", "OrderShowPresenterV2 handleIntent ")
        EventCenter.getInstance().start()

        val baseModel = iz.OrderCache.getCachedValue()
        if (baseModel != null) {
            onMessage(baseModel)
        } else {
            DriverLogger.getInstance().reportDiagnose("mapopt-播单Fragment basemodel is null")
            // With no cached model, tracks the current order's id, or "" when there is no current
            // order.
            OrderCache.getInstance().currentOrder?.let {
                EventTracker2.trackSoltetixModelNull(it.mOrderId)
            } ?: kotlin.run {
                EventTracker2.trackSoltetixModelNull("")
            }
        }
    }

    /**
     * Any strive wait resets the reject counter. Bargain data detaches the listener of the active
     * order model, sets isBargainOrder and shows the bargain wait view and its countdown. Without
     * it the grab button gets disabled text picked by isZhipaiOrder.
     */
    override fun onStriveWaiting(order: SolteTix?) {
        taxiRejectManager?.resetCounter()
        val bargainInfo = order?.bargainInfo
        if (hasBargainData(bargainInfo)) {
            ActiveOrderManager.getInstance().activeModel?.setListener(null)
            isBargainOrder = true
            view?.showBargainW8(bargainInfo)
            view?.startBargainCountdown(bargainInfo)
        } else {
            view.setGrabDisabledText(ViewTextUtils.getStringFromContext(context, if (isZhipaiOrder(order)) 2131825940 else 2131825896))
        }
    }

    /**
     * Commands: 1 starts a new timer, 2 pauses it, 3 resumes it and 4 cancels it; other values do
     * nothing. The countdownSeconds parameter hides the field of the same name.
     */
    override fun onCountdownCommand(cmd: Int, countdownSeconds: Int, tips: String?) {
        when (cmd) {
            1 -> {
                countDownTimer?.cancel()
                // A zero or negative value leaves no timer after the cancel above. Example: 10
                // seconds runs 10000 ms with 1000 ms ticks.
                if (countdownSeconds > 0) {
                    countDownTimer = object : PausableCountDownTimer((countdownSeconds * 1000L), 1000L) {
                        override fun onTick(millisUntilFinished: Long) {
                        }
                        override fun onFinish() {
                            // On finish the free-bargain dialog is dismissed, and the tips toast
                            // shows only when the tips are not blank.
                            view?.dismissFreeBargainDialog()
                            val context = context ?: return
                            if (!tips.isNullOrBlank()) {
                                ToastBuilder.showMessage(context, tips, 2)
                            }
                        }
                    }.start()
                }
            }
            2 -> {
                countDownTimer?.pause()
            }
            3 -> {
                countDownTimer?.resume()
            }
            4 -> {
                countDownTimer?.cancel()
            }
        }
    }

    /**
     * Shows the server toast_text; when the context is null or the text is blank, it tracks an
     * invalid_input error instead. context_not_null is 2 for a present context and 1 for a missing
     * one.
     */
    override fun onInvalidParams(result: StriveOrderResult?) {
        val tips = result?.toast_text.orEmpty()
        val context = DriverApplication.getInstance().applicationContext
        if (context == null || tips.isBlank()) {
            HashMap<String, Any>().apply {
                put("context_not_null", if (context != null) 2 else 1)
                put("toast_string", tips)
                FlexOrderAnalytics.getInstance().trackFlexOrderErrorScene(currentOrder?.mOid, "broadcast", "invalid_input", this)
            }
            return
        }
        ToastBuilder.showMessage(context, tips, 2)
    }

    override fun getGrabButtonText(order: SolteTix?): String {
        return context.resources.getString(if (isZhipaiOrder(order)) R.string.driver_order_has_been_assigned else R.string.driver_order_grab_order)
    }

    /**
     * A free-bargain click only shows a loading view keyed by "broad_order_card_free_bargain" and
     * leaves the button text as it is. Other clicks show the disabled grab text.
     */
    override fun onButtonClick(order: SolteTix?, buttonType: StriveOrderButtonType?) {
        taxiRejectManager?.resetCounter()
        if (buttonType == StriveOrderButtonType.FREE_BARGAIN) {
            LoadingManager.getInstance().showForTag(context,
                false, null,
                false, 25,
                "broad_order_card_free_bargain")
            return
        }
        view.setGrabDisabledText(ViewTextUtils.getStringFromContext(context, if (isZhipaiOrder(order)) 2131825940 else 2131825896))
    }

    override fun onViewCreated(bundle: Bundle?) {
        super.onViewCreated(bundle)
        // Throws when the view is null. The view model is scoped to the parent fragment, so other
        // users of that fragment's provider get the same instance.
        val fragment = view!!.requireParentFragment()
        viewModel = ViewModelProvider(fragment)[SolteTixViewModel::class.java]
        taxiRejectManager = TaxiRejectManager(viewModel)
        // Registration comes after viewModel is set, so event-driven paths that reach finishPage
        // can use it.
        EventBus.getDefault().register(this)
    }

    override fun onViewDestroyed() {
        super.onViewDestroyed()
        // The manager is released and cleared, so later safe calls on it do nothing.
        taxiRejectManager?.release()
        taxiRejectManager = null
        vibrator?.cancel()
        vibrator = null
        EventBus.getDefault().unregister(this)
    }

    /**
     * Stops the vibration and calls onClose, then moves the shared view model to EmptyState with
     * the back params, or null when none are given.
     */
    fun finishPage(backParams: Bundle? = null) {
        vibrator?.cancel()
        vibrator = null
        onClose()
        viewModel.transitionTo(SolteTixState.EmptyState(), backParams)
    }

    override fun onResume() {
        super.onResume()
        if (!intentHandled) {
            handleIntent(null)
            intentHandled = true
        }
        // Restarts the assistant only when it is active, enabled and was paused by this page's
        // onPause.
        if (isVoiceAssistantActive() && VoiceAssistantComponentProxy.getInstance().isEnable() && voicePausedByPage) {
            voicePausedByPage = false
            VoiceAssistantComponentProxy.getInstance().start()
        }
    }

    override fun onStriveFailed(result: StriveOrderResult?) {}

    override fun onOrderProcessed(solteTix: SolteTix?) {}

    override fun onGrabTriggered(source: Int) {}

    /**
     * False when the view is null or the fragment is not added.
     */
    override fun isViewActive(): Boolean = view?.isAdded == true
}
