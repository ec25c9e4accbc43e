/*
 * Shows one broadcast order card by rendering it inside a HummerOrderView, with a fallback waiting
 * card, a bargain dialog, and map margins that follow the card's layout. A presenter built in init
 * drives the view: it calls showOrder, showFallbackView, startCountdown, the loading and status
 * setters, and closeOrderView, and the view calls back into it on grab, reject, bargain and close.
 * The rendered card reports user actions through the PlaybackListener methods (play, seekTo,
 * release, pause). State is shared through the current order, the main-thread handler's delayed
 * messages and the bargain dialog field. Detaching from the window cancels timers, reports once
 * and drops the presenter, so later presenter calls do nothing.
 */
package com.didiglobal.biz.soltetix.view.order.orderViewV3

import app.tracking3.FlexOrderAnalytics
import app.tracking3.SerialOrderAnalysisTracker
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import soltetix.SolteTixConfig
import soltetix.SolteTixUtils
import soltetix.OrderEventTracker
import app.galmedor.SolteTixChannel
import app.galmedor.SolteTixMapPresenter
import driver.soltetix.CloseCallback
import com.didi.sdk.util.HandlerUtils
import com.didichuxing.driver.sdk.DriverApplication
import com.didiglobal.biz.soltetix.orderrefused.taxireject.TaxiRejectManager
import com.didiglobal.biz.soltetix.R
import com.didiglobal.biz.soltetix.view.SolteTixContainerType
import com.didiglobal.biz.soltetix.view.SolteTixRenderType
import com.didiglobal.biz.soltetix.view.OrderFreeBargainDialog
import com.didiglobal.biz.soltetix.vm.SolteTixState
import com.didiglobal.driver.biz.map.DriverMapManager
import com.didiglobal.driver.core.support.util.EventTracker2
import com.didiglobal.driver.order.broad.model.BargainData
import com.didiglobal.driver.order.broad.model.SolteTix
import com.didiglobal.driver.order.broad.model.WayPointUtilKt.hasWayPoints
import com.didiglobal.driver.util.TickCountDownTimer
import com.didiglobal.ui.text.GlobalTextView
import com.garvidor.didi.tnet.NBaseResponse
import contract.OrderShowView
import app.darkmode.DarkModeManager
import drawable.CountdownDrawable
import app.order.phoneprotect.DriverTracker
import experiment.ExperimentManager
import formatter.DistanceFormatter
import hummer.HummerOrderView
import app.core.log.DriverLogger
import mapmodel.MarginInfo
import app.order3.OrderCache
import app.media.control.PlaybackListener
import app.soltetix.presenter3.OrderShowPresenter
import statelog.ViewStateLogger
import app.orientation.TabletLandscapeManager
import app.context.TrackerProvider
import driver.support.ActivityStateChecker
import driver.support.TimeUtils
import ui.extensions.dpToPx

/**
 * \u4f7f\u7528\u53f8\u673a\u7aefHummer\u7684\u64ad\u5355\u89c6\u56fe
 */
@SuppressLint("ViewConstructor")
class OrderShowViewV3(
    context: Context,
    extras: Bundle?,
    type: SolteTixContainerType,
    closeCallback: CloseCallback,
    landscape: Boolean,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr),
    OrderShowView,
    PlaybackListener { // \u81ea\u5b9a\u4e49Hummer\u5bb9\u5668View
    // Hummer\u64ad\u5355\u89c6\u56fe
    private val hummerView: HummerOrderView
    /**
     * Main-looper handler: message 1 runs checkCardHeight and message 2 records a render-timeout
     * event; bindData posts message 2 and cancelTimers clears both.
     */
    internal val handler: Handler

    /**
     * lastTop and lastBottom hold the card container's last seen edges; the layout listener uses
     * them to skip repeated moves when the height stays the same.
     */
    private var lastTop = 0
    private var lastBottom = 0

    /**
     * Footer button; its click handler is replaced over the view's life: an abnormal close in
     * bindListeners, a reject in bindData, then a fail-close in setCancelOrStrivenStatus.
     */
    private var actionButton: FrameLayout
    private var grabContainer: RelativeLayout
    private var rejectContainer: LinearLayout
    private var rejectText: GlobalTextView
    private var cardInfoContainer: ViewGroup
    private var titleText: TextView
    private var subtitleText: TextView
    internal var countdownText: TextView
    /**
     * Countdown for the fallback waiting card; it is created in startCountdown and cancelled on
     * detach.
     */
    private var countDownTimer: TickCountDownTimer? = null
    internal var containerType: SolteTixContainerType
    internal var order: SolteTix? = null
    /**
     * Makes reportStayDuration report only once per view.
     */
    private var hasReportedStay = false
    /**
     * Set when closeOrderView runs while the view is detached; onAttachedToWindow then closes with
     * an empty state.
     */
    private var pendingClose = false
    private var loading = false
    /**
     * Time the bargain dialog was shown; the dismiss listener subtracts it to get how long the
     * dialog stayed open.
     */
    private var dialogShowTime = 0L
    private var closeCallback: CloseCallback
    internal var presenter: OrderShowPresenter? = null
    /**
     * Serial order flag from the current order; it is 0 until showOrder sets an order, so layout
     * and tracking that read it earlier treat the order as type 0.
     */
    val orderType: Int
        get() = order?.mSerialOrder ?: 0
    private var mapController: SolteTixMapPresenter? = null
    internal var extras: Bundle? = null
    private var bargainDialog: OrderFreeBargainDialog? = null
    /**
     * Delay before message 2 fires after rendering starts; 3,000 ms unless loadTimeoutConfig
     * overrides it.
     */
    internal var timeoutMillis = 3_000L
    /**
     * Taken at construction, so the reported stay covers the span from creating the view to
     * detaching it.
     */
    private var startTime = TimeUtils.currentTimeMillis()
    private var landscape: Boolean = false
    /**
     * Read by the delayed map re-margin runnable, so it does nothing once the view is gone.
     */
    private var detached = false
    /**
     * Card shown by showFallbackView in place of the rendered order; inflated once in init and
     * reused.
     */
    private var fallbackView: View
    /**
     * Background of the countdown text; while it runs, startCountdown returns early, so a second
     * call does not start a second timer.
     */
    private val countdownDrawable = CountdownDrawable()

    /**
     * Sent with the dialog-dismiss event; the two dismiss helpers set it to 2 before closing the
     * dialog, otherwise it keeps 0 or whatever value it had last.
     */
    private var closeScene: Int? = 0

    /**
     * Forwards to the primary constructor with null attrs and style 0, for callers that pass only
     * the five order arguments.
     */
    constructor(context: Context, extras: Bundle?, type: SolteTixContainerType, closeCallback: CloseCallback, landscape: Boolean) : this(
        context = context,
        extras = extras,
        type = type,
        closeCallback = closeCallback,
        landscape = landscape,
        attrs = null,
        defStyleAttr = 0
    )

    /**
     * Order matters here: the handler and views must exist before the presenter is attached,
     * because the presenter receives this view right away and onHide is called on it.
     */
    init {
        handler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    1 -> {
                        checkCardHeight()
                    }

                    2 -> {
                        EventTracker2.trackNewOrderRenderEx(order?.mOid, "hummer")
                    }
                }
            }
        }

        // Records that the container was created, before any order is bound.
        TrackerProvider.byName(SolteTixChannel.flutterChannel)
            .trackEvent("Hummer\u64ad\u5355\u5bb9\u5668init")
        // Inflated with this view as root, so the layout becomes this FrameLayout's child; the
        // fallback card below is inflated without a parent so it can be added to the content
        // container later.
        val view = LayoutInflater.from(context).inflate(R.layout.view_broad_order_hummer, this)
        this.landscape = landscape
        detached = false
        actionButton = view.findViewById(R.id.footer_btn_container)
        grabContainer = view.findViewById(R.id.footer_grab_container)
        rejectContainer = view.findViewById(R.id.footer_reject_container)
        rejectText = view.findViewById(R.id.footer_reject_text)
        cardInfoContainer = view.findViewById(R.id.content_container)
        val fallback = LayoutInflater.from(context).inflate(R.layout.layout_broad_cut_card_layout, null)
        // Padding is set in code (18, 16, 18 and 32 dp converted to pixels) because the fallback
        // is inflated without layout params from a parent.
        fallback.setPadding(fallback.dpToPx(18f), fallback.dpToPx(16f), fallback.dpToPx(18f), fallback.dpToPx(32f))
        fallback.setBackgroundResource(R.drawable.bg_soltetix_card)
        fallbackView = fallback
        titleText = fallbackView.findViewById(R.id.cut_title)
        subtitleText = fallbackView.findViewById(R.id.cut_sub_title)
        countdownText = fallbackView.findViewById(R.id.cut_count_time)
        hummerView = HummerOrderView(context, SolteTixRenderType.HUMMER)
        this.closeCallback = closeCallback
        // The timeout is read before any order is bound, since bindData uses timeoutMillis when it
        // posts message 2.
        loadTimeoutConfig()
        // The map controller must exist before showOrder, which places order points and sets map
        // margins through it.
        initMapController()
        containerType = type
        this.extras = extras
        // Installs the abnormal-close click handler; bindData replaces it once an order with card
        // data is bound.
        bindListeners()
        presenter = OrderShowPresenter(context, extras)
        presenter!!.setContainerType(type)
        presenter!!.setView(getView() as OrderShowViewV3)
        presenter!!.onHide()
    }

    /**
     * Builds the map presenter from the view's context and the shared map manager's presenter; it
     * stays null when there is no context.
     */
    private fun initMapController() {
        context?.let {
            mapController = SolteTixMapPresenter(it, DriverMapManager.getInstance().presenter)
        }
    }

    /**
     * Builds the bundle that HummerOrderView renders and wires the footer to reject; with no card
     * data it returns before rendering, so no timeout message is posted and the close handler from
     * bindListeners stays in place.
     */
    private fun bindData(order: SolteTix) {
        DriverLogger.getInstance().infoWithTag("haha_tag", "\u65b0\u7248 OrderShowViewV3 bindData \u5c55\u793a\u8ba2\u5355\u6570\u636e")
        val oid = order.mOid
        val cardData = order.cardData ?: return

        // \u8bbe\u7f6e\u8c03\u5ea6\u52a8\u6001\u6309\u94ae\u72b6\u6001
        if (order.reject_order != null && !TextUtils.isEmpty(order.reject_order?.title)) {
            rejectContainer.visibility = VISIBLE
            grabContainer.visibility = GONE
            rejectText.setText(order.reject_order?.title)
        } else {
            rejectContainer.visibility = GONE
            grabContainer.visibility = VISIBLE
        }
        // \u5f0f\u65b9\u6848\u8ffd\u52a0\u57cb\u70b9
        val bargainArea = cardData.bargainArea
        // Only bargain areas that have way points count as flexible orders for this tracking call.
        if (bargainArea != null && hasWayPoints(bargainArea)) {
            FlexOrderAnalytics.getInstance()
                .trackFlexOrderSwitch(order.mOid, "broadcast")
        }
        // Without a presenter the channel type passed to the renderer defaults to 1.
        var cityChannelType: Int = if (presenter != null) presenter?.getCityChannelType()!! else 1
        // \u5c06\u6e32\u67d3\u6240\u9700\u9700\u8981\u7684data\u5168\u90e8\u7ec4\u88c5\u4e00\u8def \u5e76\u6258\u7ba1\u7ed9 hummer
        val hummerData = Bundle().apply {
            putSerializable("broad_order_info", order)
            putInt("page_type", containerType.type)
            // Serial orders (orderType 1) are passed to the renderer as true, all others as false.
            putBoolean("serial_order_key", if (orderType == 1) true else false)
            putInt("flavor_key", cityChannelType)
            putBoolean("is_landscape", landscape)
        }
        // \u6b64\u5904\u5f00\u59cb\u5e76\u4e14\u8ba1\u65f6
        handler.sendEmptyMessageDelayed(2, timeoutMillis)
        TrackerProvider.byName(SolteTixChannel.flutterChannel)
            .trackEvent("\u4f7f\u7528Hummer\u6e32\u67d3\u64ad\u5355")
        // The render callback gets the order id and this view; this view is also passed as the
        // PlaybackListener that receives the card's actions.
        hummerView.render(hummerData, RenderCallback(oid, this), this)
        // From now on the footer button rejects the order through the presenter instead of closing
        // it as abnormal.
        actionButton.setOnClickListener {
            TrackerProvider.byName(SolteTixChannel.flutterChannel)
                .trackClick("\u70b9\u51fb\u62d2\u5355", "Hummer\u64ad\u5355\u70b9\u51fb\u62d2\u5355")
            OrderEventTracker.trackBroadcastPageReject(oid)
            presenter?.onCloseButtonClick()
        }
    }

    /**
     * Runs when the handler gets message 1 and checks whether the card container has a measured
     * height; a height of 0 or less is treated as a blank card.
     */
    internal fun checkCardHeight() {
        val height = cardInfoContainer.measuredHeight
        DriverLogger.getInstance().debugWithTag("haha_tag", "OrderShowViewV3 cardInfoContainer height  : $height")
        if (height > 0) {
            DriverLogger.getInstance().info("cardInfoContainer \u6b63\u5e38 height  : $height , oid : ${order?.mOid}")
        } else {
            DriverLogger.getInstance().error("\u65b0\u7248 OrderShowViewV3 cardInfoContainer \u5f02\u5e38 height  : $height , childCount  : ${cardInfoContainer.childCount} + , oid : ${order?.mOid}")
            // Reads as (type 0 and app in foreground) or type 1, so a blank card for a type 0
            // order is only tracked while the app is in the foreground.
            if (orderType == 0 &&
                ActivityStateChecker.isAppForeground(DriverApplication.getInstance().getApplication()) ||
                orderType == 1
            ) {
                EventTracker2.trackHummerExRender(order?.mOid, order?.mPushToken, orderType, containerType.type)
            }
            // Closing also needs the experiment toggle to be allowed and the order to be serial;
            // otherwise the blank card stays open after being logged.
            if (isCloseControlEnabled()) { // \u5173\u6389\u5f53\u524d\u5355\u5b50\u53ca\u64ad\u5355
                presenter?.onClose()
                closeOrderView(SolteTixState.EmptyState(), null)
            }
        }
    }

    /**
     * True only when the toggle exists, allows the user, and the current order's serial flag is 1;
     * a null order gives false.
     */
    private fun isCloseControlEnabled(): Boolean {
        val expInstance =
            ExperimentManager.getToggle("global_driver_broad_order_ex_close_control") // \u662f\u5426\u5173\u6389\u5185\u90e8\u5df2\u77e5\u5f02\u5e38
        return expInstance != null &&
            expInstance.allow() &&
            order?.mSerialOrder == 1
    }

    /**
     * Dismisses the bargain dialog with animation and marks close scene 2 first, so the dismiss
     * listener reports that scene.
     */
    private fun dismissBargain() {
        if (bargainDialog != null) { // \u62a2\u5230\u5355\u6216\u8005\u8ba2\u5355\u5f02\u5e38\u53d6\u6d88\u65f6\u5173\u95ed\u8bae\u4ef7\u5f39\u6846
            closeScene = 2
            bargainDialog?.dismissWithAnimation(null, true)
        }
    }

    /**
     * Replaces the default 3,000 ms only when the toggle exists and allows the user; a missing
     * timeout param also gives 3,000.
     */
    private fun loadTimeoutConfig() {
        val exp = ExperimentManager.getToggle("global_driver_broad_order_ex_check_time")
        if (exp != null && exp.allow()) {
            timeoutMillis = exp.getExperiment().getParam("timeout", 3000).toLong()
        }
    }

    /**
     * Swaps whatever the container held, such as the fallback card, for the rendered order view,
     * then lays it out and binds data; the order is stored first because layout and binding read
     * orderType from it.
     */
    override fun showOrder(order: SolteTix) {
        this.order = order
        cardInfoContainer.removeAllViews()
        cardInfoContainer.addView(hummerView.getRootView())
        updateLandscapeLayout(landscape)
        bindData(order)
        // Only the fragment container places order points on the map, using 0.0 for any missing
        // start or end coordinate.
        if (containerType == SolteTixContainerType.FRAGMENT) {
            order.cardData?.mapInfoArea?.let {
                mapController?.setOrderPointsV2(
                    order.mOid,
                    order.mComboType,
                    it.startPoint?.lat ?: 0.0,
                    it.startPoint?.lng ?: 0.0,
                    it.endPoint?.lat ?: 0.0,
                    it.endPoint?.lng ?: 0.0,
                    it.isDestinationHide,
                    order.cardData?.mapInfoArea?.mapPoints
                )
                mapController?.prepareScene()
            }
        }
        // Each call adds a new layout listener on the container so map margins follow its size and
        // position.
        setMapMarginChangeCallBack(cardInfoContainer)
    }

    /**
     * False when there are no extras or the key is missing.
     */
    override fun getHasFloatPermission() = extras?.getBoolean("has_float_permission", false) ?: false

    /**
     * Hides all footer buttons and shows the fallback card with the wait title and subtitle, or
     * empty text when no bargain info is present; the countdown stays hidden until startCountdown.
     */
    override fun showFallbackView(bargainData: BargainData?) {
        rejectContainer.visibility = GONE
        grabContainer.visibility = GONE
        actionButton.visibility = GONE
        titleText.text = bargainData?.bargainInfoNew?.waitTitle ?: ""
        subtitleText.text = bargainData?.bargainInfoNew?.waitSubtitle ?: ""
        countdownText.visibility = GONE // \u5019\u8865\u5012\u8ba1\u65f6
        cardInfoContainer.removeAllViews()
        cardInfoContainer.addView(fallbackView)
        setMapMarginChangeCallBack(cardInfoContainer)
    }

    /**
     * Counts down the bargain wait in whole seconds; when it ends, the presenter finishes to the
     * result page with the close channel set to GRAB_ORDER_FAIL.
     */
    override fun startCountdown(bargainData: BargainData?) {
        if (countdownDrawable.isRunning) {
            return
        }
        countdownText.visibility = VISIBLE
        // Shows waitTime as text; with no waitTime the text starts empty while the timer still
        // runs its 20-second default.
        countdownText.text = bargainData?.bargainInfoNew?.waitTime?.toString() ?: ""
        countdownText.background = countdownDrawable
        val duration = bargainData?.bargainInfoNew?.waitTime?.toLong() ?: 20L
        countdownDrawable.duration = duration
        // Total time is the wait in seconds times 1,000 ms, ticking every second; a wait of 20
        // gives 20,000 ms.
        countDownTimer = object : TickCountDownTimer(duration * 1000, 1000L) {
            override fun onFinish() {
                FlexOrderAnalytics.getInstance()
                    .trackFlexOrderImportantScene(
                        order?.mOid,
                        "broadcast",
                        "bargain_finish_countdown",
                        null
                    )
                // apply writes the close channel into this view's extras and passes the same
                // bundle on; with null extras the presenter gets null.
                presenter?.finishToVmPage(extras?.apply { putString("params_broad_order_close_channel", "GRAB_ORDER_FAIL") })
            }

            override fun onTick(millisUntilFinished: Long) {
                // Rounds up to whole seconds: 19,500 ms left gives 19 + 1 = 20, and 999 ms gives
                // 1.
                val sec = millisUntilFinished / 1000 + 1
                countdownText.text = DistanceFormatter.getFormatter().format(sec.toInt(), false)
            }

            // The remainder is shown the same way as a normal tick.
            override fun onRemainder(remainder: Long) {
                onTick(remainder)
            }
        }.start()
        FlexOrderAnalytics.getInstance()
            .trackBargainWaitCardSwitch(
                order?.mOid,
                "broadcast",
                if (bargainData?.bargainInfoNew != null) 2 else 1,
                bargainData?.bargainInfoNew?.waitTitle ?: "",
                bargainData?.bargainInfoNew?.waitTime?.toLong() ?: 0L
            )
    }

    /**
     * When attached, non-fragment containers reset the map state, pending timer messages are
     * dropped, and the close callback gets the given state and extras; when detached, only
     * pendingClose is set.
     */
    override fun closeOrderView(state: SolteTixState?, extras: Bundle?) {
        if (isAdded) {
            if (containerType != SolteTixContainerType.FRAGMENT) {
                mapController?.refreshMapState(false, 0)
            }
            cancelTimers()
            DriverLogger.getInstance().infoWithTag("haha_tag", "\u65b0\u7248 OrderShowViewV3 closeOrderView ")
            closeCallback.onSolteTixUpdate(state, extras)
        } else {
            pendingClose = true
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        DriverLogger.getInstance().infoWithTag("haha_tag", "\u65b0\u7248 OrderShowViewV3 onAttachedToWindow ${this.hashCode()}")

        if (pendingClose) {
            pendingClose = false
            // The replayed close always uses an empty state and null extras, not the arguments of
            // the call that was deferred.
            closeOrderView(SolteTixState.EmptyState(), null)
        }

    }

    /**
     * Tears down everything tied to this window: timers, the countdown, the bargain dialog and the
     * rendered view; the presenter is then set to null, so every later presenter?. call does
     * nothing.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelTimers()
        if (null != bargainDialog) {
            // The dialog is closed one second later rather than here, through dismissBargainPopup,
            // which marks close scene 2.
            HandlerUtils.postDelayed({ dismissBargainPopup() }, 1_000L)
        }
        countDownTimer?.cancel()
        // Stops a pending map re-margin runnable from acting after detach.
        detached = true

        EventTracker2.trackHummerBoDismiss(order?.mOid, orderType, containerType.type)
        SerialOrderAnalysisTracker.getInstance().trackBroadcastOrderEx(order?.mOid, containerType.type, 2)

        presenter?.stopRefreshTimer()
        // Does nothing if the stay was already reported.
        reportStayDuration()
        hummerView.destroy()
        DriverLogger.getInstance().record("\u65b0\u7248 OrderShowViewV3 onDetachedFromWindow ${this.hashCode()}")
        presenter = null
        ViewStateLogger.getInstance().logEvent("\u539f\u751fHummer\u64ad\u5355\u89c6\u56fe\u9500\u6bc1")
    }

    /**
     * Called when the order was taken or cancelled: closes any bargain dialog, shows the resolved
     * failure text on the card, and makes the footer button close to the result page with
     * GRAB_ORDER_FAIL.
     */
    override fun setCancelOrStrivenStatus(order: SolteTix?, response: NBaseResponse?) { // \u62a2\u5230\u5355\u6216\u8005\u8ba2\u5355\u5f02\u5e38\u53d6\u6d88\u65f6\u5173\u95ed\u8bae\u4ef7\u5f39\u6846
        dismissBargain()
        val reason = SolteTixUtils.resolveToastText(order, response)
        actionButton.setOnClickListener {
            // The tracked id comes from the order stored on this view, not from the order
            // argument.
            OrderEventTracker.trackBroadcastPageReject(this@OrderShowViewV3.order!!.mOid)
            presenter?.finishToVmPage(extras?.apply { putString("params_broad_order_close_channel", "GRAB_ORDER_FAIL") })
        }
        // Counts as flexible only when the argument order has a bargain area with way points; only
        // then is the failure text tracked.
        val isFlexOrder =
            order != null && order.cardData?.bargainArea != null && hasWayPoints(order.cardData!!.bargainArea!!)
        if (isFlexOrder) {
            val extra = HashMap<String, Any?>()
            extra["button_fail_text"] = reason
            FlexOrderAnalytics.getInstance()
                .trackFlexOrderImportantScene(
                    order?.mOid,
                    "broadcast",
                    "button_get_red",
                    extra
                )
        }
        setFailText(reason)
    }

    /**
     * The text is shown by the rendered card, not by a native view.
     */
    private fun setFailText(text: String) {
        hummerView.setFailText(text)
    }

    override fun setGrabOrderBtnEnabled(isEnabled: Boolean) {
        DriverLogger.getInstance().debugWithTag("haha_tag", "\u5f53\u524d\u6309\u94ae\u662f\u5426\u53ef\u4ee5\u70b9\u51fb\uff0cisEnabled \uff1a$isEnabled")
        hummerView.setButtonEnabled(isEnabled)
    }

    /**
     * Blocks both the rendered card's button and the native footer while loading; isLoading
     * reports this flag.
     */
    override fun showLoadingDialog() {
        loading = true
        hummerView.showLoading()
        hummerView.setButtonEnabled(false)
        actionButton.isEnabled = false
    }

    /**
     * Re-enables only the native footer; the card's button stays disabled until
     * setGrabOrderBtnEnabled is called.
     */
    override fun onLoadingDismiss() {
        loading = false
        hummerView.hideLoading()
        actionButton.isEnabled = true
    }

    override fun isLoading() = loading

    override fun onResumeView() {
        hummerView.resume()
    }

    /**
     * release is distinct from destroy, which onDetachedFromWindow calls.
     */
    override fun onDestroyView() {
        hummerView.release()
    }

    /**
     * The card's free-bargain action arrives through the PlaybackListener play callback and opens
     * the bargain dialog.
     */
    override fun play() { // \u70b9\u51fb\u81ea\u7531\u8bae\u4ef7
        DriverLogger.getInstance().debugWithTag("haha_tag", "OrderShowViewV3 Hummer \u6267\u884c\u81ea\u7531\u8bae\u4ef7\u64cd\u4f5c")
        DriverLogger.getInstance().record("OrderShowViewV3 Hummer \u6267\u884c\u81ea\u7531\u8bae\u4ef7\u64cd\u4f5c")
        OrderEventTracker.trackOfferOtherClick(order?.mOid)
        FlexOrderAnalytics.getInstance().trackFlexOrderButtonClick(order?.mOid, "broadcast", 2)
        // \u5f39\u6846\u5f39\u51fa2min\u540e\u81ea\u52a8dismiss
        HandlerUtils.postDelayed({ bargainDialog?.dismiss() }, 120_000L)
        showBargainDialog()
    }

    /**
     * The card reports that it could not parse the data passed to it through pause; the view logs
     * it, then closes itself through the presenter and with an empty state.
     */
    override fun pause() {
        EventTracker2.trackHummerServerNativeDataEx(order?.mOid, 1, "Hummer \u89e3\u6790 Native\u7aef\u4f20\u6765\u7684\u6570\u636e\u5f02\u5e38\uff1a")
        DriverLogger.getInstance().debugWithTag("haha_tag", "Hummer \u89e3\u6790 Native\u7aef\u4f20\u6765\u7684\u6570\u636e\u5f02\u5e38")
        DriverLogger.getInstance().error("OrderShowViewV3 Hummer \u89e3\u6790 Native\u7aef\u4f20\u6765\u7684\u6570\u636e\u5f02\u5e38")
        // \u81ea\u5df1\u9500\u6bc1
        presenter?.onClose()
        closeOrderView(SolteTixState.EmptyState(), null)
    }

    /**
     * Unlike dismissBargain it closes without animation; both set close scene 2 before the dismiss
     * listener runs.
     */
    override fun dismissBargainPopup() { // \u5f39\u6846\u5173\u9589
        if (bargainDialog != null) {
            closeScene = 2
            bargainDialog?.dismiss()
        }
    }

    /**
     * A fixed-price bargain choice arrives as an option index; it grabs with that option's price
     * id only when the option list is non-empty and the entry has one.
     */
    override fun seekTo(index: Int) { // \u70b9\u51fb\u56fa\u5b9a\u8bae\u4ef7
        DriverLogger.getInstance().debugWithTag("haha_tag", "OrderShowViewV3 Hummer \u6267\u884c\u56fa\u5b9a\u8bae\u4ef7\u64cd\u4f5c")
        DriverLogger.getInstance().record("OrderShowViewV3 Hummer \u6267\u884c\u56fa\u5b9a\u8bae\u4ef7\u64cd\u4f5c")
        order?.cardData?.bargainArea?.bargainingOptions?.let {
            if (it.isNotEmpty() && it[index]?.bargainingPriceId != null) { // \u56fa\u5b9a\u5f0f\u65b9\u6848
                presenter?.grabOrderWithType(it[index]?.bargainingPriceId!!)
                // Button type 5 marks a fixed-price grab; missing claim period, wait time or
                // remaining time are sent as -1.
                DriverTracker.trackBroadcastButtonClick(
                    order?.mOid,
                    5,
                    (order?.claimPeriod ?: -1).toLong(),
                    order?.waitTime ?: -1,
                    presenter?.remainingTime ?: -1
                )
            }
            // Runs whenever the option list exists, even when no grab was made.
            FlexOrderAnalytics.getInstance()
                .trackFlexOrderButtonClick(order?.mOid, "broadcast", 1)
        }
    }

    /**
     * The card's grab action arrives through release; timers are cancelled before the presenter
     * grabs so the render-timeout event cannot fire after the grab.
     */
    override fun release() {
        TrackerProvider.byName(SolteTixChannel.flutterChannel)
            .trackClick("\u70b9\u51fb\u62a2\u5355", "Hummer\u64ad\u5355\u70b9\u51fb\u62a2\u5355")
        OrderEventTracker.trackBroadcastPageAccept(order?.mOid ?: "")
        DriverLogger.getInstance().record("\u65b0\u7248 OrderShowViewV3 \u5f00\u59cb\u6267\u884c\u62a2\u5355")
        cancelTimers()
        presenter?.onGrabButtonClick()
    }

    /**
     * The presenter receives this view itself.
     */
    override fun getView(): View = this

    /**
     * Counts as added only while attached to a window; closeOrderView defers when this is false.
     */
    override fun isAdded() = isAttachedToWindow

    /**
     * \u914d\u7f6e\u53f8\u673a\u53cd\u6d88\u9650\u7ba1\u7406
     */
    fun setTaxiRejectManager(taxiRejectManager: TaxiRejectManager?) {
        // Does nothing when the presenter is null, for example after detach.
        presenter?.setTaxiRejectManager(taxiRejectManager)
    }

    /**
     * Acts only on a real change, then relays out the native containers and tells the rendered
     * card.
     */
    fun setLandscape(isLandscape: Boolean) {
        if (this.landscape != isLandscape) {
            this.landscape = isLandscape
            updateLandscapeLayout(isLandscape)
            hummerView.setLandscape(isLandscape)
        }
    }

    /**
     * Builds and shows the free-bargain dialog from the order's popup info; with no context or no
     * popup info it records an error scene and shows nothing.
     */
    private fun showBargainDialog() {
        val context = getContext()
        if (context == null) {
            FlexOrderAnalytics.getInstance()
                .trackFlexOrderErrorScene(
                    order?.mOid,
                    "broadcast",
                    "fb_dialog_context_null",
                    null
                )
            return
        }
        val bargainArea = order?.cardData?.bargainArea
        val popupInfo = bargainArea?.otherOptionInfo?.popupInfo
        if (popupInfo != null) {
            bargainDialog = OrderFreeBargainDialog(context, order?.mOid, popupInfo, DarkModeManager.isDarkActive)
            // On submit the fee goes to the presenter as a grab, and dialog scene 2 is reported;
            // button types 3 and 6 are tracked for this path.
            bargainDialog?.setCallBack { fee: String?, token: String? ->
                FlexOrderAnalytics.getInstance()
                    .trackBargainSubmitClick(
                        order?.mOid,
                        "broadcast",
                        popupInfo.config?.currentPrice,
                        fee
                    )
                OrderEventTracker.trackOfferBargainClick(order?.mOid, "offer", fee, token)
                FlexOrderAnalytics.getInstance()
                    .trackFlexOrderButtonClick(order?.mOid, "broadcast", 3)
                DriverTracker.trackBroadcastButtonClick(
                    order?.mOid,
                    6,
                    (order?.claimPeriod ?: -1).toLong(),
                    order?.waitTime ?: -1,
                    presenter?.remainingTime ?: -1
                )
                presenter?.grabOrderWithToken(fee)
                presenter?.reportDialogScene(2, -1, null)
            }
            // On show the card's rendering is paused and scene 1 is reported with the popup ttl
            // (or -1) and its timeout toast.
            bargainDialog?.setOnShowListener { dialog: DialogInterface? ->
                dialogShowTime = TimeUtils.currentTimeMillis()
                // \u662f\u5426\u6491\u4f4f\u62a2\u5355
                val result = presenter?.isStriveOrderEnabled
                val extra = HashMap<String, Any?>()
                extra["pause_success"] = result.toString()
                extra["countdown_left_time"] = presenter?.remainingTime ?: -1L
                FlexOrderAnalytics.getInstance()
                    .trackFlexOrderImportantScene(
                        order?.mOid,
                        "broadcast",
                        "fb_dialog_show",
                        extra
                    )
                hummerView.pauseRender()
                presenter?.reportDialogScene(
                    1, popupInfo.ttl ?: -1, popupInfo.timeoutToast
                )
            }
            // On dismiss the open duration and the close scene are tracked, the card's rendering
            // resumes, and scene 4 is reported.
            bargainDialog?.setOnDismissListener { dialog: DialogInterface? ->
                val dialogShowDuration: Long = (TimeUtils.currentTimeMillis() - dialogShowTime)
                OrderEventTracker.trackOfferBargainShow(order?.mOid, dialogShowDuration)
                FlexOrderAnalytics.getInstance()
                    .trackBargainCloseClick(order?.mOid, "broadcast")
                // \u662f\u5426\u6491\u4f4f\u62a2\u5355
                val result = presenter?.isGrabOrderEnabled
                val extra = HashMap<String, Any?>()
                extra["resume_success"] = result.toString()
                extra["countdown_left_time"] = presenter?.remainingTime ?: -1L
                extra["dialog_show_time"] = dialogShowDuration
                extra["fb_close_scene"] = closeScene
                FlexOrderAnalytics.getInstance()
                    .trackFlexOrderImportantScene(
                        order?.mOid,
                        "broadcast",
                        "fb_dialog_dismiss",
                        extra
                    )
                hummerView.resumeRender()
                presenter?.reportDialogScene(4, -1, null)
            }
            FlexOrderAnalytics.getInstance()
                .trackBargainDialogSwitch(
                    order?.mOid,
                    "broadcast"
                )
            // Each call builds a new dialog and replaces the field, so the dismiss helpers and the
            // delayed dismiss act only on the latest one.
            bargainDialog?.show()
        } else {
            FlexOrderAnalytics.getInstance()
                .trackFlexOrderErrorScene(
                    order?.mOid,
                    "broadcast",
                    "fb_dialog_popup_info_null",
                    null
                )
        }
    }

    /**
     * Moves the card and footer button between the landscape side pane and the portrait bottom
     * sheet; both branches cast to RelativeLayout params, so these views must sit in a
     * RelativeLayout.
     */
    private fun updateLandscapeLayout(landscape: Boolean) {
        DriverLogger.getInstance().debugWithTag("haha_tag", "OrderShowViewV3 \u5c4f\u5e55\u65b9\u5411\u662f\u5426\u662f\u6a2a\u5c4f : $landscape")
        if (landscape) {
            val params = cardInfoContainer.layoutParams as RelativeLayout.LayoutParams
            DriverLogger.getInstance()
                .debugWithTag("haha_tag", "OrderShowViewV3 TabletHelper.rightContainerWidth : ${TabletLandscapeManager.getRightPaneWidth(context)}")
            // In landscape the card takes the tablet right-pane width, with no margins, at the
            // bottom end.
            params.width = TabletLandscapeManager.getRightPaneWidth(context)
            // Serial orders wrap their height; other orders fill the pane height.
            if (orderType == 1) {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            params.topMargin = dpToPx(0f)
            params.marginEnd = dpToPx(0f)
            params.bottomMargin = dpToPx(0f)
            params.marginStart = dpToPx(0f)
            params.addRule(RelativeLayout.ALIGN_PARENT_END)
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            cardInfoContainer.layoutParams = params

            val btnParams = actionButton.layoutParams as RelativeLayout.LayoutParams
            // Passing 0 removes a rule: the button drops its above-card position and sits beside
            // the card, aligned with its top.
            btnParams.addRule(RelativeLayout.ABOVE, 0)
            btnParams.addRule(RelativeLayout.ALIGN_PARENT_END, 0)
            btnParams.addRule(RelativeLayout.ALIGN_TOP, R.id.content_container)
            btnParams.addRule(RelativeLayout.START_OF, R.id.content_container)
            btnParams.marginEnd = dpToPx(30f)
            // Landscape top offset is 0 dp for serial orders and 16 dp otherwise.
            if (orderType == 1) {
                btnParams.topMargin = dpToPx(0f)
            } else {
                btnParams.topMargin = dpToPx(16f)
            }
            actionButton.layoutParams = btnParams
        } else {
            val params = cardInfoContainer.layoutParams as RelativeLayout.LayoutParams
            // Portrait card spans the width with 12 dp margins at the bottom; the end alignment
            // set for landscape is cleared.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.topMargin = dpToPx(12f)
            params.marginEnd = dpToPx(12f)
            params.bottomMargin = dpToPx(12f)
            params.marginStart = dpToPx(12f)
            params.addRule(RelativeLayout.ALIGN_PARENT_END, 0)
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            cardInfoContainer.layoutParams = params

            val btnParams = actionButton.layoutParams as RelativeLayout.LayoutParams
            // Outside the fragment container the button sits above the card; in the fragment
            // container no above rule is added.
            if (containerType != SolteTixContainerType.FRAGMENT) {
                btnParams.addRule(RelativeLayout.ABOVE, R.id.content_container)
            }
            btnParams.addRule(RelativeLayout.ALIGN_TOP, 0)
            btnParams.addRule(RelativeLayout.START_OF, 0)
            btnParams.addRule(RelativeLayout.ALIGN_PARENT_END)

            // Portrait top offset is 57 dp for serial orders and 37 dp otherwise, with 14 dp from
            // the end.
            if (orderType == 1) {
                btnParams.topMargin = dpToPx(57f)
            } else {
                btnParams.topMargin = dpToPx(37f)
            }
            btnParams.marginEnd = dpToPx(14f)
            actionButton.layoutParams = btnParams
        }
    }


    /**
     * Drops both render messages; clearing with null also removes any other callback posted to
     * this handler.
     */
    fun cancelTimers() {
        handler.removeMessages(2)
        handler.removeMessages(1)
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Stay time is whole seconds since construction, rounded down: 12,900 ms is sent as "12".
     */
    fun reportStayDuration() {
        if (hasReportedStay) return
        val stayDuration = ((TimeUtils.currentTimeMillis() - startTime) / 1000).toString() //s
        OrderEventTracker.trackBroadcastPageShow(stayDuration, order?.mOid ?: "")
        hasReportedStay = true
    }

    /**
     * The first click handler, used until bindData replaces it, closes the card as abnormal; the
     * tracked id comes from the cached current order, or "N/A".
     */
    private fun bindListeners() {
        actionButton.setOnClickListener {
            val currentOrder = OrderCache.getInstance().currentOrder
            EventTracker2.trackNewSerialExClose(
                if (currentOrder != null && !TextUtils.isEmpty(currentOrder.mOrderId)) {
                    currentOrder.mOrderId
                } else {
                    "N/A"
                }, "\u5f02\u5e38\u5173\u5355\u70b9\u51fb\u89e6\u53d1", 1
            )
            presenter?.onClose()
            closeOrderView(SolteTixState.EmptyState(), null)
        }
    }

    /**
     * Updates map margins when the card's height changes; with the same height it updates only
     * when both previous edges were positive and both the last recorded top and bottom differ,
     * else it just records the new edges.
     */
    private fun setMapMarginChangeCallBack(bottomViewContainer: ViewGroup) {
        bottomViewContainer.addOnLayoutChangeListener { _, left, top, right, bottom, _, oldTop, _, oldBottom ->
            DriverLogger.getInstance()
                .debugWithTag("mama_ll", "setMapMarginChangeCallBack bottom\uff1a$bottom ,top: $top ,oldBottom: $oldBottom ,oldTop: $oldTop")
            // Example: a card going from top 800, bottom 1200 to top 700, bottom 1150 changes
            // height from 400 to 450, so margins update at once.
            if (bottom - top != oldBottom - oldTop) {
                updateMapMargin(bottomViewContainer, top, right)
            } else if (oldBottom > 0 && oldTop > 0) {
                // Example: moving from 800..1200 to 700..1100 keeps height 400; margins update
                // only if lastTop is not 700 and lastBottom is not 1100.
                if (lastBottom != bottom && lastTop != top) {
                    lastBottom = bottom
                    lastTop = top
                    DriverLogger.getInstance()
                        .debugWithTag("mama_oo", "setMapMarginChangeCallBack else bottom\uff1a$bottom ,top: $top ,oldBottom: $oldBottom ,oldTop: $oldTop")
                    updateMapMargin(bottomViewContainer, top, right)
                }
            } else {
                lastBottom = bottom
                lastTop = top
            }
        }
    }

    /**
     * For the fragment container the map margin is built from the container's right and top; for
     * other containers the map state is refreshed with a height computed from this view's own
     * bottom minus the container's top.
     */
    private fun updateMapMargin(bottomViewContainer: ViewGroup, top: Int, right: Int) {
        val bottomViewContainerHeight = bottom - top
        DriverLogger.getInstance().debugWithTag("mama_oo", "bottomViewContainer height\uff1a $bottomViewContainerHeight")
        if (containerType == SolteTixContainerType.FRAGMENT) {
            val margin: MarginInfo = MarginInfo(0, right, 0, top)
            // When the map has enough width for the margin, it is applied at once. Otherwise the
            // new margin is reported with a flag, and after SolteTixConfig.getRemarginDelay()
            // the container's current right and top are read again and applied.
            if (mapController?.hasEnoughWidth(margin) == true) {
                mapController?.adjustMapMargins(margin)
                mapController?.onMapMarginChange(margin)
                DriverLogger.getInstance()
                    .debugWithTag("mama_oo", "v1 setNewMapMargin right\uff1a $right ,top : $top")
                DriverLogger.getInstance()
                    .debugWithTag("mama_oo", "v1 bottomViewContainer.right\uff1a ${bottomViewContainer.right} ,bottomViewContainer.top : ${bottomViewContainer.top}")
            } else {
                mapController?.onMapMarginChange(margin, true)
                val delay = SolteTixConfig.getRemarginDelay().toLong()
                bottomViewContainer.postDelayed(
                    {
                        // The view may be gone by the time the delay ends; the detached flag stops
                        // it from changing the map then.
                        if (detached) return@postDelayed
                        DriverLogger.getInstance()
                            .debugWithTag("mama_oo", "v2 setNewMapMargin right\uff1a $right ,top : $top")
                        DriverLogger.getInstance()
                            .debugWithTag("mama_oo", "v2 bottomViewContainer.right\uff1a ${bottomViewContainer.right} ,bottomViewContainer.top : ${bottomViewContainer.top}")
                        val margin1: MarginInfo = MarginInfo(
                            0, bottomViewContainer.right, 0, bottomViewContainer.top
                        )
                        mapController?.adjustMapMargins(margin1)
                        mapController?.onMapMarginChange(margin1, isCorrection = true, time = delay)
                    },
                    delay
                )
            }
        } else {
            mapController?.refreshMapState(true, bottomViewContainerHeight)
        }
    }

}
