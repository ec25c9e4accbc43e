/*
 * Hosts a Flutter order-broadcast card, parsing the order from the Bundle during construction and
 * handing it to the alert player and FlutterSolteTixManager, then registering with
 * OrderAreaListener and EventBus. refreshRoute creates the MapRoutePresenter, and onPanelChanged
 * and closeSolteTix use it afterwards; before refreshRoute they reach no presenter. EventBus
 * handlers take strive-success results from the API and from push, ETA/EDA updates, strive clicks
 * and close requests. The striveHandled flag is shared by the API and push paths. Detaching from
 * the window sets released, clears the order, stops alerts and undoes both registrations.
 */
package com.didiglobal.driver.main.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.core.log.DriverLogger
import app.context.TrackerProvider
import app.image.DimensionUtil
import app.inertial2.InertialServiceProxy
import app.tracking2.EventTracker2
import app.order.presenter.OrderAlertPlayer
import soltetix.SolteTixUtils
import soltetix.bridge.SolteTixBridge
import soltetix.bridge.SolteTixBridge2
import soltetix.bridge.OrderAreaListener
import bridge.OrderPanelListener
import soltetix.model.OrderModelHolder
import soltetix.model.PushResultHolder
import orderpage.OrderPageState
import com.didichuxing.driver.soltetix.orderpage.pojo.FlutterSolteTixModelWrapper
import com.didichuxing.driver.sdk.DriverApplication
import com.didichuxing.driver.sdk.push.protobuf.PushMessageType
import com.didichuxing.map.quarovan.sdk.SolteTixStatus
import com.didiglobal.driver.biz.map.DriverMapManager
import com.didiglobal.driver.core.support.util.GsonProvider
import json.JsonUtils
import com.didiglobal.biz.soltetix.view.SolteTixContainerType as ContainerType
import com.didiglobal.driver.main.soltetix.FlutterSolteTixManager
import com.didiglobal.driver.order.broad.model.SolteTix
import maproute.EtaEdaAction
import order.map.MapRoutePresenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import mapmodel.MarginInfo
import panel.PanelFrame
import app.galmedor.SolteTixChannel
import formatter.DistanceFormatter
import reporter.ReporterCenter
import experiment.ExperimentManager
import event.CloseOrderEvent
import listenevent.StriveBtnClickEvent
import java.util.HashMap

/**
 * flutter 各种样式播单逻辑容器
 *
 */
@SuppressLint("ViewConstructor")
class OrderShowFlutterContainerView constructor(
    context: Context,
    bundle: Bundle?,
    type: ContainerType,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), OrderPanelListener {
    /**
     * Null until refreshRoute runs; each refreshRoute call replaces it with a new instance.
     */
    private var mapRoutePresenter: MapRoutePresenter? = null

    /**
     * Written only by initData; stays null when the Bundle is missing or any parsing step fails.
     */
    private var solteTix: SolteTix? = null

    /** 抢单成功逻辑是否已执行，防止重复调用 */
    private var striveHandled = false

    /**
     * Read from the "from_notification" Bundle key, defaulting to false; when true, init tracks a
     * banner click for the parsed order.
     */
    private var fromNotification = false

    private val tag = "OrderShowFlutterContainerView =>>"

    /**
     * The card_container_fl child: addFlutterView puts Flutter views here, and onPanelChanged
     * posts its delayed margin correction on it.
     */
    private val frameLayout: OrderShowFlutterFrameLayout

    /** 播单容器类型 */
    private var containerType: ContainerType = type

    /**
     * Set in onDetachedFromWindow and checked by the posted margin correction, so a correction
     * that fires after detach does nothing.
     */
    private var released = false

    /**
     * Created in init with the parsed order, which may be null; set to null on detach, after
     * closeSolteTix has stopped and disabled it.
     */
    private var alertPlayer: OrderAlertPlayer? = null

    init {
        // Inflating with this as the root attaches the layout's views to this container, so the
        // lookups on parent find them.
        val parent = LayoutInflater.from(context).inflate(R.layout.layout_flutter_show_container, this)
        val labelTV = parent.findViewById<TextView>(R.id.driver_flutter_label_v)

        // debug 一直展示
        if (DriverApplication.getInstance().isDebuggable) {
            labelTV.visibility = View.VISIBLE
            labelTV.text = "Flutter_D"
        } else if (isLabelEnabled()) {
            labelTV.visibility = View.VISIBLE
            labelTV.text = "Flutter_R"
        } else {
            labelTV.visibility = View.GONE
        }
        DriverLogger.getInstance()
            .debugMessage("$tag Flutter播单容器初始化")
        frameLayout = parent.findViewById(R.id.card_container_fl)
        DriverLogger.getInstance().debugMessage("$tag mPageType : $containerType")
        // Must run before anything reads solteTix or fromNotification; if parsing fails,
        // solteTix stays null and the calls below receive null.
        initData(bundle)
        OrderPageState.onCreate()
        if (fromNotification) {
            EventTracker2.trackOrderBannerClick(solteTix?.mOid, solteTix?.mPushToken)
        }
        // The player is built after initData, so it receives the parsed order, or null when
        // parsing failed.
        alertPlayer = OrderAlertPlayer(context, solteTix)
        FlutterSolteTixManager.getInstance().onNewSolteTix(solteTix, containerType)

        // Both registrations are undone in onDetachedFromWindow; EventBus holds registered
        // subscribers until they are unregistered.
        OrderAreaListener.registerListener(this)
        EventBus.getDefault().register(this)
        TrackerProvider.byName(SolteTixChannel.flutterChannel)
            .trackDetail(
                "Flutter播单容器初始化",
                "进入播单场景，当前播单可以显示 + ${containerType.name}播单容器 + 连环单字段为${solteTix?.mSerialOrder?: -1}",
                hashMapOf<String, Any?>(
                    "初始化pushToken" to solteTix?.mPushToken,
                    "初始化oid" to solteTix?.mOid,
                    "初始化播单容器类型" to containerType.name,
                    "初始化isSerial" to (solteTix?.mSerialOrder ?: -1))
                )
        ReporterCenter.getInstance().flush()
        DriverLogger.getInstance().debugMessage("$tag 当前播单正在显示")
    }

    /**
     * Shared by closeSolteTix and the strive-button handler; it only stops current output and
     * leaves scheduled repeats in place.
     */
    private fun stopAlerts() {
        alertPlayer?.stopVibrate()
        alertPlayer?.stopPlayback()
    }

    private fun initData(bundle: Bundle?) {
        // Null when the Bundle or the key is missing; Gson returns null for a null string, so that
        // case takes the "json parse empty" branch below.
        val jsonStr = bundle?.getString("order_json_str")
        bundle?.let {
            fromNotification = it.getBoolean("from_notification", false)
        }
        // Three outcomes are tracked separately, each with the raw JSON: no wrapper, a wrapper
        // without a model, and a thrown exception.
        try {
            val data = GsonProvider.getGson()
                .fromJson(jsonStr, FlutterSolteTixModelWrapper::class.java)
            if (data != null) {
                data.solteTixModel?.let {
                    // The wrapper's model holds a second JSON string in data, which is parsed
                    // again into SolteTix.
                    solteTix = GsonProvider.getGson().fromJson(it.data, SolteTix::class.java)
                    DriverLogger.getInstance().debugMessage("$tag initData 正常")
                } ?: run {
                    TrackerProvider.byName(SolteTixChannel.flutterChannel)
                        .trackWithParams(
                            "Flutter播单容器播单数据类解析为空",
                            hashMapOf<String, Any?>(
                                "invalid_json" to jsonStr
                            )
                        )
                    DriverLogger.getInstance()
                        .debugMessage("$tag mOrderData 空了")
                }
            } else {
                TrackerProvider.byName(SolteTixChannel.flutterChannel)
                    .trackWithParams(
                        "Flutter播单容器播单json解析为空",
                        hashMapOf<String, Any?>(
                            "invalid_json" to jsonStr
                        )
                    )
            }
        } catch (e: Exception) {
            TrackerProvider.byName(SolteTixChannel.flutterChannel)
                .trackWithParams(
                    "Flutter播单容器播单json解析失败",
                    hashMapOf<String, Any?>(
                        "invalid_json" to jsonStr,
                        "exception_str" to e.toString()
                    )
                )
        }
    }

    /**
     * 清除当前播单管理器关联的订单。
     *
     */
    private fun clearOrder() {
        // Clears the manager first, then runs the same teardown as a CloseOrderEvent, passing null
        // because closeSolteTix ignores its argument.
        FlutterSolteTixManager.getInstance().clearCurrentOrder()
        closeSolteTix(null)
    }

    /**
     * 检查是否可以执行抢单成功逻辑，防止重复调用。
     * 第一次调用返回 false 并标记已执行，后续调用返回 true 表示重复。
     *
     * @param source 来源描述，用于埋点
     * @return 是否为重复调用
     */
    private fun checkDuplicateStrive(source: String): Boolean {
        // Example: an API success arrives first, so this returns false and sets the flag, and the
        // success is forwarded. A later matching push then gets true and returns before reaching
        // the manager. The flag is never reset.
        return if (striveHandled) {
            TrackerProvider.byName(SolteTixChannel.flutterChannel)
                .trackPair(
                    "重复执行抢单成功逻辑被拦截",
                    "${source}返回抢单成功但早已执行抢单成功逻辑"
                )
            true
        } else {
            striveHandled = true
            false
        }
    }

    fun refreshRoute() {
        // A missing order gives an empty oid and combo type 0.
        val oid = solteTix?.mOid.orEmpty()
        val orderType = solteTix?.mComboType ?: 0
        // 地图刷新
        mapRoutePresenter = MapRoutePresenter(
            context,
            DriverMapManager.getInstance().presenter,
        )
        // Only FRAGMENT containers draw the route and schedule the repeat alert; other types just
        // keep the presenter for route visibility in onPanelChanged and closeSolteTix.
        if (containerType == ContainerType.FRAGMENT) {
            solteTix?.cardData?.mapInfoArea?.apply {
                val startP = startPoint
                val endP = endPoint
                mapRoutePresenter?.updateOrderRoute(
                    oid,
                    orderType,
                    startP?.lat ?: 0.0,
                    startP?.lng ?: 0.0,
                    endP?.lat ?: 0.0,
                    endP?.lng ?: 0.0,
                    isDestinationHide,
                    mapPoints
                )
                mapRoutePresenter?.prepareScene()
            }
            // Outside the apply block, so the repeat is scheduled even when the order has no map
            // area.
            alertPlayer?.scheduleRepeat()
        }
    }

    /**
     * 面板变化时更新地图边距 [0, panelHeight, 0, bottom]；
     * 空间不足时先适配路线，延迟后再次校正边距。
     */
    override fun onPanelChanged(panelFrame: PanelFrame?) {
        DriverLogger.getInstance().debugMessage("$tag onPanelChanged")
        if (panelFrame != null) {
            // Panel values arrive in dp and are converted to pixels before they become map margins
            // or the route's card height.
            val bottom = DimensionUtil.dipToPx(
                context,
                panelFrame.bottom.toFloat()
            )
            DriverLogger.getInstance().debugMessage("$tag bottom : $bottom")

            val cardHeight = DimensionUtil.dipToPx(
                context,
                panelFrame.cardHeight.toFloat()
            )
            DriverLogger.getInstance().debugMessage("$tag cardHeight : $cardHeight")

            val panelHeight = DimensionUtil.dipToPx(
                context,
                panelFrame.panelHeight.toFloat()
            )
            DriverLogger.getInstance().debugMessage("$tag onPanelChanged : $panelHeight")
            if (containerType == ContainerType.FRAGMENT) {
                val info = MarginInfo(0, panelHeight, 0, bottom)
                val presenter = mapRoutePresenter
                // A null presenter also takes the fallback branch; its onMapMarginChanged call is
                // skipped but the delayed correction is still posted and calls into whatever
                // mapRoutePresenter holds when it runs.
                if (presenter != null && presenter.hasEnoughSpace(info)) {
                    // === 空间够用：立即更新 ===
                    presenter.updateMapMargins(info)
                    presenter.onMapMarginChanged(info)
                } else {
                    // === 空间不够：先更新地图，延迟后再次校正 ===
                    presenter?.onMapMarginChanged(info, true)
                    // Falls back to 500 ms only when there is no alertPlayer; otherwise the
                    // player's repeatDelay is used as the post delay.
                    var correctionDelay: Long = 500
                    alertPlayer?.let { player ->
                        correctionDelay = player.getRepeatDelay().toLong()
                    }
                    // The runnable captures this call's panelHeight and bottom. Nothing cancels
                    // earlier posts, so several quick panel changes each run their own correction
                    // in order.
                    frameLayout.postDelayed({
                        if (released) return@postDelayed
                        val updateInfo = MarginInfo(0, panelHeight, 0, bottom)
                        mapRoutePresenter?.updateMapMargins(updateInfo)
                        mapRoutePresenter?.onMapMarginChanged(updateInfo, correctionMapVisibleArea = true)
                    }, correctionDelay)
                }
            } else {
                // Non-FRAGMENT containers only show the route, passing the card height in pixels.
                mapRoutePresenter?.setRouteVisible(true, cardHeight)
            }
        } else {
            // A null frame is only tracked; the map is left unchanged.
            TrackerProvider.byName(SolteTixChannel.flutterChannel).trackOnly("PanelChanged 数据空了")
        }
    }

    @Subscribe
    fun closeSolteTix(orderClose: CloseOrderEvent?) {
        DriverLogger.getInstance().debugMessage("$tag closeSolteTix")
        // FRAGMENT containers leave the route as drawn; other types hide it.
        if (containerType != ContainerType.FRAGMENT) {
            mapRoutePresenter?.setRouteVisible(false, 0)
        }
        stopAlerts()
        alertPlayer?.enabled = false
        alertPlayer?.cancelRepeat()
    }

    fun addFlutterView(flutterView: View) {
        // Each added view fills the container; FrameLayout stacks any views added more than once.
        frameLayout.addView(flutterView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    @Subscribe
    fun handleFluBocApiStvSuccessAct(action: OrderModelHolder) {
        // In debuggable builds with the inertial service running, API results are dropped before
        // the duplicate flag is touched.
        if (InertialServiceProxy.getInstance().isRunning && DriverApplication.getInstance().isDebuggable) {
            return
        }
        val orderId = action.model?.succOids
        val curOid = solteTix?.mOid
        // A mismatched order id is only tracked; processing goes on, so it still sets
        // striveHandled and is forwarded.
        if (curOid != orderId) {
            TrackerProvider.byName(SolteTixChannel.flutterChannel)
                .trackWithParams(
                    "播单展示中api抢单成功但订单号不一致",
                    HashMap<String, Any?>().apply {
                        put("api订单号", orderId)
                        put("展示中播单订单号", curOid)
                    }
                )
        }
        if (checkDuplicateStrive("api")) return
        action.model?.apply {
            // Stamps the model with this container's type before the bridge receives it.
            bocContainerType = containerType.type
            SolteTixBridge2.onStriveSuccess(this)
        }
    }

    @Subscribe
    fun handleFlutterBocPushResult(result: PushResultHolder?) {
        if (InertialServiceProxy.getInstance().isReady && DriverApplication.getInstance().isDebuggable) {
            return
        }
        // The duplicate check only applies to pushes whose non-empty tag equals the current oid
        // and whose level is the strive-success type; every other push, including a null result,
        // goes straight to the manager.
        result?.takeIf { !it.tag.isNullOrEmpty() }?.apply {
            if (this.tag == solteTix?.mOid && this.level == PushMessageType.kPushMessageTypeOspreyOrderStriveSuccReq.value) {
                TrackerProvider.byName(SolteTixChannel.flutterChannel)
                    .trackInfo("push返回抢单成功")
                // The return is non-local, because apply is inline, so a duplicate skips the
                // manager call below.
                if (checkDuplicateStrive("push")) return
            }
        }
        FlutterSolteTixManager.getInstance()
            .onStriveResultPush(result, solteTix, containerType.type)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        DriverLogger.getInstance().debugMessage("$tag onDetachedFromWindow")
        // Set first so that a margin correction still queued on frameLayout becomes a no-op.
        released = true
        // clearOrder also runs closeSolteTix, stopping the alerts and cancelling the repeat
        // before alertPlayer is dropped.
        clearOrder()
        OrderAreaListener.clearPendingAreas()
        OrderAreaListener.resetListener()
        EventBus.getDefault().unregister(this)
        // Dropped after clearOrder, so the player is already stopped and disabled here.
        alertPlayer = null
        ReporterCenter.getInstance().logEvent("Flutter播单视图销毁")
    }

    /**
     * 接单人  经过几分钟到起点
     */
    @Subscribe
    fun onEtaEdaInfoPost(etaEdaAction: EtaEdaAction) {
        DriverLogger.getInstance().debugMessage(tag + " onEtaEdaInfoPost")
        // Orders flagged as the refactor version ignore these events entirely.
        if(solteTix?.is_refactor_version == true){
            return
        }

        //解析etaEdaAction
        val edaInfoList: MutableList<String?>? =
            JsonUtils.parseStringList(etaEdaAction.edaJson)
        val newEdaValue = edaInfoList?.getOrNull(0) ?: ""
        val newEdaUnit = edaInfoList?.getOrNull(1) ?: ""

        // Minutes are turned into seconds for the formatter and the result is split on spaces; for
        // example "5 min" gives value "5" and unit "min".
        val etaFormatStr = DistanceFormatter.getFormatter().formatDuration(
            etaEdaAction.etaMinutes * 60,
            false
        ).split(" ")


        val newEtaValue: String
        val newEtaUnit: String
        if (etaFormatStr.size > 1) {
            newEtaValue = etaFormatStr[0]
            newEtaUnit = etaFormatStr.getOrNull(1) ?: "min"
        } else {
            // A result with a single token leaves both ETA strings empty.
            newEtaValue = ""
            newEtaUnit = ""
        }

        DriverLogger.getInstance()
            .debugMessage("$tag 新edaValue : $newEdaValue")
        DriverLogger.getInstance()
            .debugMessage("$tag 新edaUnit : $newEdaUnit")
        DriverLogger.getInstance()
            .debugMessage("$tag 新etaValue : $newEtaValue")
        DriverLogger.getInstance()
            .debugMessage("$tag 新etaUnit : $newEtaUnit")

        val startPoint =
            solteTix?.cardData?.mapInfoArea?.startPoint
        // The old values come from the start point of the parsed order and become "" when absent,
        // so they compare equal to empty new values.
        val etaInfo = startPoint?.eta
        val edaInfo = startPoint?.eda

        val oldEtaValue = etaInfo?.value.orEmpty()
        val oldEtaUnit = etaInfo?.unit.orEmpty()
        val oldEdaValue = edaInfo?.value.orEmpty()
        val oldEdaUnit = edaInfo?.unit.orEmpty()
        DriverLogger.getInstance()
            .debugMessage("$tag oldEdaValue : $oldEdaValue")
        DriverLogger.getInstance()
            .debugMessage("$tag oldEdaUnit : $oldEdaUnit")
        DriverLogger.getInstance()
            .debugMessage("$tag oldEtaValue : $oldEtaValue")
        DriverLogger.getInstance()
            .debugMessage("$tag oldEtaUnit : $oldEtaUnit")
        // Only when all four strings match is nothing sent; any single difference sends all four
        // new values.
        if ((oldEdaValue == newEdaValue
                    && oldEdaUnit == newEdaUnit
                    && oldEtaValue == newEtaValue)
            && oldEtaUnit == newEtaUnit
        ) {
            //数据没有发生改变，不更新
            return
        }
        DriverLogger.getInstance()
            .debugMessage("$tag 执行updateStartPointEdaEta ")
        SolteTixBridge.sendEtaEda(newEdaValue, newEdaUnit, newEtaValue, newEtaUnit)
    }

    @Subscribe
    fun onFluBocStriveBtnClick(striveClickEvent: StriveBtnClickEvent?) {
        // Passes the serial-order value, or 0 when there is none, with a zeroed status. Then it
        // stops current alerts without disabling the player or cancelling its repeat.
        SolteTixUtils.notifySolteTixStatus(
            solteTix?.mSerialOrder ?: 0,
            SolteTixStatus(0, 0)
        )
        stopAlerts()
    }

    private fun isLabelEnabled(): Boolean {
        // The toggle defaults to closed, which hides the release label unless the experiment turns
        // it on.
        return ExperimentManager.getToggle("driver_release_flutter_label_toggle", false).isOpen
    }
}
