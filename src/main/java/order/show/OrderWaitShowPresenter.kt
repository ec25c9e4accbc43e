/*
 * Shows one incoming order broadcast and reacts to the outcome of trying to take it. onCreate
 * registers with EventBus and calls handleIntent, which reads the pending value from OrderCache
 * and routes it through dispatchPendingModel. A new order is shown with vibration and a TTS play
 * list. Cancellations, strived notices and strive results either close the view or move on to the
 * pick-up flow. mBroadModel and mOrder hold the order on screen, and the volatile isHandled flag
 * lets only the first outcome act; closeView and onDestroy stop the vibration.
 */
package order.show

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Vibrator
import android.text.TextUtils

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import soltetix.parser.OrderGrabDispatcher
import soltetix.parser.SerialOrderManager

import app.order.phoneprotect.DriverTracker
import app.order.phoneprotect.ForwardHelper

import com.didichuxing.driver.app.BaseApplication
import com.didichuxing.driver.soltetix.model.OrderCancelled
import com.didichuxing.driver.soltetix.model.OrderStrived
import com.didichuxing.driver.soltetix.orderpage.pojo.StriveOrderResult
import com.didichuxing.driver.sdk.DriverApplication
import com.didichuxing.driver.sdk.RegionChecker
import com.didichuxing.driver.sdk.mvp.PresenterGroup
import com.didichuxing.driver.sdk.tts.PlayData
import com.didichuxing.driver.sdk.tts.Priority
import com.didiglobal.biz.soltetix.R
import com.didiglobal.biz.soltetix.vm.SolteTixState
import com.didiglobal.biz.soltetix.waitViewShow.OrderWaitViewShowFragment
import com.didiglobal.driver.analysis.OrderAnalysisReporter
import com.didiglobal.driver.core.support.model.EconomyInfoModel
import com.didiglobal.driver.core.support.util.AnalyticsReporter
import com.didiglobal.driver.core.support.util.EventTracker2
import com.didiglobal.driver.order.broad.model.SolteTix
import com.didiglobal.driver.order.broad.model.WayPointUtilKt.hasWayPoints
import com.didiglobal.driver.util.ViewTextUtils
import com.google.gson.Gson
import com.garvidor.didi.tnet.NBaseResponse
import com.garvidor.didi.tnet.NServerLimitHelper

import app.broadcast.EventBridge
import app.galmedor.ActiveOrderManager
import app.galmedor.SolteTixChannel
import app.context.TrackerProvider
import app.core.log.DriverLogger
import app.log.toast.ToastHelper2
import app.order.config.SolteTixConfigStore
import app.toggle2.ServingToggleManager
import app.tracking3.FlexOrderAnalytics
import app.tts2.Tts
import app.ui.util.ToastUtil

import soltetix.SolteTixUtils
import soltetix.TtsChanceConfig

import com.didichuxing.map.quarovan.sdk.SolteTixStatus

import driver.order.broadcast.OrderBroadcastModel

import iz.OrderCache

import meter.MeterManager

import order.serving2.OrderRepository

import events.OrderGrabSuccessEvent
import placeholder.OrderStriveEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Presenter for OrderWaitViewShowFragment, reached through the inherited mView; mContext and
 * mArguments also come from PresenterGroup, and mArguments is written to before the view closes.
 */
class OrderWaitShowPresenter(context: Context, arguments: Bundle?) :
    PresenterGroup<OrderWaitViewShowFragment>(context,arguments){

    /**
     * Set only when showOrder starts vibration. closeView and onDestroy cancel it and null it so
     * the repeating pattern stops.
     */
    private var mVibrator: Vibrator? = null
    /**
     * Null until showOrder accepts an order. Every later use checks for null first, so outcomes
     * that arrive before an order is shown do almost nothing with it.
     */
    private var mBroadModel: OrderBroadcastModel? = null
    /**
     * The same order as mBroadModel.order. It picks the strive fail and success texts
     * (mIsZhipaiOrder == 1) and feeds buildPlayList.
     */
    private var mOrder: SolteTix? = null
    @Volatile
    private var isHandled: Boolean = false
    /**
     * The detail request built by handleStriveOrderSuccessToPick, kept so processOrderToServing
     * can send it again; null until then.
     */
    private var mServingIntent: Intent? = null

    /**
     * Registering before handleIntent(null) lets later OrderStriveEvent posts reach handleIntent
     * too, while the null call handles whatever is already cached.
     */
    override fun onCreate(arguments: Bundle?) {
        super.onCreate(arguments)
        EventBus.getDefault().register(this)
        handleIntent(null)
    }

    /**
     * Cancels any running vibration so it does not outlive the presenter, then stops receiving
     * EventBus events.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mVibrator != null) {
            mVibrator!!.cancel()
            mVibrator = null
        }
        EventBus.getDefault().unregister(this)
    }

    /**
     * show order on UI
     *
     * @param model data model
     */
    private fun showOrder(model: OrderBroadcastModel) {
        // Orders without cardData.bargainArea.bargainInfoNew are never shown; the view closes with
        // an empty state and mBroadModel stays as it was.
        if (!hasCardData(model.order)) {
            mView.closeOrderView(SolteTixState.EmptyState(),null)
            return
        }
        mBroadModel = model
        mOrder = model.order

        // Repeat index 0 makes the pattern loop from its start until closeView or onDestroy
        // cancels it.
        if (TtsChanceConfig.isVibrateEnabled()) {
            this.mVibrator = mContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            // vibrate 1s, pause 1s, repeating until cancelled
            val pattern = longArrayOf(1000, 1000)
            if (mVibrator != null) {
                mVibrator!!.vibrate(pattern, 0)
            }
        }

        // setTtsPlayList plays only because mBroadModel was assigned above, so this must stay
        // after that assignment.
        setTtsPlayList(buildPlayList())
        mView.showOrder(mOrder!!)
    }

    /**
     * Returns false for a null order, which is also reported, or for any missing link in cardData,
     * bargainArea and bargainInfoNew, which is not logged.
     */
    private fun hasCardData(order: SolteTix?): Boolean {
        if (order == null) {
            DriverLogger.getInstance().reportDiagnose("OrderWaitShowPresenter-showOrder Order is null")
            return false
        }
        if (order.cardData == null || order.cardData.bargainArea == null || order.cardData.bargainArea
                ?.bargainInfoNew == null
        ) {
            return false
        }
        return true
    }

    /**
     * go order cancel page , when model is order cancel.
     *
     * @param response
     */
    private fun goOrderCancel(response: NBaseResponse?) {
        // A null response is only reported. Any type other than OrderCancelled or OrderStrived is
        // ignored without a log.
        if (response == null) {
            DriverLogger.getInstance().reportDiagnose("OrderWaitShowPresenter-goOrderCancel-model=null")
            return
        }
        if (response is OrderCancelled || response is OrderStrived) {
            notifyGoOrderCancelPage(response)
            DriverLogger.getInstance().infoDefault("OrderWaitShowPresenter-goOrderCancel to notifyGoOrderCacelPage")
        }
    }

    /**
     * go strive order fail
     * @param result
     */
    private fun goStriveOrderFail(result: StriveOrderResult?) {
        // When both tenderer infos exist with non-empty ids, the result goes to the comparison
        // path; otherwise it goes to the cancel page. For example, a myTendererInfo with id ""
        // leads to notifyGoOrderCancelPage.
        DriverLogger.getInstance().reportDiagnose("OrderWaitShowPresenter-goStriveOrderFail")
        if (result == null) {
            DriverLogger.getInstance().reportDiagnose("OrderWaitShowPresenter-goStriveOrderFail-striveOrderResult=null")
            return
        }
        if (result.compareTendererInfo == null || result.myTendererInfo == null
                || TextUtils.isEmpty(result.compareTendererInfo?.id)
                || TextUtils.isEmpty(result.myTendererInfo?.id)
        ) {
            DriverLogger.getInstance().infoDefault("OrderWaitShowPresenter-goStriveOrderFail to notifyGoOrderCacelPage")
            notifyGoOrderCancelPage(result)
        } else {
            DriverLogger.getInstance().infoDefault("OrderWaitShowPresenter-goStriveOrderFail to notifyGoTenderInfoComparePage")
            // Stores the result in the same OrderCache that handleIntent reads pending values
            // from, before the view closes.
            OrderCache.setCachedOrder(result)
            notifyGoTenderInfoComparePage()
        }
    }

    /**
     * Stops audio and clears the active order only when a model exists. onClose then clears
     * ActiveOrderManager again either way.
     */
    private fun grabSuccess() {
        if (mBroadModel != null) {
            mBroadModel!!.stopAudio()
            mBroadModel!!.stopIfPaused()
            ActiveOrderManager.getInstance().clear()
        }
        DriverLogger.getInstance().infoDefault("OrderWaitShowPresenter-grabSuccess \u62a2\u5355\u6210\u529f")
        onClose()
    }

    /**
     * Fallback used when no strive result arrived. isStriveResult is true, so speakStriveMessage
     * will speak it; with reason left unset it falls back to this title. The code is OTHER.
     */
    private fun buildDefaultStriveResult(): StriveOrderResult {
        val app = DriverApplication.getInstance()
        var errorMsg = app.getString(R.string.remain_order_strive_fail)
        if (mOrder != null) {
            errorMsg = if (mOrder!!.mIsZhipaiOrder == 1) app.getString(R.string.remain_order_strive_fail_zhipai_order) else errorMsg
        }
        val result = StriveOrderResult()
        result.title = errorMsg
        result.isStriveResult = true
        result.striveOrderResultCode = StriveOrderResult.StriveOrderResultCode.OTHER
        return result
    }

    /**
     * Finishes the broadcast model and clears the active order, speaks the result and then shows a
     * warning toast. A server-limited response picks the server error text; otherwise
     * mIsZhipaiOrder == 1 picks the assigned-order text.
     */
    private fun handleStriveException(response: NBaseResponse?) {
        TrackerProvider.byName(SolteTixChannel.flutterChannel).trackBare("AutoBid\u81ea\u52a8\u63a5\u5355\u62a2\u5355\u5f02\u5e38")
        DriverLogger.getInstance().reportDiagnose("OrderWaitShowPresenter-handleStriveException")
        if (mBroadModel != null) {
            mBroadModel!!.stopAudio()
            DriverLogger.getInstance().reportDiagnose("OrderWaitShowPresenter-handleStriveException-countdownfinish")
            mBroadModel!!.finish()
            ActiveOrderManager.getInstance().clear()
        }
        speakStriveMessage(response)
        var strRId = R.string.remain_order_strive_fail
        if (NServerLimitHelper.isServerLimited(response)) {
            strRId = R.string.toast_zhixia_global_order_strive_server_error
        } else if (mOrder != null) {
            strRId = if (mOrder!!.mIsZhipaiOrder == 1) R.string.remain_order_strive_fail_zhipai_order else R.string.remain_order_strive_fail
        }
        ToastUtil.showWarningRes(strRId)
    }

    /**
     * Order matters here. markStriveOrderId runs before the isHandled check, so
     * OrderGrabDispatcher observers hear about every failed result, duplicates included.
     */
    private fun handleStriveOrderFail(striveOrderResult: StriveOrderResult?) {
        TrackerProvider.byName(SolteTixChannel.flutterChannel).trackBare("AutoBid\u81ea\u52a8\u63a5\u5355\u62a2\u5355\u5931\u8d25")

        DriverLogger.getInstance().reportDiagnose("OrderWaitShowPresenter-handleStriveOrderFail")
        if (striveOrderResult == null) {
            DriverLogger.getInstance().reportDiagnose("OrderWaitShowPresenter-handleStriveOrderFail-striveOrderResult=null")
            return
        }
        var orderId = striveOrderResult.orderID

        markStriveOrderId(orderId)

        if (isHandled) {
            return
        }

        isHandled = true

        orderId = striveOrderResult.orderID
        // Only a result whose id matches the shown order, ignoring case, navigates away and
        // releases the model. A mismatched id still uses up isHandled.
        if (mBroadModel != null && !ViewTextUtils.isBlank(orderId) && orderId.equals(mBroadModel!!.order.mOid, ignoreCase = true)) {
            goStriveOrderFail(striveOrderResult)
            mBroadModel?.release()
        }
    }

    /**
     * @param striveOrderResult
     */
    private fun handleStriveOrderSuccess(striveOrderResult: StriveOrderResult?) {
        // Unlike the fail path, this returns before notifying observers when there is no result or
        // no shown order.
        TrackerProvider.byName(SolteTixChannel.flutterChannel).trackBare("\u65b0\u7248\u81ea\u52a8\u63a5\u5355\u62a2\u5355\u6210\u529f")

        if (striveOrderResult == null) {
            return
        }
        if (mBroadModel == null || mBroadModel!!.order == null) {
            return
        }
        val orderId = striveOrderResult.orderID
        markStriveOrderId(orderId)

        if (isHandled) {
            return
        }
        isHandled = true
        DriverLogger.getInstance().infoDefault("OrderWaitShowPresenter-handleStriveOrderSuccess")
        SolteTixConfigStore.getInstance().saveStriveSuccessTime()
        val tmpOrder = mBroadModel!!.order
        // With the meter enabled: an idle meter binds the order, a busy meter with a serial order
        // binds it as serial, and any other case is only tracked.
        if (MeterManager.getInstance().isEnabled()) {
            if (MeterManager.getInstance().isIdle()) {
                MeterManager.getInstance().bindOrder(mBroadModel!!.order.mOid, 2)
                MeterManager.getInstance().onBroadFlowEnd(mBroadModel!!.order.mOid, false)
            } else if (tmpOrder!!.mSerialOrder == 1) {
                MeterManager.getInstance().bindSerialOrder(mBroadModel!!.order.mOid, 2, true)
                MeterManager.getInstance().onBroadFlowEnd(mBroadModel!!.order.mOid, true)
            } else {
                TrackerProvider.getTracker().trackLabel("japan_meter", String.format("Meter is not KongChe, oid = %s", mBroadModel!!.order.mOid))
            }
        }
        // grabSuccess runs first, so audio is stopped and the active order cleared before the
        // toast and the pick-up flow.
        grabSuccess()
        onGrabSuccess(striveOrderResult, tmpOrder)

        if (null != tmpOrder) {
            ForwardHelper.send("event_grab_order", tmpOrder.mOid)
            DriverTracker.trackDriverCardListenSuccess("",tmpOrder.mOid,"",tmpOrder.mIsZhipaiOrder.toString())
        }
    }

    /**
     * Serial orders are stored and announced. The view then only closes when a running order
     * exists. If a recorded serial id is found, a trip-end broadcast is sent instead. Otherwise,
     * and for non-serial orders, the order detail is requested.
     */
    private fun handleStriveOrderSuccessToPick(orderId: String?, order: SolteTix?) {
        TrackerProvider.byName(SolteTixChannel.flutterChannel).trackBare("\u62a2\u5355\u6210\u529f\u8df3\u8f6c\u884c\u7a0b\u4e2d")

        if (order == null) {
            return
        }
        if (order.cardData != null && order.cardData.bargainArea != null
            && hasWayPoints(order.cardData.bargainArea)) {
            FlexOrderAnalytics.getInstance().trackFlexOrderSuccess(orderId)
        }
        DriverLogger.getInstance().reportDiagnose("\u65b0\u7248 OrderShowViewPresenterV3 -handleStriveOrderSuccessToPick")
        // mContext is bound to OrderRepository only when it is an Activity.
        val activity = mContext
        if (activity != null && activity is Activity) {
            OrderRepository.bindActivity(activity)
        }
        if (order.mSerialOrder == 1) {
            SerialOrderManager.getInstance().storeOrder(order)
            Tts.speakPush(ViewTextUtils.getStringFromContext(DriverApplication.getInstance().applicationContext,
                R.string.serial_order_has_been_received))
            DriverLogger.getInstance().infoDefault("\u65b0\u7248 OrderShowViewPresenterV3 serial order send ACTION_ORDER_GRAB_SUCCESS by grab order")
            if (ServingToggleManager.getInstance().isEnabledForCurrentOrder) {
                EventBridge.postMessage("new_serial_broad_order_trip_end", order.mOid)
            }
            // a running order already exists: only close the broadcast view
            if (app.order3.OrderCache.getInstance().runningOrderId != null) {
                closeView()
                return
            }
            EventTracker2.trackSerialOrderRunningEmpty(order.mOid)
            // A non-blank recorded id ends that trip by a local broadcast and returns without
            // requesting the new order's detail.
            val runningOid = SerialOrderManager.getInstance().getRecordedSerialId(order.mOid)
            if (!ViewTextUtils.isBlank(runningOid)) {
                val intent = Intent("new_serial_broad_order_trip_end")
                intent.putExtra("params_oid", runningOid)
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent)
                EventTracker2.trackNewModeOrderEnd(runningOid, order.mOid, order.mPushToken)
                return
            }
        }
        // Tracking only: it notes a non-combo order won while a current order is still cached.
        if (order.mComboType == 0 && app.order3.OrderCache.getInstance().currentOrder != null) {
            EventTracker2.trackCurrentOrderNotNull(order.mOid, app.order3.OrderCache.getInstance().currentOrder.mOrderId, app.order3.OrderCache.getInstance().currentOrder.mStatus)
        }
        // The intent carries the order id and a nested bundle. It is kept in mServingIntent so
        // processOrderToServing can resend the same request.
        val intent = Intent()
        intent.putExtra("params_oid", orderId)
        val bundle = Bundle()
        bundle.putString("params_lambo_info_trace_name", SolteTixChannel.flutterChannel)
        bundle.putBoolean("params_gopick_new_order", true)
        intent.putExtra("new_order_params_needed", bundle)
        mServingIntent = intent
        OrderRepository.requestOrderDetailCallback(intent, OrderServingCallback(orderId, this))
    }

    /**
     * Asks once more for the detail of the won order, after the first request failed; no further
     * retry follows.
     */
    fun processOrderToServing() {
        // Does nothing when no detail request was built; the resend passes no callback.
        mServingIntent?.let { OrderRepository.requestOrderDetailCallback(it, null) }
    }

    /**
     * Text priority: a non-empty strived_success_toast on the order, then the assigned-order text
     * when mOrder.mIsZhipaiOrder == 1, then the default. The flag comes from mOrder while the
     * custom text comes from the order passed in.
     */
    private fun showStriveSuccessToast(order: SolteTix?, striveOrderResult: StriveOrderResult?) {
        if (order == null || striveOrderResult == null) {
            return
        }
        var str = ViewTextUtils.getStringFromContext(mContext, R.string.ride_grap_success)
        if (mOrder != null) {
            str = if (mOrder!!.mIsZhipaiOrder == 1) ViewTextUtils.getStringFromContext(mContext, R.string.order_strive_success_zhipai_order) else str
        }
        if(!TextUtils.isEmpty(order.strived_success_toast)) {
            str = order.strived_success_toast
        }
        ToastHelper2.showError(str)
    }

    /**
     * Only a StriveOrderResult with isStriveResult set is spoken. Its reason is used, or the title
     * when the reason is empty, at push priority after the broadcast audio stops.
     */
    private fun speakStriveMessage(msg: NBaseResponse?) {
        if (msg == null) {
            return
        }
        if (msg !is StriveOrderResult) {
            return
        }
        val result = msg
        if (!result.isStriveResult) {
            return
        }
        if (mBroadModel != null) {
            mBroadModel!!.stopAudio()
        }
        var tts = result.reason
        if (TextUtils.isEmpty(tts)) {
            tts = result.title
        }
        Tts.speakWithPriority(tts, Priority.PUSH_MSG_HP)
    }

    /**
     * Builds the TTS play list for the current order.
     */
    private fun buildPlayList(): ArrayList<PlayData> {
        // Examples: mOrder null or its tts null gives [default]. is_play_default 1 in region
        // australia with content "x" gives [default, "x"]. is_play_default 0 outside that region
        // gives an empty list.
        val list = ArrayList<PlayData>()
        val defaultPlayData = PlayData(R.raw.broad_order_default)
        if (null != mOrder) {
            val tts = mOrder!!.tts ?: return list.also{
                it.add(defaultPlayData)
            }
            val isPlayDefault = tts.is_play_default
            if (isPlayDefault == 1) {
                list.add(defaultPlayData)
            }
            if (RegionChecker.isRegion("australia")) {
                if (!tts.content.isNullOrEmpty()) {
                    list.add(PlayData(tts.content))
                }
            }
        } else {
            list.add(defaultPlayData)
        }
        return list
    }

    /**
     * A from_notification argument only adds tracking. setComingOrder, given the new wrapper and
     * the current mBroadModel, decides whether this order replaces what is shown.
     */
    private fun processReceiveOrder(order: SolteTix) {
        DriverLogger.getInstance().infoDefault("OrderWaitShowPresenter-processReceiveOrder")
        if (mArguments != null) {
            val isNotification = mArguments.getBoolean("from_notification", false)
            if (isNotification) {
                app.tracking2.EventTracker2.trackOrderBannerClick(order.mOid, order.mPushToken)
            }
        }

        var preModelWrapper: OrderBroadcastModel? = OrderBroadcastModel(order, null)

        if (ActiveOrderManager.getInstance().setComingOrder(preModelWrapper, mBroadModel)) {
            showOrder(preModelWrapper!!)
        }
    }

    /**
     * Dispatches a pending model: a new order, a cancellation, a strived notice or a strive result.
     *
     * @param pendingModel
     */
    fun dispatchPendingModel(pendingModel: Any?) {
        // A new order clears OrderCache before it is processed. A cancellation or strived notice
        // acts only when ActiveOrderManager reports its id as active. Strive results are labelled
        // "push". Any other type is ignored.
        if (pendingModel == null) {
            return
        }
        if (pendingModel is SolteTix) {
            OrderCache.clear()
            processReceiveOrder(pendingModel as SolteTix)
        } else if (pendingModel is OrderCancelled) {
            DriverLogger.getInstance().infoDefault("OrderWaitShowPresenter-OrderCancelled-OrderId:" +
                    (pendingModel as OrderCancelled).mOrderId)
            if (ActiveOrderManager.getInstance().isActiveOrder((pendingModel as OrderCancelled).mOrderId)) {
                preHandleOldPushStriveOrder(pendingModel as OrderCancelled)
            }
        } else if (pendingModel is OrderStrived) {
            DriverLogger.getInstance().infoDefault("OrderWaitShowPresenter-OrderStrived-OrderId:" +
                    (pendingModel as OrderStrived).mOrderId)
            if (ActiveOrderManager.getInstance().isActiveOrder((pendingModel as OrderStrived).mOrderId)) {
                preHandleOldPushStriveOrder(pendingModel as OrderStrived)
            }
        } else if (pendingModel is StriveOrderResult) {
            DriverLogger.getInstance().infoDefault("OrderWaitShowPresenter-StriveOrderResult-OrderId:" +
                    (pendingModel as StriveOrderResult).orderID)
            preHandleStriveOrderResult("push", pendingModel as StriveOrderResult)
        }
    }

    /**
     * Reported result: SUCCESS gives 1, ORDER_CANCEL gives 3, and the other listed codes give 2.
     * Codes not listed do nothing. The id reported is succ_oids when not blank, else mOrder.mOid.
     * A null result goes to the exception path with a default result.
     */
    private fun preHandleStriveOrderResult(type: String, striveOrderResult: StriveOrderResult?) {
        DriverLogger.getInstance().infoDefault("OrderWaitShowPresenter-preHandleStriveOrderResult")
        if (striveOrderResult != null) {
            val striveOrderResultCode = striveOrderResult.striveOrderResultCode
            if (striveOrderResultCode === StriveOrderResult.StriveOrderResultCode.SUCCESS) {
                if (mOrder != null) {
                    SolteTixUtils.notifySolteTixStatus(mOrder!!.mSerialOrder, SolteTixStatus(0, 1))
                }
                // Posted before the local success handling, and even if isHandled later stops it.
                EventBus.getDefault().post(OrderGrabSuccessEvent())
                var handleOrderId: String? = null
                if (mOrder != null) {
                    handleOrderId = mOrder!!.mOid
                }
                if (!ViewTextUtils.isBlank(striveOrderResult.succ_oids)) {
                    handleOrderId = striveOrderResult.succ_oids
                }
                OrderAnalysisReporter.getInstance().reportHandleResult(handleOrderId, type, 1)
                handleStriveOrderSuccess(striveOrderResult)
            } else if (
                    striveOrderResultCode === StriveOrderResult.StriveOrderResultCode.STRIVED_ORDER || striveOrderResultCode === StriveOrderResult.StriveOrderResultCode.LATE_MISS || striveOrderResultCode === StriveOrderResult.StriveOrderResultCode.OTHER || striveOrderResultCode === StriveOrderResult.StriveOrderResultCode.ORDER_CANCEL || striveOrderResultCode === StriveOrderResult.StriveOrderResultCode.INVALID_PARAMS) {
                var handleOrderId: String? = null
                if (mOrder != null) {
                    handleOrderId = mOrder!!.mOid
                }
                if (!ViewTextUtils.isBlank(striveOrderResult.succ_oids)) {
                    handleOrderId = striveOrderResult.succ_oids
                }
                if (striveOrderResultCode === StriveOrderResult.StriveOrderResultCode.INVALID_PARAMS) {
                    FlexOrderAnalytics.getInstance().trackFlexOrderErrorScene(
                            handleOrderId,
                            "broadcast",
                            "handle_result_9w1",
                            null
                    )
                }
                OrderAnalysisReporter.getInstance().reportHandleResult(handleOrderId,
                        type,
                        if (striveOrderResultCode === StriveOrderResult.StriveOrderResultCode.ORDER_CANCEL) 3 else 2
                )
                handleStriveOrderFail(striveOrderResult)
            }
        } else {
            handleStriveException(buildDefaultStriveResult())
        }
    }

    /**
     * When the fragment is not added, this returns before setting isHandled, so a later outcome
     * can still act. Otherwise the model is released, the cancel page is opened, and the model is
     * resumed.
     */
    private fun preHandleOldPushStriveOrder(response: NBaseResponse?) {
        DriverLogger.getInstance().infoDefault("OrderWaitShowPresenter-preHandleOldPushStriveOrder")
        if (!mView.isAdded) {
            return
        }
        if (isHandled) {
            return
        }
        isHandled = true
        if (response is OrderCancelled || response is OrderStrived) {
            if (response is OrderCancelled) {
                TrackerProvider.byName(SolteTixChannel.flutterChannel)
                    .trackBare("\u4e58\u5ba2\u53d6\u6d88\u8ba2\u5355")
            }

            else if (response is OrderStrived) {
                TrackerProvider.byName(SolteTixChannel.flutterChannel)
                    .trackBare("\u8ba2\u5355\u88ab\u62a2")
            }
            if (mBroadModel != null) {
                mBroadModel!!.release()
                goOrderCancel(response)
                mBroadModel!!.resume()
            }
        }
    }

    /**
     * The id used is succ_oids when non-empty, else the order's mOid, else "". For example,
     * succ_oids null with mOid "A1" passes "A1" to the pick-up flow.
     */
    fun onGrabSuccess(
        result: StriveOrderResult?,
        order: SolteTix?
    ) {
        showStriveSuccessToast(order, result)
        var orderId = result?.succ_oids
        if (orderId.isNullOrEmpty()) {
            orderId = order?.mOid ?: ""
        }
        handleStriveOrderSuccessToPick(orderId, order)
        AnalyticsReporter.sendEvent("broad_grab_success_msg", mapOf("id"
                to (order?.mOid ?: "") ))

        // Records the won order id with TtsChanceConfig. Then a local "close_home_tips" broadcast
        // goes through the application context.
        TtsChanceConfig.instance.setCurrentOrderId(order?.mOid)
        LocalBroadcastManager.getInstance(DriverApplication.getInstance().applicationContext)
                .sendBroadcast(Intent("close_home_tips"))
    }

    /**
     * Called directly from onCreate with null and by EventBus with an event. Both paths drop every
     * sticky event and then read the cache. An empty cache closes the view with an empty state and
     * tracks the current order id, or "" when there is none.
     */
    @Subscribe
    fun handleIntent(mEvent: OrderStriveEvent?) {
        if (mEvent == null) {
            DriverLogger.getInstance().infoDefault("OrderWaitShowPresenter : handleIntent onCreateViewImpl\u6b63\u5e38\u6267\u884c\u89e6\u53d1")
        } else {
            DriverLogger.getInstance().infoDefault("OrderWaitShowPresenter: handleIntent \u901a\u8fc7HomePageActvity\u53d1eventbus\u89e6\u53d1")
        }
        DriverLogger.getInstance().debugMessageWithTag("haha_tag","OrderWaitShowPresenter handleIntent ")
        EventBus.getDefault().removeAllStickyEvents()
        var mOrderData: Any? = OrderCache.getCachedValue()
        if (mOrderData != null) {
            dispatchPendingModel(mOrderData)
        } else {
            DriverLogger.getInstance().reportDiagnose("\u65b0\u7248 OrderWaitShowPresenter-\u64ad\u5355View basemodel is null")
            if (app.order3.OrderCache.getInstance().currentOrder != null) {
                EventTracker2.trackSoltetixModelNullFilter(app.order3.OrderCache.getInstance().currentOrder!!.mOrderId, 1)
            } else {
                EventTracker2.trackSoltetixModelNullFilter("",1)
            }
            mView.closeOrderView(SolteTixState.EmptyState(),null)
        }
    }

    /**
     * Writes the close channel into mArguments so the view receives it on close. Only an
     * OrderCancelled then triggers the cancellation message broadcast.
     */
    fun notifyGoOrderCancelPage(response: NBaseResponse?) {
        EventTracker2.trackEvent("broad_go_order_cancel_msg")
        if (mArguments != null) {
            mArguments.putString("params_broad_order_close_channel", "GRAB_ORDER_FAIL")
        }
        TrackerProvider.byName(SolteTixChannel.flutterChannel)
            .trackBare("\u8ba2\u5355\u53d6\u6d88\u3001\u88ab\u62a2\u8df3\u8f6c")
        closeView(mArguments)
        if (response is OrderCancelled) {
            sendEconomyInfoBroadcast(response)
        }
    }

    /**
     * Closes with the same close channel as the cancel path, then tracks the scene with mOrder's
     * id, which may be null.
     */
    fun notifyGoTenderInfoComparePage() {
        EventTracker2.trackEvent("broad_go_order_strive_result_msg")
        if (mArguments != null) {
            mArguments.putString("params_broad_order_close_channel", "GRAB_ORDER_FAIL")
        }
        closeView(mArguments)
        FlexOrderAnalytics.getInstance().trackFlexOrderImportantScene(mOrder?.mOid, "broadcast", "bargain_cancel_countdown2", null)
    }

    /**
     * Stops audio and vibration and closes the order view.
     *
     * @param bundle extras passed to the view on close
     */
    fun closeView(bundle: Bundle? = null) {
        // Audio and vibration stop before onClose clears the active order and the view closes with
        // an empty state and the given extras.
        if (mBroadModel != null) {
            mBroadModel!!.stopAudio()
        }
        if (mVibrator != null) {
            mVibrator!!.cancel()
            mVibrator = null
        }

        onClose()
        mView.closeOrderView(SolteTixState.EmptyState(),bundle)
    }

    /**
     * Broadcasts the cancellation message of a cancelled order.
     */
    private fun sendEconomyInfoBroadcast(orderCancel: OrderCancelled) {
        // A null or blank mMsg is replaced by grab_fail_title. The model goes out as JSON, written
        // by Gson, under "msg_economy_order" with action "msg_action_announce".
        var orderCancelMsg = orderCancel.mMsg
        orderCancelMsg = if (null == orderCancelMsg || orderCancelMsg.isBlank()) {
            BaseApplication.getApplication().getString(R.string.grab_fail_title)
        } else {
            orderCancelMsg
        }
        val egModel = EconomyInfoModel()
        egModel.title = BaseApplication.getApplication().getString(R.string.grab_fail_head_title)
        egModel.content = orderCancelMsg
        val intent = Intent()
        intent.action = "msg_action_announce"
        intent.putExtra("msg_economy_order", Gson().toJson(egModel))
        LocalBroadcastManager.getInstance(BaseApplication.getApplication()).sendBroadcast(intent)
        EventTracker2.trackWithinSpecialMessageArrive("", egModel.content, "flexFail")
    }

    /**
     * Hands the order id to OrderGrabDispatcher's observers.
     */
    private fun markStriveOrderId(orderId: String) {
        OrderGrabDispatcher.getInstance().notifyObservers(orderId)
    }

    /**
     * Does nothing until showOrder sets mBroadModel.
     */
    protected fun setTtsPlayList(ttsList: List<PlayData>?) {
        if (mBroadModel != null) {
            mBroadModel!!.playAudio(ttsList)
        }
    }

    /**
     * Only clears ActiveOrderManager and does not stop audio or vibration; closeView does both and
     * then calls this.
     */
    fun onClose() {
        DriverLogger.getInstance().infoDefault("OrderWaitShowPresenter-onClose \u5173\u95ed\u8ba2\u5355")
        ActiveOrderManager.getInstance().clear()
    }

}
