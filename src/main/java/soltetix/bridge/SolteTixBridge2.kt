/*
 * Implements the native side of the listen-order board contract. The Flutter layer calls it with
 * raw JSON strings, which it parses into SolteTix models or passes on to singleton managers. It
 * uses those payloads to show control dialogs and bargain wait bars, to start grabs, and to report
 * grab success. The companion StriveOrderHelper finishes a successful grab. Its onStriveSuccess
 * resolves the order id and updates status, toasts, analytics and the meter, then calls
 * dispatchStriveResult. That method closes the broadcast container and either requests order
 * detail natively or returns params to Flutter. All shared state lives in singletons such as
 * OrderCache, DialogControllerProxy, SerialOrderManager and FlutterSolteTixManager; the class
 * keeps no fields.
 */
package soltetix.bridge

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.galmedor.ActiveOrderManager
import app.galmedor.SolteTixChannel
import app.analysis.TraceExtras
import app.core.log.DriverLogger
import app.context.TrackerProvider
import app.log.toast.ToastHelper2
import app.order.phoneprotect.ForwardHelper
import app.order.config.SolteTixConfigStore
import app.order3.OrderCache
import app.ui.util.ToastUtil
import app.broadcast.EventBridge
import app.driver.proxy.VoiceFacade
import app.tracking3.FlexOrderAnalytics
import app.tts2.Tts
import com.didichuxing.driver.app.BaseApplication
import com.didichuxing.driver.soltetix.orderpage.pojo.FlutterSolteTixModelWrapper
import com.didichuxing.driver.soltetix.orderpage.pojo.StriveOrderResult
import com.didichuxing.driver.sdk.DriverApplication
import com.didichuxing.driver.sdk.push.protobuf.MsgType
import com.didichuxing.map.quarovan.sdk.SolteTixStatus
import com.didiglobal.biz.broadorder.flutter.StriveOrderModel
import com.didiglobal.driver.analysis.OrderAnalysisReporter
import com.didiglobal.driver.core.support.config.ImConfigPreferences
import com.didiglobal.driver.core.support.model.EconomyInfoModel
import com.didiglobal.driver.core.support.util.AnalyticsReporter
import com.didiglobal.driver.core.support.util.isEmptyString
import com.didiglobal.driver.core.support.util.EventTracker2
import com.didiglobal.driver.core.support.util.GsonProvider
import com.didiglobal.driver.core.support.util.WakeLockManager
import com.didiglobal.driver.order.broad.model.BargainData
import com.didiglobal.driver.order.broad.model.BaseSolteTix
import com.didiglobal.driver.order.broad.model.SolteTix
import com.didiglobal.driver.order.broad.model.SolteTixDialog
import com.didiglobal.driver.util.ViewTextUtils
import com.didiglobal.service_api.fetchorderdetail.CallOrderDetailScene
import com.google.gson.Gson
import app.proxy.DialogControllerProxy
import app.proxy.OrderStateManager
import endpage.FlutterCashierState
import endpage.ToastManager
import soltetix.SolteTixDialogHelper
import soltetix.SolteTixUtils
import soltetix.model.OrderModelHolder
import soltetix.parser.SolteTixManager
import soltetix.parser.SolteTixUtil
import soltetix.parser.GrabOrderState
import soltetix.parser.OrderGrabDispatcher
import soltetix.parser.SerialOrderManager
import dispatch.DispatchMessageBuilder
import listenorder.ListenOrderBoardApi
import push.PushSender
import order.serving2.OrderRepository
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import meter.MeterManager
import driver.support.ActivityStateChecker
import driver.support.TimeUtils
import driver.flutter.bridge.FlutterOrderBridge
import com.didiglobal.driver.main.soltetix.FlutterSolteTixManager
import orderflow.ServingParamsCallback
import order.bargain.BargainWaitBarAction
import listenevent.BocRefusePageEvent
import listenevent.StriveBtnClickEvent
import java.math.BigInteger
import java.util.HashMap
import java.util.concurrent.atomic.AtomicReference
import app.toggle2.ServingToggleManager

/**
 * Each override is a callback from the Flutter order board; most take a JSON string or an oid and
 * either parse it or delegate to one manager call.
 */
class SolteTixBridge2 : ListenOrderBoardApi {
    /**
     * Shows the control dialog carried in a pulled order only when the driver is online and
     * OrderCache holds no current order. Otherwise it only tracks which condition failed. A null,
     * malformed or empty payload is tracked and never thrown.
     */
    override fun onForceOfflinePullOrder(json: String?) {
        // 出车听单
        val isListenOrderAvail = VoiceFacade.getInstance().isOnline()
        // 是否有行程中订单
        val hasTripOrder: Boolean = OrderCache.getInstance().currentOrder == null
        if (isListenOrderAvail && hasTripOrder) {
            // The state is reset to 0 before parsing, so the reset happens even when the payload
            // later proves empty or invalid.
            OrderStateManager.getInstance().setState(0)
            try {
                val wrapper = GsonProvider.getGson().fromJson(json, FlutterSolteTixModelWrapper::class.java)

                // The payload is wrapped twice: the wrapper's solteTixModel.data is itself a
                // JSON string that is parsed again into a SolteTix.
                val solteTixModel: SolteTix? =
                    GsonProvider.getGson().fromJson(
                        wrapper?.solteTixModel?.data,
                        SolteTix::class.java
                    )
                // Every step above is a safe call, so a null wrapper, null inner data or missing
                // auth_data all arrive here as a null dialog.
                val dialog: SolteTixDialog? = solteTixModel?.auth_data
                if (dialog == null) {
                    TrackerProvider.byName(SolteTixChannel.flutterChannel).trackParams(
                        "拉单22900管控弹窗下发空数据",
                        mutableMapOf<String, Any?>().apply {
                            put("拉单接口返回的json", json)
                        })
                } else {
                    SolteTixDialogHelper.showSolteTixDialog(dialog)

                }
            } catch (e: Exception) {
                TrackerProvider.byName(SolteTixChannel.flutterChannel).trackParams(
                    "拉单22900解析json失败",
                    mutableMapOf<String, Any?>().apply {
                        put("invalid_json", json)
                        put("exception_str", e.toString())
                    })
            }
        } else {
            // When online, the label ignores the order check. When offline, hasTripOrder picks one
            // of the two offline labels.
            TrackerProvider.byName(SolteTixChannel.flutterChannel).trackPair(
                "拉单22900但不满足展示管控弹窗条件",
                (if (isListenOrderAvail) {
                    "出车听单中"
                } else {
                    if (hasTripOrder) "已收车 有行程中订单" else "已收车 无行程中订单"
                }))
        }
    }

    /**
     * Closes the listen-order page, then parses the SolteTix and posts a BargainWaitBarAction
     * built from its bargain wait texts. It then records the order id as the serial order id and
     * sends a "start_wait" flex-order event. Any exception after the page exit is tracked together
     * with the raw json.
     */
    override fun showSerialBargainWaitingView(json: String?) {
        // This runs before parsing, so the page closes even when the json turns out invalid.
        exitListenOrderPage("连环单展示议价等待页面")

        try {
            val solteTix: SolteTix? = GsonProvider.getGson().fromJson(json, SolteTix::class.java)

            val cardData = solteTix?.cardData
            val bargainData: BargainData? = cardData?.bargainArea
            // Missing bargain fields fall back to empty strings and a wait time of -2. The same -2
            // is sent as "-2" in the TraceExtras below.
            BargainWaitBarAction(
                true,
                solteTix?.mOid,
                bargainData?.bargainInfoNew?.waitTitle ?: "",
                bargainData?.bargainInfoNew?.waitSubtitle ?: "",
                bargainData?.bargainInfoNew?.waitTime ?: -2
            ).post2()

            // A missing mOid stores an empty string, which overwrites any serial order id stored
            // earlier.
            SolteTixConfigStore.getInstance().serialOrderId = solteTix?.mOid ?: ""
            FlexOrderAnalytics.getInstance().sendFlexOrderMessage(
                true,
                true,
                null,
                "start_wait",
                TraceExtras(
                    bargainData?.bargainInfoNew?.waitTitle ?: "",
                    (bargainData?.bargainInfoNew?.waitTime ?: -2).toString()
                )
            )
        } catch (e: Exception) {
            TrackerProvider.byName(SolteTixChannel.flutterChannel).trackParams(
                "Flutter播单通知展示溢价等待条失败",
                mutableMapOf<String, Any?>().apply {
                    put("invalid_json", json)
                    put("exception_str", e.toString())
                })
        }

    }

    /**
     * Api抢单成功，校验双方处理的播单ID是否一致
     */
    override fun handleStriveOrderSuccessPre(
        succeedOids: String?,
        bocStvOrdModelJsonStr: String?,
        drvPullOrderModelJsonStr: String?,
        resultCallback: ListenOrderBoardApi.ResultCallback<Map<String, Any>>?
    ) {
        // The check only tracks mismatches and never stops the success event posted below.
        checkOrderConsistency(succeedOids)

        // canNativeRequestOrder is false, so dispatchStriveResult will not request order detail
        // natively. In the non-push scenes it hands the params to callBack, which wraps
        // resultCallback.
        EventBus.getDefault().post(
            OrderModelHolder(StriveOrderModel().apply {
                this.drvPullOrderModelJsonStr = drvPullOrderModelJsonStr
                this.bocStvOrdModelJsonStr = bocStvOrdModelJsonStr
                this.succOids = succeedOids
                this.canNativeRequestOrder = false
                this.callScene = CallOrderDetailScene.BROAD_ORDER_API_STRIVE_SCENE.type
                this.callBack = BundleReplyCallbackSecond(resultCallback)
            }))
    }

    /**
     * Posts the same model as handleStriveOrderSuccessPre, but with canNativeRequestOrder true,
     * scene "api" and no callback. In dispatchStriveResult this takes the branch where native code
     * requests order detail itself.
     */
    override fun handleStriveOrderSuccess(
        succOids: String?,
        bocStvOrdModelJsonStr: String?,
        drvPullOrderModelJsonStr: String?
    ) {
        checkOrderConsistency(succOids)

        EventBus.getDefault().post(
            OrderModelHolder(StriveOrderModel().also {
                it.bocStvOrdModelJsonStr = bocStvOrdModelJsonStr
                it.drvPullOrderModelJsonStr = drvPullOrderModelJsonStr
                it.succOids = succOids
                it.canNativeRequestOrder = true
                it.callScene = "api"
            }))
    }

    /**
     * Announces a failed bargain. A null or blank content is replaced by the generic fail string.
     * The fixed fail title and content go into an EconomyInfoModel, which is broadcast locally as
     * JSON on "msg_action_announce" and then tracked.
     */
    override fun sendBargainFailMsgToMsgCenter(content: String?) {
        var defaultContent: String? = null
        val context = DriverApplication.getInstance()
        // If DriverApplication has no instance, defaultContent stays null and the broadcast below
        // is skipped, but the tracking call still runs.
        if (content.isNullOrBlank()) {
            context?.getString(R.string.flex_order_general_fail)?.let { defaultContent = it }
        } else {
            defaultContent = content
        }

        val economyInfoModel = EconomyInfoModel()
        economyInfoModel.title = BaseApplication.getApplication().getString(R.string.flex_fail_main)
        economyInfoModel.content = defaultContent

        // 发广播
        val intent = Intent();
        intent.action = "msg_action_announce"
        intent.putExtra("msg_economy_order", Gson().toJson(economyInfoModel))
        context?.let { LocalBroadcastManager.getInstance(context).sendBroadcast(intent) }

        //弹框内容追踪
        EventTracker2.trackWithinSpecialMessageArrive(
            "",
            economyInfoModel.content, "flexFail"
        )

    }

    /**
     * Switches the grab-state current order to acceptOrderMode 2 and waitPaxAccept 1, but only
     * when its mOid matches the payload's. Empty or null json returns at once.
     */
    override fun sendAutoBidNoWaitPassengerOrder(json: String?) {
        if (TextUtils.isEmpty(json)) return
        try {
            val wrapper = GsonProvider.getGson().fromJson(json, FlutterSolteTixModelWrapper::class.java)
            val solteTixModel = wrapper.solteTixModel
            // A null wrapper or a missing solteTixModel throws here. The catch below tracks it, so
            // the current order stays unchanged.
            val solteTix = GsonProvider.getGson().fromJson(solteTixModel!!.data, SolteTix::class.java)
            if (solteTix != null) {
                val currentOrder = GrabOrderState.getInstance().currentOrder
                // A different current order, or none at all, is left untouched.
                if (currentOrder != null && (currentOrder.mOid == solteTix.mOid)) {
                    currentOrder.acceptOrderMode = 2
                    currentOrder.waitPaxAccept = 1
                }
            }
        } catch (e: Exception) {
            val eventTraceData = java.util.HashMap<String, Any?>()
            eventTraceData.put("invalid_json", if (json == null) "" else json)
            eventTraceData.put("exception_str", e.toString())
            TrackerProvider.byName(SolteTixChannel.flutterChannel)
                .trackWithParams("Flutter拉单json解析失败", eventTraceData)
        }
    }

    /**
     * Builds a SolteTix from the oid and payload, which also ends the pull-order filter. It then
     * starts a grab whose result reaches resultCallback through BundleReplyCallback.
     */
    override fun handleAutoAcceptOrdersPre(
        oid: String?,
        contentMap: String?,
        drvPullOrderModelJsonStr: String?,
        resultCallback: ListenOrderBoardApi.ResultCallback<Map<String, Any>>?
    ) {
        OrderGrabDispatcher.getInstance().grabOrder(
            buildSolteTix(oid, contentMap), false,
            BundleReplyCallback(resultCallback)
        )
    }

    /**
     * Builds an order-get payload (the second argument is the negation of isPush) and sends it as
     * a dispatch no-response message through PushSender. A null payload sends and logs nothing.
     */
    override fun sendBocRefusePush(oid: String?, isPush: Boolean) {
        val content = DispatchMessageBuilder.buildOrderGetPayload(
            oid,
            !isPush
        )
        if (content != null) {
            val msgId: Int = MsgType.kMsgTypeDispatchSvrNoRspReq.getValue()
            val msgIdRet: BigInteger? = PushSender.getInstance().send(msgId, content)
            // The log line joins two base64-decoded labels with the oid, the returned message id
            // and the time. A label that fails to decode adds an empty string.
            DriverLogger.getInstance().infoDefault(
                (ActivityStateChecker.decodeBase64("R2V0T3JkZXIgb2lkOg==") ?: "") + oid + (ActivityStateChecker.decodeBase64(
                    "IG9yZGVyR2V0UmVxOg=="
                ) ?: "") + msgIdRet?.toString() + " time:" + TimeUtils.currentTime()
            )
        }
    }

    override fun syncAccepterDriverData(contentMap: String?) {}

    /**
     * Same as handleAutoAcceptOrdersPre, but uses the dispatcher's default grab with no result
     * callback.
     */
    override fun handleAutoAcceptOrders(
        oid: String?,
        contentMap: String?,
        drvPullOrderModelJsonStr: String?
    ) {
        OrderGrabDispatcher.getInstance().grabOrderDefault(buildSolteTix(oid, contentMap))
    }

    override fun openServingPage(oid: String?) {
        // Only shows the oid in a warning toast.
        ToastUtil.showWarning(oid);
    }

    override fun onStriveBtnClick() {
        EventBus.getDefault().post(StriveBtnClickEvent())
    }

    /**
     * Forwards to showContainerToast with no type, so FlutterOrderBridge receives the payload (or
     * "") and type -1.
     */
    override fun exitListenOrderPage(payload: String?) {
        StriveOrderHelper.showContainerToast(payload)
    }

    override fun openListenOrderPage(isAutoBidding: Boolean, oid: String?) {
        // Only the oid is used; the related order for it is removed from SolteTixManager.
        SolteTixManager.getInstance().removeRelatedOrder(oid)
    }

    override fun endPullOrderFilter() {
        // Passing false for both flags turns grab-state filtering off. buildSolteTix calls this
        // before every auto-accept grab.
        SolteTixManager.getInstance().notifyGrabState(false, false)
    }

    override fun beginPullOrderFilter(isDirectDrainGrab: Boolean) {
        // Turns grab-state filtering on and passes along whether the grab is a direct drain grab.
        SolteTixManager.getInstance().notifyGrabState(true, isDirectDrainGrab)
    }

    override fun onStriveOrderFailedOrCancel() {
    }

    override fun clearPullOrderApolloCache(data: String?) {
        // The data string is handed to FlutterSolteTixManager to clear its allowed oid.
        FlutterSolteTixManager.getInstance().clearAllowedOid(data)
    }

    override fun onBocRouteToOrderRefusePage() {
        EventBus.getDefault().post(BocRefusePageEvent())
    }

    /**
     * Ends the pull-order filter first, then builds a SolteTix. It sets the given oid, the default
     * skip mode and the accept mode parsed from the payload. A payload of
     * {"strive_info":{"is_serial":1}} sets mSerialOrder to 1. Without strive_info the value is
     * null, and without is_serial it is -1; either way the flag stays unchanged.
     */
    private fun buildSolteTix(oid: String?, payload: String?): SolteTix {
        endPullOrderFilter()

        val result: StriveOrderResult = SolteTixUtil.parseStriveOrderJson(payload)
        val solteTix: SolteTix = SolteTix()
        solteTix.mOid = oid
        solteTix.mSkipFlag = BaseSolteTix.defaultMode
        solteTix.acceptOrderMode = result.acceptOrderMode
        try {
            // A null payload becomes "", which JSONObject rejects. The catch tracks that, and the
            // SolteTix is still returned with its default serial flag.
            val jsonObj = JSONObject(payload ?: "")
            val striveJsonObj = jsonObj.optJSONObject("strive_info")
            val isSerial = striveJsonObj?.optInt("is_serial", -1)
            isSerial?.let {
                if (isSerial == 1) {
                    solteTix.mSerialOrder = 1
                }
            }

        } catch (e: Exception) {
            TrackerProvider.byName(SolteTixChannel.flutterChannel).trackWithParams(
                "Flutter自动接单轮询接口json解析失败",
                mutableMapOf<String, Any?>().apply {
                    put("invalid_json", payload)
                    put("exception_str", e.toString())
                })
        }

        // Screen wake-up runs after parsing whether or not parsing failed, so the grab always
        // starts with the screen unlocked.
        WakeLockManager.getInstance().unlockScreen()
        WakeLockManager.getInstance().acquire(16)
        WakeLockManager.getInstance().release(16)

        return solteTix
    }

    // 检查当前展示中的订单号是否正确
    private fun checkOrderConsistency(id: String?) {
        val curOid = FlutterSolteTixManager.getInstance().getCurrentOid()

        // There are three outcomes. An empty current oid is tracked with the API id. Current oid
        // "A" with id "B", or with a null id, is tracked as a mismatch. Equal ids track nothing.
        if (curOid.isNullOrEmpty()) {
            TrackerProvider.byName(SolteTixChannel.flutterChannel).trackMap(
                "api抢单成功但展示中播单订单号为空",
                mutableMapOf<String, Any?>().apply {
                    put("api订单号", id)
                })
        } else {
            if (curOid != id) {
                TrackerProvider.byName(SolteTixChannel.flutterChannel).trackWithParams(
                    "api抢单成功但与播单订单号不一致",
                    mutableMapOf<String, Any?>().apply {
                        put("api订单号", id)
                        put("展示中播单订单号", curOid)
                    })
            }
        }
    }

    /**
     * Static helpers for grab success. onStriveSuccess is the entry point: it resolves the order,
     * then calls showStriveSuccessToast and dispatchStriveResult. dispatchStriveResult uses
     * traceDesc and showContainerToast.
     */
    companion object StriveOrderHelper {
        /**
         * 先包装好埋点内容
         */
        private fun traceDesc(
            callScene: String,
            bsseSolteTix: SolteTix?,
            bocContainerType: Int
        ): Pair<String, HashMap<String, Any>> {
            // A null SolteTix counts as non-serial. For a serial order with container name X and
            // scene "api", desc is "连环单 X api" and the map holds source "api" plus the container
            // name.
            val orderType = "${if (bsseSolteTix?.mSerialOrder == 1) "连环单" else "非连环单"}"
            val containerTypeStr = FlutterOrderBridge.getInstance().getContainerTypeName(bocContainerType)
            val desc =
                "${orderType} ${containerTypeStr} ${callScene}"
            val trackMap = HashMap<String, Any>().apply {
                put("source", callScene)
                put("播单容器类型", containerTypeStr)
            }
            return Pair(desc, trackMap)
        }

        /**
         * Does nothing unless the dialog is showing. Otherwise it dismisses the dialog, then
         * tracks types 1 and 2 with the same action and any other type as abnormal.
         */
        fun closeSerialPopup(
            bocContainerType: Int,
            stvSucLamboDesc: String,
            stvSucLamboAttrs: HashMap<String, Any>
        ) {
            if (DialogControllerProxy.getInstance().isShowing) {
                DialogControllerProxy.getInstance().dismiss()
                when (bocContainerType) {
                    1 -> {
                        TrackerProvider.byName(SolteTixChannel.flutterChannel)
                            .trackAction(
                                "非行程中连环单播单抢单成功跳行程中,关闭播单容器",
                                stvSucLamboDesc,
                                stvSucLamboAttrs
                            )
                    }

                    2 -> {
                        TrackerProvider.byName(SolteTixChannel.flutterChannel)
                            .trackAction(
                                "非行程中连环单播单抢单成功跳行程中,关闭播单容器",
                                stvSucLamboDesc,
                                stvSucLamboAttrs
                            )
                    }

                    else -> {
                        TrackerProvider.byName(SolteTixChannel.flutterChannel)
                            .trackWithLevel(
                                "非行程中连环单播单抢单成功跳行程中,播单容器类型异常",
                                stvSucLamboDesc,
                                stvSucLamboAttrs
                            )
                    }
                }
            }
        }

        fun showContainerToast(data: String?, type: Int? = null) {
            // Null data becomes "" and a null type becomes -1 before the bridge is told that the
            // board was closed.
            FlutterOrderBridge.getInstance().onSolteTixClosed(data ?: "", type ?: -1)
        }

        /**
         * Picks the first of three texts: a non-empty strived_success_toast, then the zhipai
         * success string when mIsZhipaiOrder is 1, then the default hint. A null SolteTix always
         * gets the default hint.
         */
        fun showStriveSuccessToast(bsseSolteTix: SolteTix?) {
            var successToast = ViewTextUtils.getStringRes(R.string.tts_hint_v)

            if (bsseSolteTix != null && bsseSolteTix.mIsZhipaiOrder == 1) {
                successToast = ViewTextUtils.getStringRes(R.string.ddrive_broad_order_zhipai_accept_success)
            }

            // 下发的抢单成功文案优先展示，不命中则延用当前文案
            successToast = bsseSolteTix?.strived_success_toast?.takeIf { it.isNotEmpty() } ?: successToast

            ToastHelper2.showError(successToast)
        }

        /**
         * Finishes a successful grab in a fixed order: status notification, analysis, timestamps,
         * toast, dispatch, analytics, broadcasts, then meter binding. dispatchStriveResult may
         * return early, but that only leaves dispatchStriveResult, so every later step here still
         * runs.
         */
        fun onStriveSuccess(striveOrderModel: StriveOrderModel) {
            // A SolteTix already on the model wins. Otherwise the pull json is parsed: Gson gives
            // null for null input, and a parse exception is tracked and also gives null.
            val bsseSolteTix: SolteTix? = striveOrderModel.fluBocSolteTix ?: kotlin.runCatching {
                GsonProvider.getGson().fromJson(striveOrderModel.drvPullOrderModelJsonStr, SolteTix::class.java)
            }.onFailure {
                TrackerProvider.byName(SolteTixChannel.flutterChannel).trackParams(
                    "Flutter播单抢单成功的拉单json解析异常",
                    mutableMapOf<String, Any?>().apply {
                        put("invalid_json", striveOrderModel.drvPullOrderModelJsonStr)
                        put("exception_str", it.toString())
                    })
            }.getOrNull()

            // An empty succOids is only tracked; processing goes on with whatever oid can be
            // resolved.
            if (striveOrderModel.succOids.isNullOrEmpty()) {
                TrackerProvider.byName(SolteTixChannel.flutterChannel).trackOnly("抢单成功的订单号为空")
            }
            // For example, a null or empty mOid with succOids "123" gives oid "123". If both are
            // missing, oid is "".
            var oid = bsseSolteTix?.mOid ?: ""
            if (isEmptyString(oid)) {
                oid = striveOrderModel.succOids ?: ""
            }

            // Without a SolteTix, the serial flag sent is 0.
            SolteTixUtils.notifySolteTixStatus(
                bsseSolteTix?.mSerialOrder ?: 0,
                SolteTixStatus(0, 1)
            )
            OrderAnalysisReporter.getInstance().markWaitDone(oid)
            SolteTixUtil.parseStriveOrderJson(striveOrderModel.bocStvOrdModelJsonStr)
            SolteTixConfigStore.getInstance().saveStriveSuccessTime()

            // ActiveOrderManager is cleared before the toast and dispatch, so neither of them runs
            // with the previous active-order state.
            ActiveOrderManager.getInstance().clear()
            // 播单抢单成功提示
            showStriveSuccessToast(bsseSolteTix)
            dispatchStriveResult(
                striveOrderModel.bocContainerType,
                striveOrderModel.callScene,
                striveOrderModel.succOids,
                oid,
                bsseSolteTix,
                striveOrderModel.canNativeRequestOrder,
                striveOrderModel.callBack
            )

            AnalyticsReporter.sendEvent(
                "broad_grab_success_msg", mapOf(
                    "id" to oid
                )
            )

            ImConfigPreferences.getInstance().recordStriverOrder(oid)
            LocalBroadcastManager.getInstance(DriverApplication.getInstance().applicationContext).sendBroadcast(
                Intent("close_home_tips")
            )
            ForwardHelper.send("event_grab_order", oid)

            try {
                // Meter handling runs only while the meter is enabled, and any exception is
                // tracked instead of being thrown.
                if (MeterManager.getInstance().isEnabled()) {
                    MeterManager.getInstance().trackEvent("播单流程开始-米表", null)
                    // 正常播单流程结束传 false
                    if (MeterManager.getInstance().isIdle()) {
                        MeterManager.getInstance().bindOrder(oid, 2)
                        MeterManager.getInstance().onBroadFlowEnd(oid, false)
                        MeterManager.getInstance().trackEvent("播单流程-米表接入", mutableMapOf<String, Any?>().apply {
                            put("error_msg", String.format("正常播单流程, oid = %s", oid))
                        })
                    } else if (MeterManager.getInstance().getMeterState() != 0 && bsseSolteTix?.mSerialOrder == 1
                    ) {
                        MeterManager.getInstance().bindSerialOrder(oid, 2, true)
                        // 连环单播单流程结束，传 true
                        MeterManager.getInstance().onBroadFlowEnd(oid, true)
                        MeterManager.getInstance().trackEvent(
                            "播单流程-米表接入",
                            mutableMapOf<String, Any?>()
                                .apply {
                                    put(
                                        "error_msg",
                                        String.format("连环单播单流程, oid = %s", oid)
                                    )
                                }
                        )
                    } else {
                        MeterManager.getInstance().trackEvent(
                            "播单时米表状态不匹配异常", mutableMapOf<String, Any?>()
                                .apply {
                                    put(
                                        "error_msg",
                                        String.format("Meter is not KongChe, oid = %s", oid)
                                    )
                                }
                        )
                    }
                }
            } catch (e: Exception) {
                TrackerProvider.byName(SolteTixChannel.flutterChannel)
                    .trackLabel("播单流程中米表处理异常", "$e")
            }
        }

        /**
         * Routes a grab success. Serial orders are stored, spoken and tracked. With a running
         * order they close the container and stop there. Without one they stop if a finished-order
         * page is open and the serial popup can be intercepted. Every other case dismisses the
         * dialog, then requests order detail natively or hands params back through Flutter.
         */
        fun dispatchStriveResult(
            bocContainerType: Int,
            callSourceScene: String,
            succOids: String?,
            safeSolteTixOid: String,
            bsseSolteTix: SolteTix?,
            canNativeRequestOrder: Boolean,
            callBack: ServingParamsCallback?
        ) {
            val (stvSucLamboDesc: String, stvSucLamboAttrs: HashMap<String, Any>) =
                traceDesc(callSourceScene, bsseSolteTix, bocContainerType)
            // The suffixed text is used for tracking and the native callback. The unsuffixed
            // stvSucLamboDesc is passed along separately as a prefix.
            val stvSucLamboDesc1 = "$stvSucLamboDesc" + "返回抢单成功 "

            if (bsseSolteTix != null && (bsseSolteTix.mSerialOrder == 1)) {
                DriverLogger.getInstance().logTagged(
                    "抢单成功",
                    "当前抢单成功的订单是连环单  running order ${OrderCache.getInstance().runningOrderId != null}"
                )
                SerialOrderManager.getInstance().storeOrder(bsseSolteTix)
                Tts.speakPush(
                    ViewTextUtils.getStringFromContext(
                        DriverApplication.getInstance().applicationContext, R.string.broad_order_tts_running_str
                    )
                )
                TrackerProvider.byName(SolteTixChannel.flutterChannel)
                    .trackMap("连环单抢单成功", mapOf("runningOrder" to true))
                // This message is posted before the running-order check, so it is sent whether or
                // not the branch below returns.
                if (ServingToggleManager.getInstance().isEnabledForCurrentOrder) {
                    EventBridge.postMessage("new_serial_broad_order_trip_end", safeSolteTixOid)
                }
                if (OrderCache.getInstance().runningOrderId != null) { // 行程中
                    // With a running order, the success only closes the container with the
                    // suffixed text and container type; no order detail is requested.
                    showContainerToast(stvSucLamboDesc1, bocContainerType)
                    return
                } else {
                    com.didiglobal.driver.core.support.util.EventTracker2.trackSerialOrderRunningEmpty(
                        safeSolteTixOid
                    )
                    val serialId = SerialOrderManager.getInstance().getRecordedSerialId(safeSolteTixOid)

                    // Interception needs all three: a non-blank recorded serial id, a showing
                    // dialog, and a detected end page. Flutter cashier state 2 means the Flutter
                    // page; otherwise a showing ToastManager means the native page. If neither is
                    // found, the status stays "" and the general path below runs.
                    if (!ViewTextUtils.isBlank(serialId) && DialogControllerProxy.getInstance().isShowing) {
                        val endPageStatus = if (FlutterCashierState.instance.getState() == 2) {
                            "存在Flutter现金完单页"
                        } else if (ToastManager.getInstance().isShowing()) {
                            "存在原生完单页"
                        } else {
                            ""
                        }
                        if (endPageStatus.isNotEmpty()) {
                            DialogControllerProxy.getInstance().dismiss()
                            // The shared attribute map is changed in place, so both tracking calls
                            // below include the end-page status.
                            stvSucLamboAttrs["完单页状态"] = endPageStatus
                            TrackerProvider.byName(SolteTixChannel.flutterChannel)
                                .trackDetail(
                                    "完单页连环单播单抢单成功跳行程中拦截",
                                    "$stvSucLamboDesc1 ${endPageStatus}",
                                    stvSucLamboAttrs
                                )
                            TrackerProvider.byName(SolteTixChannel.flutterChannel)
                                .trackDetail(
                                    "退出播单容器",
                                    "$stvSucLamboDesc1" + "完单页连环单播单抢单成功跳行程中拦截",
                                    stvSucLamboAttrs
                                )
                            // The trip-end broadcast carries the recorded serial id, not the newly
                            // grabbed oid.
                            val closePopUpIntent = Intent("new_serial_broad_order_trip_end").apply {
                                putExtra("params_oid", serialId)
                            }
                            LocalBroadcastManager.getInstance(
                                DriverApplication.getInstance().applicationContext
                            ).sendBroadcast(closePopUpIntent)
                            com.didiglobal.driver.core.support.util.EventTracker2.trackNewModeOrderEnd(
                                serialId,
                                safeSolteTixOid,
                                bsseSolteTix.mPushToken
                            )
                            return
                        }
                    }
                }
            }

            // A combo type of 0 with a current order only leads to tracking; the flow continues.
            if (bsseSolteTix != null && bsseSolteTix.mComboType == 0
                && OrderCache.getInstance().currentOrder != null
            ) {
                com.didiglobal.driver.core.support.util.EventTracker2.trackCurrentOrderNotNull(
                    safeSolteTixOid,
                    OrderCache.getInstance().currentOrder!!.mOrderId,
                    OrderCache.getInstance().currentOrder!!.mStatus
                )
            }

            try {

                // The current activity is bound before any order detail request. A failure is only
                // logged.
                OrderRepository.bindActivity(DriverApplication.getInstance().currentActivity)


            } catch (ex: Exception) {
                DriverLogger.getInstance().debugMessage(ex.toString())
            }

            // The flag turns true only when a showing popup is dismissed for container type 1 or
            // 2. The native branch passes the reference itself to EventCallback, while the Flutter
            // branch copies its value into params.
            val isSerialBocPopupDismissedAlready = AtomicReference<Boolean?>(false)
            // The dialog is dismissed for any container type; other types are only tracked as
            // abnormal and leave the flag false.
            if (DialogControllerProxy.getInstance().isShowing) {
                DialogControllerProxy.getInstance().dismiss()
                TrackerProvider.byName(SolteTixChannel.flutterChannel)
                    .trackDetail(
                        "非行程中连环单播单抢单成功关闭播单悬浮窗",
                        stvSucLamboDesc1, stvSucLamboAttrs
                    )
                when (bocContainerType) {
                    1 -> {
                        isSerialBocPopupDismissedAlready.set(true)
                    }

                    2 -> {
                        isSerialBocPopupDismissedAlready.set(true)
                    }

                    else -> {
                        TrackerProvider.byName(SolteTixChannel.flutterChannel)
                            .trackAction(
                                "非行程中连环单播单抢单成功但容器关闭类型异常",
                                stvSucLamboDesc1, stvSucLamboAttrs
                            )
                    }
                }
            }
            DriverLogger.getInstance().debugMessageWithTag(
                "hahahnnn_tag",
                "callSourceScene : $callSourceScene"
            )
            DriverLogger.getInstance().debugMessageWithTag(
                "hahahnnn_tag",
                "canNativeRequestOrder : $canNativeRequestOrder"
            )
            // Native path: the intent carries succOids as params_oid plus a bundle of go-serving
            // flags. apply also adds the current scene to the attribute map that EventCallback
            // receives.
            if (canNativeRequestOrder) {
                TrackerProvider.byName(SolteTixChannel.flutterChannel)
                    .trackDetail(
                        "Native请求订单详情",
                        stvSucLamboDesc1 + " " + FlutterOrderBridge.getInstance().getSceneName(true),
                        stvSucLamboAttrs.apply {
                            put("当前场景", callSourceScene)
                        })

                val bundle = Bundle()
                val intent = Intent()
                intent.putExtra("params_oid", succOids)
                bundle.putBoolean(
                    "params_gopick_new_order", true
                )
                bundle.putBoolean(
                    "param_is_direct_go_serving",
                    true
                )
                bundle.putString(
                    "params_lambo_info_trace_name",
                    SolteTixChannel.flutterChannel
                )
                intent.putExtra("new_order_params_needed", bundle)
                OrderRepository.requestOrderDetailCallback(
                    intent,
                    EventCallback(
                        stvSucLamboDesc1,
                        stvSucLamboDesc,
                        bocContainerType,
                        stvSucLamboAttrs,
                        isSerialBocPopupDismissedAlready
                    )
                )
            } else {
                // Flutter path: the same flags go into a map along with the tracing texts,
                // container type, dismissal flag and attributes.
                val params: HashMap<String, Any?> = HashMap<String, Any?>().apply {
                    put(
                        "params_gopick_new_order",
                        true
                    )

                    put(
                        "param_is_direct_go_serving",
                        true
                    )

                    put(
                        "params_lambo_info_trace_name",
                        SolteTixChannel.flutterChannel
                    )

                    put("stvSucLamboDesc", stvSucLamboDesc1)

                    put("stvSucLamboPrefix", stvSucLamboDesc)

                    put("bocContainerType", bocContainerType)

                    put(
                        "isSerialBocPopupDismissedAlready",
                        isSerialBocPopupDismissedAlready.get()
                    )

                    put("stvSucLamboAttrs", stvSucLamboAttrs)
                }
                TrackerProvider.byName(SolteTixChannel.flutterChannel).trackPair(
                    "让Flutter请求订单详情",
                    "callSourceScene : " + callSourceScene
                )
                // The push strive scene sends the params through SolteTixBridge. Every other scene
                // hands them to callBack; when callBack is null, nothing is delivered.
                if (callSourceScene == CallOrderDetailScene.BROAD_ORDER_PUSH_STRIVE_SCENE.type) {
                    DriverLogger.getInstance().debugMessageWithTag(
                        "hahahnnn_tag",
                        "执行Push 抢单成功"
                    )
                    // TextUtils.isEmpty covers both null and "", so the !! is reached only with a
                    // non-empty succOids.
                    SolteTixBridge.sendOrderParams(if (TextUtils.isEmpty(succOids)) "" else succOids!!, callSourceScene, params)
                } else {
                    DriverLogger.getInstance().debugMessageWithTag(
                        "hahahnnn_tag",
                        "执行 API 抢单成功"
                    )

                    callBack?.onParams(params)
                }

            }
        }
    }


}
